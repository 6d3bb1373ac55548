/*
 * Spell record holding a school level, one or two path levels, a type, an id, a name, a
 * description, a fatigue and a gem cost. Index 0 of the path-level array is the primary path, and
 * index 1, when present, is the secondary path.
 */
package com.ap.d3.model.magic;

import com.ap.d3.fwk.model.ISpell;

public class Spell implements ISpell 
{
	private SchoolLevel _schoolLevel;
	private PathLevel[] _arrayPathLevel;
	private SpellType _type;
	private String _sId;
	private String _sName;
	private String _sDesc;
	private int _iFatigue;
	private PathLevel[] _pathLevelGems;
	
	
	public Spell(SchoolLevel msl,
					PathLevel[] arrayPath,
					SpellType type,
					String id, 
					String name, 
					String desc,
					int fatigue,
					PathLevel[] gems) 
	{
		_schoolLevel = msl;
		_type = type;
		// The array needs at least one entry, because the primary-path getters read index 0
		// directly.
		_arrayPathLevel = arrayPath;
		_sId = id;
		_sName = name;
		_sDesc = desc;
		_iFatigue = fatigue;
		_pathLevelGems = gems;
	}
	
	/**
	 * A null school level means the spell has no school.
	 */
	public boolean hasSchool()
	{
		if (_schoolLevel != null)
			return true;
		else
			return false;
	}

	public SchoolLevel getSchoolLevel() 
	{
		return _schoolLevel;
	}
	
	public Path getPrimaryPath()
	{
		// The cast needs the PathLevel to have been built with a Path.
		return (Path)_arrayPathLevel[0].getPath();
	}
	
	public PathLevel getPrimaryPathLevel()
	{
		return _arrayPathLevel[0];
	}
	
	/**
	 * Only a length of exactly 2 counts as having a secondary path.
	 */
	public boolean hasSecondaryPath()
	{
		if (_arrayPathLevel.length == 2)
			return true;
		else
			return false;		
	}
	
	public Path getSecondaryPath()
	{
		if (hasSecondaryPath())
			return (Path)_arrayPathLevel[1].getPath();
		else
			return null;
	}
	
	public PathLevel getSecondaryPathLevel()
	{
		if (hasSecondaryPath())
			return _arrayPathLevel[1];
		else
			return null;
	}
	
	public PathLevel[] getPathLevels()
	{
		return _arrayPathLevel;
	}
	
	/**
	 * For example, X at level 2 and Y at level 1 give "X2Y1", the same form that
	 * Magics.Factory.getMagics parses.
	 */
	public String getPathLevelsId()
	{
		StringBuffer result = new StringBuffer("");

		result.append(getPrimaryPathLevel().getId());
		if (hasSecondaryPath())
			result.append(getSecondaryPathLevel().getId());
		
		return result.toString();
	}

	public SpellType getType()
	{
		return _type;
	}
	
	public String getId() 
	{
		return _sId;
	}
	
	public String getName() 
	{
		return _sName;
	}
	
	public String getDescription() 
	{
		return _sDesc;
	}
	
	public int getFatigue() 
	{
		return _iFatigue;
	}
	
	public PathLevel[] getGemCost() 
	{
		return _pathLevelGems;
	}

	/**
	 * Returns the name only, so lists that print spells show their names.
	 */
	public String toString()
	{
		return _sName;
	}
}
