/*
 * Declares the full catalogue lookup contract for the magic model. It covers paths, schools and
 * school levels, spell types, spells, item types, item categories, items and effects. Each kind of
 * entry can be fetched by its string id or as a full array, and most kinds can also report an int
 * position for an id. Spells and items can also be fetched as arrays filtered by the id of a
 * related entry.
 */
package com.ap.d3.fwk.controller;

import com.ap.d3.fwk.model.IEffect;
import com.ap.d3.fwk.model.IItem;
import com.ap.d3.fwk.model.IItemCategory;
import com.ap.d3.fwk.model.IItemType;
import com.ap.d3.fwk.model.IPath;
import com.ap.d3.fwk.model.ISchool;
import com.ap.d3.fwk.model.ISchoolLevel;
import com.ap.d3.fwk.model.ISpell;
import com.ap.d3.fwk.model.ISpellType;

public interface IGrimoire
{
	public IPath getPath(String pathId);
	public int getPathPosition(String pathId);
	public IPath[] getPaths();

	public ISchool getSchool(String schoolId);
	public int getSchoolPosition(String schoolId);
	public ISchool[] getSchools();
	public ISchoolLevel getSchoolLevel(String schoolLevelId);
	public int getSchoolLevelPosition(String schoolLevelId);
	public ISchoolLevel[] getLevelBySchools(String schoolId);

	public ISpellType getSpellType(String spellTypeId);
	public int getSpellTypePosition(String spellTypeId);
	public ISpellType[] getSpellTypes();

	public ISpell getSpell(String spellId);
	public int getSpellPosition(String spellId);
	public ISpell[] getSpells();
	/**
	 * Filters spells by the id of a spell type; the three variants below filter by a school, a
	 * school level or a path id instead.
	 */
	public ISpell[] getSpellsByType(String typeId);
	public ISpell[] getSpellsBySchool(String schoolId);
	public ISpell[] getSpellsBySchoolLevel(String schoolLevelId);
	public ISpell[] getSpellsByPath(String pathId);

	public IItemType getItemType(String itemTypeId);
	public int getItemTypePosition(String itemTypeId);
	public IItemType[] getItemTypes();

	public IItemCategory getItemCategory(String itemCategoryId);
	public int getItemCategoryPosition(String itemCategoryId);
	public IItemCategory[] getItemCategories();

	/**
	 * Items are the one kind here with no position lookup.
	 */
	public IItem getItem(String itemId);
	public IItem[] getItems();
	public IItem[] getItemByType(String itemTypeId);
	public IItem[] getItemByCategory(String itemCategoryId);

	public IEffect getEffect(String effectId);
	public int getEffectPosition(String effectId);
	public IEffect[] getEffects();
}
