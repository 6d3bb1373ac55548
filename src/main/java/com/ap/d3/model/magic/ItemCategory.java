/*
 * Item category record linking an id and a name to a school level; the constructor takes the
 * school level first, before the id and name.
 */
package com.ap.d3.model.magic;

import com.ap.d3.fwk.model.IItemCategory;

public class ItemCategory implements IItemCategory 
{
	private String _sId;
	private String _sName;
	private SchoolLevel _schoolLevel;
	
	public ItemCategory(SchoolLevel schoolLevel, String id, String name) 
	{
		_sId = id;
		_sName = name;
		_schoolLevel = schoolLevel;
	}
	
	public String getId() 
	{
		return _sId;
	}

	public String getName() 
	{
		return _sName;
	}
	
	public SchoolLevel getSchoolLevel()
	{
		return _schoolLevel;
	}
}
