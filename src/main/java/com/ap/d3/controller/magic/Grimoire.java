/*
 * Process-wide registry of magic paths, schools, school levels, effects, spell types, spells, item
 * types, item categories and items, each stored as an id list plus an id-to-object map. The list
 * keeps insertion order, which the position getters and the array getters follow. Six index maps
 * link a parent id to the ids of its children (school to levels, spell type, path and level to
 * spells, item type and category to items). The add and remove methods keep these indexes in step.
 * A parent's index list is created only when the parent is added, so parents must be registered
 * before their children.
 */
package com.ap.d3.controller.magic;

import com.ap.d3.fwk.controller.IGrimoire;
import com.ap.d3.model.magic.Effect;
import com.ap.d3.model.magic.Item;
import com.ap.d3.model.magic.ItemCategory;
import com.ap.d3.model.magic.ItemType;
import com.ap.d3.model.magic.Path;
import com.ap.d3.model.magic.School;
import com.ap.d3.model.magic.SchoolLevel;
import com.ap.d3.model.magic.Spell;
import com.ap.d3.model.magic.SpellType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Grimoire implements IGrimoire {
	/**
	 * Single instance, created on the first getGrimoire call.
	 */
	private static Grimoire _grimoire;
	
	/**
	 * Insertion-ordered ids. Each index in this list is what getPathPosition returns; the other
	 * _list fields work the same way for their kinds.
	 */
	private List<String> _listPaths;
	private Map<String, Path> _mapPath;
	private List<String> _listSchool;
	private Map<String, School> _mapSchool;
	private List<String> _listLevels;
	private Map<String, SchoolLevel> _mapLevel;
	private List<String> _listEffects;
	private Map<String, Effect> _mapEffect;
	private List<String> _listSpellTypes;
	private Map<String, SpellType> _mapSpellType;
	private List<String> _listSpells;
	private Map<String, Spell> _mapSpell;
	private List<String> _listItemTypes;
	private Map<String, ItemType> _mapItemType;
	private List<String> _listItemCategories;
	private Map<String, ItemCategory> _mapItemCategory;
	private List<String> _listItems;
	private Map<String, Item> _mapItem;
	
	/**
	 * Each list here is created empty when its parent is added and is dropped when the parent is
	 * removed.
	 */
	private Map<String, List<String>> _mapSchool2SchoolLevel;
	private Map<String, List<String>> _mapType2Spell;
	private Map<String, List<String>> _mapPath2Spell;
	private Map<String, List<String>> _mapSchoolLevel2Spell;
	private Map<String, List<String>> _mapType2Item;
	private Map<String, List<String>> _mapCategory2Item;
	
	/**
	 * Only the first call builds the registry. Every later call returns that same instance with
	 * whatever has been added since.
	 */
	public static Grimoire getGrimoire() {
		if (_grimoire == null) {
			_grimoire = new Grimoire();
		}
		
		return _grimoire;
	}
	
	
	private Grimoire() {
		init();
	}
	
	@Override
	public Path getPath(String pathId) {
		return _mapPath.get(pathId);
	}
	
	@Override
	public int getPathPosition(String pathId) {
		// Returns -1 for an unknown id. Positions shift down after an earlier entry is removed:
		// with paths [A, B, C], removing A moves C from 2 to 1.
		return _listPaths.indexOf(pathId);
	}
	
	@Override
	public Path[] getPaths() {
		// Filled in list order, so getPaths()[getPathPosition(id)] is the path with that id.
		Path[] result = new Path[_listPaths.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapPath.get(_listPaths.get(i));
		}
		return result;
	}
	
	@Override
	public School getSchool(String schoolId) {
		return _mapSchool.get(schoolId);
	}
	
	@Override
	public int getSchoolPosition(String schoolId) {
		return _listSchool.indexOf(schoolId);
	}
	
	@Override
	public School[] getSchools() {
		School[] result = new School[_listSchool.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapSchool.get(_listSchool.get(i));
		}
		return result;
	}
	
	@Override
	public SchoolLevel getSchoolLevel(String schoolLevelId) {
		return _mapLevel.get(schoolLevelId);
	}
	
	@Override
	public int getSchoolLevelPosition(String schoolLevelId) {
		return _listLevels.indexOf(schoolLevelId);
	}

	@Override
	public Effect getEffect(String effectId) {
		return _mapEffect.get(effectId);
	}

	@Override
	public int getEffectPosition(String effectId) {
		return _listEffects.indexOf(effectId);
	}

	@Override
	public Effect[] getEffects() {
		Effect[] result = new Effect[_listEffects.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapEffect.get(_listEffects.get(i));
		}
		return result;
	}

	@Override
	public SpellType getSpellType(String spellTypeId) {
		return _mapSpellType.get(spellTypeId);
	}

	@Override
	public int getSpellTypePosition(String spellTypeId) {
		return _listSpellTypes.indexOf(spellTypeId);
	}

	@Override
	public SpellType[] getSpellTypes() {
		SpellType[] result = new SpellType[_listSpellTypes.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapSpellType.get(_listSpellTypes.get(i));
		}
		return result;
	}

	@Override
	public Spell getSpell(String spellId) {
		return _mapSpell.get(spellId);
	}

	@Override
	public int getSpellPosition(String spellId) {
		return _listSpells.indexOf(spellId);
	}

	@Override
	public Spell[] getSpells() {
		Spell[] result = new Spell[_listSpells.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapSpell.get(_listSpells.get(i));
		}
		return result;
	}

	@Override
	public ItemType getItemType(String itemTypeId) {
		return _mapItemType.get(itemTypeId);
	}

	@Override
	public int getItemTypePosition(String itemTypeId) {
		return _listItemTypes.indexOf(itemTypeId);
	}

	@Override
	public ItemType[] getItemTypes() {
		ItemType[] result = new ItemType[_listItemTypes.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapItemType.get(_listItemTypes.get(i));
		}
		return result;
	}

	@Override
	public ItemCategory getItemCategory(String itemCategoryId) {
		return _mapItemCategory.get(itemCategoryId);
	}

	@Override
	public int getItemCategoryPosition(String itemCategoryId) {
		return _listItemCategories.indexOf(itemCategoryId);
	}

	@Override
	public ItemCategory[] getItemCategories() {
		ItemCategory[] result = new ItemCategory[_listItemCategories.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapItemCategory.get(_listItemCategories.get(i));
		}
		return result;
	}

	@Override
	public Item getItem(String itemId) {
		return _mapItem.get(itemId);
	}

	public int getItemPosition(String itemId) {
		return _listItems.indexOf(itemId);
	}

	@Override
	public Item[] getItems() {
		Item[] result = new Item[_listItems.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapItem.get(_listItems.get(i));
		}
		return result;
	}
	
	@Override
	public SchoolLevel[] getLevelBySchools(String schoolId) {
		// schoolId must be a registered school. For an unknown id the map gives null, and
		// tmpResult.size() throws NullPointerException.
		List<String> tmpResult = _mapSchool2SchoolLevel.get(schoolId);
		SchoolLevel[] result = new SchoolLevel[tmpResult.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapLevel.get(tmpResult.get(i));
		}
		return result;
	}

	@Override
	public Spell[] getSpellsByType(String typeId) {
		// typeId must be a registered spell type, or the size call throws NullPointerException.
		List<String> tmpResult = _mapType2Spell.get(typeId);
		Spell[] result = new Spell[tmpResult.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapSpell.get(tmpResult.get(i));
		}
		return result;
	}
	
	@Override
	public Spell[] getSpellsBySchool(String schoolId) {
		List<String> tmpResult = new ArrayList<String>();
		// Joins the spell lists of the school's levels in level order. Levels L1 [s1, s2] and L2
		// [s3] give s1, s2, s3. Spells filed under "none" are never part of a school's result.
		for (SchoolLevel magicSchoolLevel : getLevelBySchools(schoolId)) {
			tmpResult.addAll(_mapSchoolLevel2Spell.get(magicSchoolLevel.getId()));
		}
		
		Spell[] result = new Spell[tmpResult.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapSpell.get(tmpResult.get(i));
		}
		return result;
	}
	
	@Override
	public Spell[] getSpellsBySchoolLevel(String schoolLevelId) {
		// Passing "none" returns the spells that have no school.
		List<String> tmpResult = _mapSchoolLevel2Spell.get(schoolLevelId);
		
		Spell[] result = new Spell[tmpResult.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapSpell.get(tmpResult.get(i));
		}
		return result;
	}
	
	@Override
	public Spell[] getSpellsByPath(String pathId) {
		// Spells are indexed only by their primary path, so only spells whose primary path is
		// pathId are returned.
		List<String> tmpResult = _mapPath2Spell.get(pathId);
		Spell[] result = new Spell[tmpResult.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapSpell.get(tmpResult.get(i));
		}
		return result;
	}

	@Override
	public Item[] getItemByType(String itemTypeId) {
		// itemTypeId must be a registered item type, or the size call throws NullPointerException.
		List<String> tmpResult = _mapType2Item.get(itemTypeId);
		Item[] result = new Item[tmpResult.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapItem.get(tmpResult.get(i));
		}
		return result;
	}
	
	@Override
	public Item[] getItemByCategory(String itemCategoryId) {
		List<String> tmpResult = _mapCategory2Item.get(itemCategoryId);
		Item[] result = new Item[tmpResult.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = _mapItem.get(tmpResult.get(i));
		}
		return result;
	}

	
	/**
	 * A new id is appended and given an empty spell list. An existing id is ignored unless
	 * updateIfExists is true, in which case only the stored object is replaced; its position and
	 * spell links stay as they were.
	 */
	public void addPath(Path p, boolean updateIfExists) {
		if (_listPaths.contains(p.getId())) {
			if (!updateIfExists) {
				return;
			}
		} else {
			_listPaths.add(p.getId());
			_mapPath2Spell.put(p.getId(), new ArrayList<String>());
		}
		
		_mapPath.put(p.getId(), p);
	}
	
	public void removePath(String pathId) {		
		// Only the path and its index list go; spells filed under it stay in _mapSpell.
		if (_listPaths.remove(pathId)) {
			_mapPath.remove(pathId);
			_mapPath2Spell.remove(pathId);
		}
	}

	/**
	 * Follows the same add-or-replace rule as addPath, giving a new school an empty level list.
	 */
	public void addSchool(School s, boolean updateIfExists) {
		if (_listSchool.contains(s.getId())) {
			if (!updateIfExists) {
				return;
			}
		} else {
			_listSchool.add(s.getId());
			_mapSchool2SchoolLevel.put(s.getId(), new ArrayList<String>());
		}
		
		_mapSchool.put(s.getId(), s);
	}
	
	public void removeSchool(String schoolId) {
		// The school's levels stay registered; only the school-to-level list is dropped.
		if (_listSchool.remove(schoolId)) {
			_mapSchool.remove(schoolId);
			_mapSchool2SchoolLevel.remove(schoolId);
		}
	}

	/**
	 * The level's school must already be added, since its level list is looked up to add this id.
	 */
	public void addSchoolLevel(SchoolLevel sl, boolean updateIfExists) {
		if (_listLevels.contains(sl.getId())) {
			if (!updateIfExists) {
				return;
			}
			// Drop the link of the level being replaced; the new one is added below.
			_mapSchool2SchoolLevel.get(_mapLevel.get(sl.getId()).getSchool().getId()).remove(sl.getId());
		} else {
			_listLevels.add(sl.getId());
			_mapSchoolLevel2Spell.put(sl.getId(), new ArrayList<String>());
		}
		
		// On replace, the id is appended at the end of its school's list, possibly a different
		// school. If school X held [L1, L2] and L1 is replaced, X then holds [L2, L1]. The level's
		// spell list is kept.
		_mapLevel.put(sl.getId(), sl);
		_mapSchool2SchoolLevel.get(sl.getSchool().getId()).add(sl.getId());
	}
	
	public void removeSchoolLevel(String schoolLevelId) {
		if (_listLevels.remove(schoolLevelId)) {
			// The stored level, not a caller's copy, decides which school list is updated.
			SchoolLevel sl = _mapLevel.remove(schoolLevelId);
			_mapSchool2SchoolLevel.get(sl.getSchool().getId()).remove(schoolLevelId);
			_mapSchoolLevel2Spell.remove(schoolLevelId);
		}
	}

	/**
	 * Effects have no index, so adding and removing them touches only the list and the map.
	 */
	public void addEffect(Effect e, boolean updateIfExists) {
		if (_listEffects.contains(e.getId())) {
			if (!updateIfExists) {
				return;
			}
		} else {
			_listEffects.add(e.getId());
		}
		
		_mapEffect.put(e.getId(), e);
	}
	
	public void removeEffect(String effectId) {
		if (_listEffects.remove(effectId)) {
			_mapEffect.remove(effectId);
		}
	}

	/**
	 * A new spell type gets an empty spell list, which addSpell needs before it can file a spell
	 * under it.
	 */
	public void addSpellType(SpellType st, boolean updateIfExists) {
		if (_listSpellTypes.contains(st.getId())) {
			if (!updateIfExists) {
				return;
			}
		} else {
			_listSpellTypes.add(st.getId());
			_mapType2Spell.put(st.getId(), new ArrayList<String>());
		}
		
		_mapSpellType.put(st.getId(), st);
	}
	
	public void removeSpellType(String spellTypeId) {
		if (_listSpellTypes.remove(spellTypeId)) {
			_mapSpellType.remove(spellTypeId);
			_mapType2Spell.remove(spellTypeId);
		}
	}

	/**
	 * The spell's type, its primary path and, when it has a school, its level must already be
	 * added. Spells without a school go under the "none" key set up in init.
	 */
	public void addSpell(Spell s, boolean updateIfExists) {
		if (_listSpells.contains(s.getId())) {
			if (!updateIfExists) {
				return;
			}
			// Drop the links of the spell being replaced; the new ones are added below.
			Spell old = _mapSpell.get(s.getId());
			_mapType2Spell.get(old.getType().getId()).remove(s.getId());
			_mapPath2Spell.get(old.getPrimaryPath().getId()).remove(s.getId());
			_mapSchoolLevel2Spell.get(old.hasSchool() ? old.getSchoolLevel().getId() : "none").remove(s.getId());
		} else {
			_listSpells.add(s.getId());
		}
		
		// On replace, the id is appended at the end of each index list. The spell keeps its place
		// in _listSpells but moves within getSpellsByType, getSpellsByPath and the level lists.
		_mapSpell.put(s.getId(), s);
		
		_mapType2Spell.get(s.getType().getId()).add(s.getId());
		_mapPath2Spell.get(s.getPrimaryPath().getId()).add(s.getId());
		if (s.hasSchool()) {
			_mapSchoolLevel2Spell.get(s.getSchoolLevel().getId()).add(s.getId());
		} else {
			_mapSchoolLevel2Spell.get("none").add(s.getId());
		}
	}
	
	/**
	 * The type, path and level the spell was filed under must still be registered when it is removed.
	 */
	public void removeSpell(String spellId) {
		if (_listSpells.remove(spellId)) {
			// The stored spell's type, path and level choose which lists to update, so the spell
			// must not have been changed to point elsewhere since it was added.
			Spell s = _mapSpell.remove(spellId);
			_mapType2Spell.get(s.getType().getId()).remove(spellId);
			_mapPath2Spell.get(s.getPrimaryPath().getId()).remove(spellId);
			if (s.hasSchool()) {
				_mapSchoolLevel2Spell.get(s.getSchoolLevel().getId()).remove(spellId);
			} else {
				_mapSchoolLevel2Spell.get("none").remove(spellId);
			}
		}
	}

	/**
	 * Follows the same add-or-replace rule, giving a new item type an empty item list.
	 */
	public void addItemType(ItemType it, boolean updateIfExists) {
		if (_listItemTypes.contains(it.getId())) {
			if (!updateIfExists) {
				return;
			}
		} else {
			_listItemTypes.add(it.getId());
			_mapType2Item.put(it.getId(), new ArrayList<String>());
		}
		
		_mapItemType.put(it.getId(), it);
	}
	
	public void removeItemType(String itemTypeId) {
		if (_listItemTypes.remove(itemTypeId)) {
			_mapItemType.remove(itemTypeId);
			_mapType2Item.remove(itemTypeId);
		}
	}

	/**
	 * Follows the same add-or-replace rule, giving a new item category an empty item list.
	 */
	public void addItemCategory(ItemCategory ic, boolean updateIfExists) {
		if (_listItemCategories.contains(ic.getId())) {
			if (!updateIfExists) {
				return;
			}
		} else {
			_listItemCategories.add(ic.getId());
			_mapCategory2Item.put(ic.getId(), new ArrayList<String>());
		}
		
		_mapItemCategory.put(ic.getId(), ic);
	}
	
	public void removeItemCategory(String itemCategoryId) {
		if (_listItemCategories.remove(itemCategoryId)) {
			_mapItemCategory.remove(itemCategoryId);
			_mapCategory2Item.remove(itemCategoryId);
		}
	}

	/**
	 * The item's type and category must already be added, or the index lookups below find no list.
	 */
	public void addItem(Item i, boolean updateIfExists) {
		if (_listItems.contains(i.getId())) {
			if (!updateIfExists) {
				return;
			}
			// Drop the links of the item being replaced; the new ones are added below.
			Item old = _mapItem.get(i.getId());
			_mapType2Item.get(old.getType().getId()).remove(i.getId());
			_mapCategory2Item.get(old.getCategory().getId()).remove(i.getId());
		} else {
			_listItems.add(i.getId());
		}
		
		_mapItem.put(i.getId(), i);
		
		// On replace, the id goes to the end of both index lists, so its order in getItemByType
		// and getItemByCategory can change.
		_mapType2Item.get(i.getType().getId()).add(i.getId());
		_mapCategory2Item.get(i.getCategory().getId()).add(i.getId());
	}
	
	public void removeItem(String itemId) {
		if (_listItems.remove(itemId)) {
			// The stored item's own type and category pick the lists to clean.
			Item i = _mapItem.remove(itemId);
			_mapType2Item.get(i.getType().getId()).remove(i.getId());
			_mapCategory2Item.get(i.getCategory().getId()).remove(i.getId());
		}
	}

	
	
	/**
	 * Runs once, from the constructor. Every collection starts empty, so each array getter returns
	 * a zero-length array until entries are added.
	 */
	private void init() {
		_listPaths = new ArrayList<String>();
		_mapPath = new HashMap<String, Path>();
		_listSchool = new ArrayList<String>();
		_mapSchool = new HashMap<String, School>();
		_listLevels = new ArrayList<String>();
		_mapLevel = new HashMap<String, SchoolLevel>();
		_listEffects = new ArrayList<String>();
		_mapEffect = new HashMap<String, Effect>();
		_listSpellTypes = new ArrayList<String>();
		_mapSpellType = new HashMap<String, SpellType>();
		_listSpells = new ArrayList<String>();
		_mapSpell = new HashMap<String, Spell>();
		_listItemTypes = new ArrayList<String>();
		_mapItemType = new HashMap<String, ItemType>();
		_listItemCategories = new ArrayList<String>();
		_mapItemCategory = new HashMap<String, ItemCategory>();
		_listItems = new ArrayList<String>();
		_mapItem = new HashMap<String, Item>();
		
		_mapSchool2SchoolLevel = new HashMap<String, List<String>>();
		_mapType2Spell = new HashMap<String, List<String>>();
		_mapPath2Spell = new HashMap<String, List<String>>();
		_mapSchoolLevel2Spell = new HashMap<String, List<String>>();
		_mapType2Item = new HashMap<String, List<String>>();
		_mapCategory2Item = new HashMap<String, List<String>>();
		
		// spells without a school are kept under this key
		_mapSchoolLevel2Spell.put("none", new ArrayList<String>());
	}
}
