/*
 * One level of a school, chained to a requirement (the level before) and an unlock (the level
 * after); both links start null and are set after construction.
 */
package com.ap.d3.model.magic;

import com.ap.d3.fwk.model.ISchoolLevel;

public class SchoolLevel implements ISchoolLevel 
{
	private String _sId;
	private String _sName;
	private School _magicSchool;
	private SchoolLevel _mslRequirement;
	private SchoolLevel _mslUnlock;
	
	
	public SchoolLevel(School magicSchool,
							String id, 
							String name)
	{
		_sId = id;
		_sName = name;
		_magicSchool = magicSchool;
	}
	
	public String getId() 
	{
		return _sId;
	}

	public String getName() 
	{
		return _sName;
	}
	
	public School getSchool()
	{
		return _magicSchool;
	}
	
	public boolean hasRequirement()
	{
		if (_mslRequirement != null)
			return true;
		else
			return false;
	}
	
	public SchoolLevel getRequirement()
	{
		return _mslRequirement;
	}

	public boolean hasUnlock()
	{
		if (_mslUnlock != null)
			return true;
		else
			return false;
	}
	
	public SchoolLevel getUnlock()
	{
		return _mslUnlock;
	}

	public void setRequirement(SchoolLevel requirement)
	{
		_mslRequirement = requirement;
	}

	public void setUnlock(SchoolLevel unlock)
	{
		_mslUnlock = unlock;
	}
	
	/**
	 * True for this level or any level reached through requirements of the same School object,
	 * matched by id. For example, level 3 contains levels 1, 2 and 3 of its school.
	 */
	public boolean contains(ISchoolLevel schoolLevel)
	{
		if (!_magicSchool.equals(schoolLevel.getSchool()))
			return false;

		if (_sId.equals(schoolLevel.getId()))
			return true;
		
		if (!hasRequirement())
			return false;
		
		return getRequirement().contains(schoolLevel);
	}
	
}
