/*
 * Builds the magic reference data once, on the first getInstance call, by reading XML files
 * resolved through the project's file loader and registering each parsed object in the shared
 * grimoire. The loaders run in the order paths, schools, effects, spells, items, because later
 * steps look up earlier entries by id. Spells need school levels and spell types; item categories
 * need school levels; items need types, categories and effects. Schools also seed the research
 * state with each level that has no prerequisite. D3Project must be initialized before the first
 * call, since every loader asks it for the file loader.
 */
package com.ap.d3.controller;

import com.ap.d3.D3Project;
import com.ap.d3.controller.exception.D3Exception;
import com.ap.d3.controller.magic.Grimoire;
import com.ap.d3.fwk.controller.IGrimoire;
import com.ap.d3.fwk.model.IResearch;
import com.ap.d3.model.magic.Effect;
import com.ap.d3.model.magic.Item;
import com.ap.d3.model.magic.ItemCategory;
import com.ap.d3.model.magic.ItemType;
import com.ap.d3.model.magic.Magics;
import com.ap.d3.model.magic.Path;
import com.ap.d3.model.magic.PathLevel;
import com.ap.d3.model.magic.Research;
import com.ap.d3.model.magic.School;
import com.ap.d3.model.magic.SchoolLevel;
import com.ap.d3.model.magic.Spell;
import com.ap.d3.model.magic.SpellType;
import com.ap.tools.xml.XMLMethods;

import java.util.List;

import org.w3c.dom.Node;

public class D3Controller {

	private static D3Controller _instance;
	
	/**
	 * Filled in loadSchools with each school's starting level; null until the first getInstance
	 * call has run the loaders.
	 */
	private Research _research;

	private D3Controller() {
		
	}
	
	/**
	 * The first call creates the instance and runs all five loaders before returning it; later
	 * calls return the same object without reloading.
	 */
	public static D3Controller getInstance() {
		
		if (_instance == null) {
			_instance = new D3Controller();
			_instance.loadPaths();
			_instance.loadSchools();
			_instance.loadEffects();
			_instance.loadSpells();
			_instance.loadItems();
		}
		return _instance;
	}
	
	public IGrimoire getGrimoire() {
		// Delegates to the grimoire's own static accessor, so the result does not depend on this
		// instance's state.
		return Grimoire.getGrimoire();
	}
	
	public IResearch getResearch() {
		return _research;
	}
	
