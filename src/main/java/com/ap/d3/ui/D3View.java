package com.ap.d3.ui;

import com.ap.d3.controller.D3Controller;
import com.ap.d3.fwk.model.IEffect;
import com.ap.d3.fwk.model.IItem;
import com.ap.d3.fwk.model.IItemCategory;
import com.ap.d3.fwk.model.IItemType;
import com.ap.d3.fwk.model.ISchool;
import com.ap.d3.fwk.model.ISchoolLevel;
import com.ap.d3.fwk.model.ISpell;
import com.ap.d3.fwk.model.ISpellType;
import com.ap.d3.model.magic.Magics;
import com.ap.d3.ui.group.GroupItem;
import com.ap.d3.ui.group.GroupItemList;
import com.ap.d3.ui.group.GroupSpell;
import com.ap.d3.ui.group.GroupSpellList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

/**
 * Singleton holding the view state: filters, chosen hierarchies and the registered UI groups.
 * Every change method forwards to a group, so all four groups must be registered before any change
 * or selection call.
 */
public class D3View {

	private static D3View _instance;

	// Fonts used in UI
	public final static Font FONT_TAHOMA_10_BOLD = new Font(Display.getCurrent(), "Tahoma", 10, SWT.BOLD);
	/**
	 * Display.getCurrent() is only non-null on the SWT UI thread, so this class must first be
	 * loaded on that thread.
	 */
	public final static Font FONT_VERDANA_6 = new Font(Display.getCurrent(), "Verdana", 6, SWT.DEFAULT);
	public final static Font FONT_VERDANA_5 = new Font(Display.getCurrent(), "Verdana", 5, SWT.DEFAULT);
	public final static Font FONT_VERDANA_4 = new Font(Display.getCurrent(), "Verdana", 4, SWT.DEFAULT);

	// Effect and type filters
	private List<IEffect> _listEffectFilters;
	private Map<String, Boolean> _mapSpellTypeFilter = new HashMap<String, Boolean>();
	/**
	 * Filter maps are keyed by id and start at true for every id the grimoire knows, so everything
	 * is shown at first.
	 */
	private Map<String, Boolean> _mapCategoryFilter;
	private Map<String, Boolean> _mapItemTypeFilter;

	// School and path filters
	private Map<String, ISchoolLevel> _mapSchoolFilters;
	/**
	 * An empty Magics means no path filter; hasPathFilter tests the path count.
	 */
	private Magics _pathFilters;

	// UI components
	private GroupSpell _groupSpell;
	private GroupSpellList _groupSpellList;
	private GroupItem _groupItem;
	private GroupItemList _groupItemList;

	// View hierarchy
	private ESpellHierarchy _spellHierarchy;
	/**
	 * Both hierarchies stay null until the first change call, so that first call always differs
	 * and triggers a rebuild.
	 */
	private EItemHierarchy _itemHierarchy;

	// Model in UI
	private ISpell _spell;
	private IItem _item;

	/**
	 * Constructor.
	 */
	private D3View() {
		// Fill mapSpellTypeFilter
		for (ISpellType type : D3Controller.getInstance().getGrimoire().getSpellTypes()) {
			_mapSpellTypeFilter.put(type.getId(), new Boolean(true));
		}
		// Fill mapItemTypeFilter
		_mapItemTypeFilter = new HashMap<String, Boolean>();
		for (IItemType type : D3Controller.getInstance().getGrimoire().getItemTypes()) {
			_mapItemTypeFilter.put(type.getId(), new Boolean(true));
		}
		// Fill mapCategoryFilter
		_mapCategoryFilter = new HashMap<String, Boolean>();
		for (IItemCategory cat : D3Controller.getInstance().getGrimoire().getItemCategories()) {
			_mapCategoryFilter.put(cat.getId(), new Boolean(true));
		}
		// Fill mapSchoolFilters
		_mapSchoolFilters = new HashMap<String, ISchoolLevel>();
		for (ISchool school : D3Controller.getInstance().getGrimoire().getSchools()) {
			_mapSchoolFilters.put(school.getId(), D3Controller.getInstance().getResearch().getCurrentLevel(school.getId()));
		}
		// Create filter lists
		_listEffectFilters = new ArrayList<IEffect>();
		_pathFilters = Magics.Factory.getEmptyMagics();
	}

