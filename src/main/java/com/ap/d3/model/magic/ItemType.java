/*
 * Item type record holding an id and a name, both set once in the constructor.
 */
package com.ap.d3.model.magic;

import com.ap.d3.fwk.model.IItemType;

public class ItemType implements IItemType 
{
	private String _sId;
	private String _sName;
	
	public ItemType(String id, String name) 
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
