package com.ap.d3.ui;

public enum EItemHierarchy {

	/**
	 * The names are the strings shown to the user and matched by getByName.
	 */
	ITEM_HIER_TYPE("Item Type"), ITEM_HIER_CAT("Item Category"), ITEM_HIER_FLAT("Flat List");

	private String _sName;

	/**
	 * @return the default item hierarchy
	 */
	public static EItemHierarchy getDefault() {
		return ITEM_HIER_TYPE;
	}

	/**
	 * @param name
	 * @return the item hierarchy based on its name.
	 */
	public static EItemHierarchy getByName(String name) {
		// Exact, case-sensitive match on the display name. Null or unknown names return null.
		for (EItemHierarchy itemHier : EItemHierarchy.values()) {
			if (itemHier.getName().equals(name)) {
				return itemHier;
			}
		}
		return null;
	}

	/**
	 * Constructor.
	 * 
	 * @param name name of the item hierarchy
	 */
	private EItemHierarchy(String name) {
		_sName = name;
	}

	public String getName() {
		return _sName;
	}
}
