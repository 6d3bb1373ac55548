package com.ap.d3.ui;

public enum ESpellHierarchy {

	/**
	 * The names are the strings shown to the user and matched by getByName.
	 */
	SPELL_HIER_SCHOOL("Magic School"), SPELL_HIER_LEVEL("Magic School Level"), SPELL_HIER_PATH("Magic Path"), SPELL_HIER_FLAT("Flat List");

	private String _sName;

	/**
	 * @return the default spell hierarchy
	 */
	public static ESpellHierarchy getDefault() {
		return SPELL_HIER_SCHOOL;
	}

	/**
	 * @param name
	 * @return the spell hierarchy based on its name
	 */
	public static ESpellHierarchy getByName(String name) {
		// Exact, case-sensitive match on the display name. Null or unknown names return null.
		for (ESpellHierarchy spellHier : ESpellHierarchy.values()) {
			if (spellHier.getName().equals(name)) {
				return spellHier;
			}
		}
		return null;
	}

	/**
	 * Constructor.
	 * 
	 * @param name name of the spell hierarchy
	 */
	private ESpellHierarchy(String name) {
		_sName = name;
	}

	public String getName() {
		return _sName;
	}
}
