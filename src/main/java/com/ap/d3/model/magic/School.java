/*
 * School record with an id and a name; it does not override equals or hashCode, so Research's map
 * matches schools by object identity.
 */
package com.ap.d3.model.magic;

import com.ap.d3.fwk.model.ISchool;

public class School implements ISchool 
{
	private String _sId;
	private String _sName;
	
	public School(String id, String name) 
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