	/**
	 * Failures are printed and loading continues, keeping whatever paths were added before the
	 * error.
	 */
	private void loadPaths() {
		try {
			
			// LOAD RESOURCES/PATHS.XML
			Node nPaths = XMLMethods.getRootNodeFromFile(D3Project.getInstance().getFileLoader().getAbsolutePath("resources/model/magic/paths.xml"), "paths");
			List<Node> listNodePath = XMLMethods.getChildNodes(nPaths, "path");
			for (Node nodePath : listNodePath) {
				
				String id = XMLMethods.getAttribute(nodePath, "id");
				String name = XMLMethods.getAttribute(nodePath, "name");
				Path path = Path.Factory.newPath(id, name);
				
				Grimoire.getGrimoire().addPath(path, true);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void loadSchools() {
		// Created before the try so that getResearch returns an object even if schools.xml fails
		// to load.
		_research = new Research();
		
		try {
			// LOAD RESOURCES/SCHOOLS.XML - LOAD SCHOOLS
			Node nSchools = XMLMethods.getRootNodeFromFile(D3Project.getInstance().getFileLoader().getAbsolutePath("resources/model/magic/schools.xml"), "schools");
			List<Node> listNodeSchool = XMLMethods.getChildNodes(nSchools, "school");
			for (Node nodeSchool : listNodeSchool) {
				String id = XMLMethods.getAttribute(nodeSchool, "id");
				String name = XMLMethods.getAttribute(nodeSchool, "name");
				School school = new School(id, name);
				Grimoire.getGrimoire().addSchool(school, true);

				// Each level element under a school becomes a SchoolLevel bound to that school and
				// registered under its own id.
				List<Node> listNodeSchoolLevel = XMLMethods.getChildNodes(nodeSchool, "level");
				for (Node nodeLevel : listNodeSchoolLevel) {
					String levelId = XMLMethods.getAttribute(nodeLevel, "id");
					String levelName = XMLMethods.getAttribute(nodeLevel, "name");
					SchoolLevel level = new SchoolLevel(school, levelId, levelName);
					Grimoire.getGrimoire().addSchoolLevel(level, true);
				}

			}

			// LOAD RESOURCES/SCHOOLS.XML - LOAD LEVELS
			for (Node nodeSchool : listNodeSchool) {
				
				// Second pass: requires and unlock may name a level from any school, including one
				// later in the file, so links are resolved only after the first pass has
				// registered every level.
				String schoolId = XMLMethods.getAttribute(nodeSchool, "id");
				
				List<Node> listNodeSchoolLevel = XMLMethods.getChildNodes(nodeSchool, "level");
				for (Node nodeLevel : listNodeSchoolLevel) {

					// Read through the DOM directly; for a level without an id, getNamedItem
					// returns null, and the resulting exception aborts the rest of this pass.
					String levelId = nodeLevel.getAttributes().getNamedItem("id").getNodeValue();
					SchoolLevel level = Grimoire.getGrimoire().getSchoolLevel(levelId);

					String requireId = XMLMethods.getAttribute(nodeLevel, "requires");
					if (requireId != null) {
						SchoolLevel requirement = Grimoire.getGrimoire().getSchoolLevel(requireId);
						level.setRequirement(requirement);
					} else {
						// A level with no requires attribute is a starting level, so it is
						// recorded in the research state under its school id. For example, if a
						// school's first level has no requires and its second requires the first,
						// only the first is recorded.
						_research.setLevel(schoolId, levelId);
					}

					String unlockId = XMLMethods.getAttribute(nodeLevel, "unlock");
					if (unlockId != null) {
						SchoolLevel unlock = Grimoire.getGrimoire().getSchoolLevel(unlockId);
						level.setUnlock(unlock);
					}

				}
			}

			
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void loadEffects() {
		try {
			Node nEffects = XMLMethods.getRootNodeFromFile(D3Project.getInstance().getFileLoader().getAbsolutePath("resources/model/magic/effects.xml"), "effects");
			List<Node> listNodeEffect = XMLMethods.getChildNodes(nEffects, "effect");
			for (Node nodeEffect : listNodeEffect) {
				
				String id = XMLMethods.getAttribute(nodeEffect, "id");
				String name = XMLMethods.getAttribute(nodeEffect, "name");
				Effect effect = Effect.Factory.newEffect(id, name);
				
				Grimoire.getGrimoire().addEffect(effect, true);
			}
		}
		catch (Exception ex) {
			// Unlike paths, schools and items, a failure here is printed and ends the JVM with
			// status 1.
			ex.printStackTrace();
			System.exit(1);
		}
	}

	private void loadSpells() {
		try {
			Node nSpellTags = XMLMethods.getRootNodeFromFile(D3Project.getInstance().getFileLoader().getAbsolutePath("resources/model/magic/spelltags.xml"), "spelltags");
			// Spell types come from the types element of spelltags.xml and are registered before
			// spells.xml is read, because each spell looks its type up by id.
			Node nTypes = XMLMethods.getFirstChildNode(nSpellTags, "types");
			List<Node> listNodeSpellType = XMLMethods.getChildNodes(nTypes, "type");
			for (Node nodeType : listNodeSpellType) {
				String id = XMLMethods.getAttribute(nodeType, "id");
				String name = XMLMethods.getAttribute(nodeType, "name");
				
				SpellType spellType = new SpellType(id, name);
				
				Grimoire.getGrimoire().addSpellType(spellType, true);
			}
			
			
			Node nSpells = XMLMethods.getRootNodeFromFile(D3Project.getInstance().getFileLoader().getAbsolutePath("resources/model/magic/spells.xml"), "spells");
			List<Node> listNodeSpell = XMLMethods.getChildNodes(nSpells, "spell");
			for (Node nodeSpell : listNodeSpell) {

				String id = XMLMethods.getAttribute(nodeSpell, "id");
				String name = XMLMethods.getAttribute(nodeSpell, "name");
				
				String school = XMLMethods.getAttribute(nodeSpell, "school");
				// The school attribute holds a school level id, not a school id, so it resolves
				// against the levels registered in loadSchools.
				SchoolLevel msl = Grimoire.getGrimoire().getSchoolLevel(school);
				
				String type = XMLMethods.getAttribute(nodeSpell, "type");
				SpellType st = Grimoire.getGrimoire().getSpellType(type);
				
				Node nodeDesc = XMLMethods.getFirstChildNode(nodeSpell, "description");
				String desc = nodeDesc.getTextContent().trim();
				
				Node nodeFatigue = XMLMethods.getFirstChildNode(nodeSpell, "fatigue");
				// Non-numeric fatigue text throws NumberFormatException, which reaches the catch
				// below, is printed and exits the program with status 1.
				int fatigue = new Integer(nodeFatigue.getTextContent().trim());
				
				Node nodePaths = XMLMethods.getFirstChildNode(nodeSpell, "paths");
				// Paths and gems are separate child lists that parse into PathLevel arrays of the
				// same shape; see getPaths and getGems.
				PathLevel[] paths = getPaths(nodePaths);

				Node nodeGems = XMLMethods.getFirstChildNode(nodeSpell, "gems");
				PathLevel[] gems = getGems(nodeGems);
				
				Spell spell = new Spell(msl, paths, st, id, name, desc, fatigue, gems);
				Grimoire.getGrimoire().addSpell(spell, true);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			System.exit(1);
		}
	}

	private void loadItems() {

		try {
			// Categories and item types from itemtags.xml are registered before items.xml is read,
			// since each item looks both up by id.
			Node nItemTags = XMLMethods.getRootNodeFromFile(D3Project.getInstance().getFileLoader().getAbsolutePath("resources/model/magic/itemtags.xml"), "itemtags");
			
			Node nCategories = XMLMethods.getFirstChildNode(nItemTags, "categories");
			List<Node> listNodeCategory = XMLMethods.getChildNodes(nCategories, "category");
			for (Node nodeCategory : listNodeCategory) {
				String id = XMLMethods.getAttribute(nodeCategory, "id");
				String name = XMLMethods.getAttribute(nodeCategory, "name");
				
				// The csntlevel attribute is a school level id, so categories depend on
				// loadSchools having run.
				String cnstlvl = XMLMethods.getAttribute(nodeCategory, "csntlevel");
				SchoolLevel schoolLevel = Grimoire.getGrimoire().getSchoolLevel(cnstlvl);
				
				ItemCategory itemCategory = new ItemCategory(schoolLevel, id, name);
				Grimoire.getGrimoire().addItemCategory(itemCategory, true);
			}
			
			Node nTypes = XMLMethods.getFirstChildNode(nItemTags, "types");
			List<Node> listNodeType = XMLMethods.getChildNodes(nTypes, "type");
			for (Node nodeType : listNodeType) {
				String id = XMLMethods.getAttribute(nodeType, "id");
				String name = XMLMethods.getAttribute(nodeType, "name");
				
				ItemType itemType = new ItemType(id, name);
				
				Grimoire.getGrimoire().addItemType(itemType, true);
			}
			
			
			
			Node nItems = XMLMethods.getRootNodeFromFile(D3Project.getInstance().getFileLoader().getAbsolutePath("resources/model/magic/items.xml"), "items");
			
			List<Node> listNodeItem = XMLMethods.getChildNodes(nItems, "item");
			for (Node nodeItem : listNodeItem) {

				String id = XMLMethods.getAttribute(nodeItem, "id");
				String name = XMLMethods.getAttribute(nodeItem, "name");
				
				String type = XMLMethods.getAttribute(nodeItem, "type");
				ItemType itemType = Grimoire.getGrimoire().getItemType(type);
				
				String cat = XMLMethods.getAttribute(nodeItem, "cat");
				ItemCategory itemCategory = Grimoire.getGrimoire().getItemCategory(cat);

				Node nodeDesc = XMLMethods.getFirstChildNode(nodeItem, "description");
				String desc = nodeDesc.getTextContent().trim();
				
				Node nodePaths = XMLMethods.getFirstChildNode(nodeItem, "paths");
				PathLevel[] paths = getPaths(nodePaths);

				Node nodeGems = XMLMethods.getFirstChildNode(nodeItem, "gems");
				PathLevel[] gems = getGems(nodeGems);
				
				Node nodeEffects = XMLMethods.getFirstChildNode(nodeItem, "effects");
				// Effects resolve by id in the grimoire, which is why loadEffects runs before
				// loadItems.
				Effect[] effects = getEffects(nodeEffects);
				
				Item item = new Item(itemType, itemCategory, id, name, desc, paths, gems, effects);
				Grimoire.getGrimoire().addItem(item, true);
			}
		}
		catch (Exception ex) {
			// Errors are printed and loading stops, keeping the items added so far.
			ex.printStackTrace();
		}
	}
	
	/**
	 * Builds one PathLevel per path child, in document order, from its trimmed text. An element
	 * with no path children gives an empty array, and a D3Exception from Magics.getPathFromString
	 * propagates to the calling loader's catch.
	 */
	private PathLevel[] getPaths(Node nodePaths) throws D3Exception {
		List<Node> listNodePath = XMLMethods.getChildNodes(nodePaths, "path");
		PathLevel[] arrayPathLevel = new PathLevel[listNodePath.size()];
		for (int i=0; i<listNodePath.size(); i++) {
			Node nodePath = listNodePath.get(i);
			String value = nodePath.getTextContent().trim();
			arrayPathLevel[i] = Magics.getPathFromString(value);
		}
		return arrayPathLevel;
	}

	/**
	 * One Effect per effect child, in document order, each looked up by its id in the grimoire.
	 */
	private Effect[] getEffects(Node nodeEffects) {
		List<Node> listNodeEffect = XMLMethods.getChildNodes(nodeEffects, "effect");
		Effect[] arrayEffect = new Effect[listNodeEffect.size()];
		for (int i=0; i<listNodeEffect.size(); i++) {
			Node nodeEffect = listNodeEffect.get(i);
			String value = nodeEffect.getTextContent().trim();
			arrayEffect[i] = Grimoire.getGrimoire().getEffect(value);
		}
		return arrayEffect;
	}

	/**
	 * Same as getPaths but over gem children, so each entry's text is parsed with the same path
	 * format.
	 */
	private PathLevel[] getGems(Node nodeGems) throws D3Exception {
		List<Node> listNodeGem = XMLMethods.getChildNodes(nodeGems, "gem");
		PathLevel[] arrayPathLevel = new PathLevel[listNodeGem.size()];
		for (int i=0; i<listNodeGem.size(); i++) {
			Node nodeGem = listNodeGem.get(i);
			String value = nodeGem.getTextContent().trim();
			arrayPathLevel[i] = Magics.getPathFromString(value);
		}
		return arrayPathLevel;
	}
	
}