	/**
	 * @return The instance of D3View.
	 */
	public static D3View getInstance() {
		// Lazy creation without locking; call only from the UI thread.
		if (_instance == null) {
			_instance = new D3View();
		}
		return _instance;
	}

	/**
	 * Registers the GroupSpell.
	 * 
	 * @param gSpell
	 */
	public void registerGroupSpell(GroupSpell gSpell) {
		_groupSpell = gSpell;
	}

	/**
	 * Registers the GroupSpellList.
	 * 
	 * @param gSpellList
	 */
	public void registerGroupSpellList(GroupSpellList gSpellList) {
		_groupSpellList = gSpellList;
	}

	/**
	 * Registers the GroupItem.
	 * 
	 * @param gItem
	 */
	public void registerGroupItem(GroupItem gItem) {
		_groupItem = gItem;
	}

	/**
	 * Registers the GroupItemList.
	 * 
	 * @param gItemList
	 */
	public void registerGroupItemList(GroupItemList gItemList) {
		_groupItemList = gItemList;
	}

	/**
	 * Method called when a spell is selected in the UI.
	 * 
	 * @param spell spell selected
	 */
	public void notifySpellSelection(ISpell spell) {
		// A null selection always clears the group. A non-null selection equal to _spell is
		// skipped.
		if (spell == null) {
			_groupSpell.update(null);
		} else {
			if (spell.equals(_spell)) {
				return;
			}
			_groupSpell.update(spell);
		}
	}

	/**
	 * Method called when an item is selected in the UI.
	 * 
	 * @param item item selected
	 */
	public void notifyItemSelection(IItem item) {
		if (item == null) {
			_groupItem.update(null);
		} else {
			if (item.equals(_item)) {
				return;
			}
			_groupItem.update(item);
		}
	}

	/**
	 * @return the current spell hierarchy
	 */
	public ESpellHierarchy getSpellHierarchy() {
		return _spellHierarchy;
	}

	/**
	 * Changes the spell hierarchy and notifies the UI.
	 * 
	 * @param sSpellHierarchy
	 */
	public void changeSpellHierarchy(String sSpellHierarchy) {
		// A null or unknown name falls back to the default. An unchanged hierarchy skips the tree
		// rebuild.
		ESpellHierarchy spellHierarchy = ESpellHierarchy.getByName(sSpellHierarchy);
		if (spellHierarchy == null) {
			spellHierarchy = ESpellHierarchy.getDefault();
		}
		if (spellHierarchy.equals(_spellHierarchy)) {
			return;
		}
		_spellHierarchy = spellHierarchy;
		notifySpellTree();
	}

	/**
	 * @return the current item hierarchy
	 */
	public EItemHierarchy getItemHierarchy() {
		return _itemHierarchy;
	}

	/**
	 * Changes the item hierarchy and notifies the UI.
	 * 
	 * @param sItemHierarchy
	 */
	public void changeItemHierarchy(String sItemHierarchy) {
		// A null or unknown name falls back to the default. An unchanged hierarchy skips the tree
		// rebuild.
		EItemHierarchy itemHierarchy = EItemHierarchy.getByName(sItemHierarchy);
		if (itemHierarchy == null) {
			itemHierarchy = EItemHierarchy.getDefault();
		}
		if (itemHierarchy.equals(_itemHierarchy)) {
			return;
		}
		_itemHierarchy = itemHierarchy;
		notifyItemTree();
	}

	/*****************************************************************************************************************************************
	 * FILTERING
	 ***************************************************************************************************************************************/

	/**
	 * Replaces the effect filters with the given ones and notifies the UI.
	 * 
	 * @param effects
	 */
	public void changeEffectFilter(List<IEffect> effects) {
		_listEffectFilters = new ArrayList<IEffect>(effects);
		notifyItemFilters();
		notifySpellFilters();
	}

