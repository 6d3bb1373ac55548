/*
 * Spell type record holding an id and a name, both fixed in the constructor.
 */
package com.ap.d3.model.magic;

import com.ap.d3.fwk.model.ISpellType;

public class SpellType implements ISpellType 
{
	private String _sId;
	private String _sName;
	
	public SpellType(String id, String name) 
	{
		_sId = id;
		_sName = name;
	}
	
	public String getId() 
	{
		return _sId;
	}

	public String getName() 
	{
		return _sName;
	}
}