	/**
	 * @param typeId
	 * @return the selection value of a spell type
	 */
	public boolean getSpellTypeFilter(String typeId) {
		// Unboxes the map value, so an id that was never stored throws NullPointerException.
		return _mapSpellTypeFilter.get(typeId);
	}

	/**
	 * Changes a spell type filter value.
	 * 
	 * @param typeId
	 * @param b
	 */
	public void changeSpellTypeFilter(String typeId, boolean b) {
		// An id not known at construction is added here, and later reads of it work.
		_mapSpellTypeFilter.put(typeId, new Boolean(b));
		notifySpellFilters();
	}

	/**
	 * @param typeId
	 * @return the selection value of an item type
	 */
	public boolean getItemTypeFilter(String typeId) {
		return _mapItemTypeFilter.get(typeId);
	}

	/**
	 * Changes an item type filter.
	 * 
	 * @param typeId
	 * @param b
	 */
	public void changeItemTypeFilter(String typeId, boolean b) {
		_mapItemTypeFilter.put(typeId, new Boolean(b));
		notifyItemFilters();
	}

	/**
	 * @param catId
	 * @return the selection value of a item category
	 */
	public boolean getCategoryFilter(String catId) {
		return _mapCategoryFilter.get(catId);
	}

	/**
	 * Changes an item category filter.
	 * 
	 * @param catId
	 * @param b
	 */
	public void changeCategoryFilter(String catId, boolean b) {
		_mapCategoryFilter.put(catId, new Boolean(b));
		notifyItemFilters();
	}

	/**
	 * @param schoolId
	 * @return the filter level for a school
	 */
	public ISchoolLevel getSchoolFilter(String schoolId) {
		return _mapSchoolFilters.get(schoolId);
	}

	/**
	 * Changes the filter level for a school.
	 * 
	 * @param schoolId
	 * @param level
	 */
	public void changeSchoolFilter(String schoolId, ISchoolLevel level) {
		_mapSchoolFilters.put(schoolId, level);
		notifySpellFilters();
	}

	/**
	 * @return true if a path filter is set
	 */
	public boolean hasPathFilter() {
		if (_pathFilters.countPaths() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Change a path filter.
	 * 
	 * @param magics
	 */
	public void changePathFilter(Magics magics) {
		// Keeps the caller's instance; getPathFilters returns that same object.
		_pathFilters = magics;
		notifySpellFilters();
		notifyItemFilters();
	}

	/**
	 * @return the path filters
	 */
	public Magics getPathFilters() {
		return _pathFilters;
	}

	/**
	 * @return true if an effect filter is set
	 */
	public boolean hasEffectFilter() {
		if (_listEffectFilters.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Changes an effect filter
	 * 
	 * @param effect
	 * @param in
	 */
	public void changeEffectFilter(IEffect effect, boolean in) {
		// Remove-then-add keeps at most one copy per equals and moves a re-added effect to the
		// end. For example, [A, B] with A in gives [B, A].
		_listEffectFilters.remove(effect);
		if (in) {
			_listEffectFilters.add(effect);
		}
		notifySpellFilters();
		notifyItemFilters();
	}

	/**
	 * @return the effect filters
	 */
	public List<IEffect> getEffectFilters() {
		// Returns the live list, not a copy; edits through it are not notified.
		return _listEffectFilters;
	}

	/*****************************************************************************************************************************************
	 * NOTIFICATIONS
	 ***************************************************************************************************************************************/

	/**
	 * Notifies the spell tree construction.
	 */
	private void notifySpellTree() {
		// The group must be registered, or this throws NullPointerException.
		_groupSpellList.updateHierarchy();
	}

	/**
	 * Notify the item tree construction.
	 */
	private void notifyItemTree() {
		_groupItemList.updateHierarchy();
	}

	/**
	 * Notifies the spell tree to show/hide items based on the filters.
	 */
	private void notifySpellFilters() {
		_groupSpellList.updateFilters();
	}

	/**
	 * Notifies the item tree to show/hide items based on the filters.
	 */
	private void notifyItemFilters() {
		_groupItemList.updateFilters();
	}

}
