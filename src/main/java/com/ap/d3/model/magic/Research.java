/*
 * Records, for each school, the level reached so far, in a map keyed by School objects from
 * Grimoire.getGrimoire(). Levels form a chain through requirement (previous) and unlock (next)
 * links, and the up and down methods move one step along that chain. A school must first get a
 * level through setLevel, because the other methods use the stored entry directly and throw
 * NullPointerException when it is missing.
 */
package com.ap.d3.model.magic;

import com.ap.d3.controller.magic.Grimoire;
import com.ap.d3.fwk.model.IResearch;

import java.util.HashMap;
import java.util.Map;

public class Research implements IResearch 
{
	private Map<School, SchoolLevel> _mapResearch;
	
	public Research()
	{
		_mapResearch = new HashMap<School, SchoolLevel>();
	}
	
	/**
	 * Walks back from the current level through its requirements and returns true on reaching the
	 * asked level. With the chain 3→2→1 and current level 3, levels 1, 2 and 3 give true and level
	 * 4 gives false. The final check covers the first level, which has no requirement.
	 */
	public boolean isResearched(String magicSchoolLevelId)
	{
		SchoolLevel magicSchoolLevel;
		School magicSchool;
		SchoolLevel currentLevel;
		
		magicSchoolLevel = Grimoire.getGrimoire().getSchoolLevel(magicSchoolLevelId);
		magicSchool = magicSchoolLevel.getSchool();
		
		currentLevel = _mapResearch.get(magicSchool);
		
		while (currentLevel.hasRequirement())
		{
			if (currentLevel.equals(magicSchoolLevel))
			{
				return true;
			}
			currentLevel = currentLevel.getRequirement();
		}
		
		return currentLevel.equals(magicSchoolLevel);
	}
	
	/**
	 * True when the current level has an unlock link, which upLevel would move to.
	 */
	public boolean canUpLevel(String magicSchoolId)
	{
		School magicSchool;
		SchoolLevel magicSchoolLevel;
		
		magicSchool = Grimoire.getGrimoire().getSchool(magicSchoolId);
		magicSchoolLevel = _mapResearch.get(magicSchool);
		
		return magicSchoolLevel.hasUnlock();
	}

	/**
	 * Moves to the next level; at the last level, it leaves the entry unchanged.
	 */
	public void upLevel(String magicSchoolId)
	{
		School magicSchool;
		SchoolLevel magicSchoolLevel;
		
		magicSchool = Grimoire.getGrimoire().getSchool(magicSchoolId);
		magicSchoolLevel = _mapResearch.get(magicSchool);
		
		if (magicSchoolLevel.hasUnlock())
		{
			_mapResearch.put(magicSchool, magicSchoolLevel.getUnlock());
		}
	}
	
	/**
	 * True when the current level has a requirement, which downLevel would move back to.
	 */
	public boolean canDownLevel(String magicSchoolId)
	{
		School magicSchool;
		SchoolLevel magicSchoolLevel;
		
		magicSchool = Grimoire.getGrimoire().getSchool(magicSchoolId);
		magicSchoolLevel = _mapResearch.get(magicSchool);
		
		return magicSchoolLevel.hasRequirement();
	}

	/**
	 * Moves back one level; at the first level, it leaves the entry unchanged.
	 */
	public void downLevel(String magicSchoolId)
	{
		School magicSchool;
		SchoolLevel magicSchoolLevel;
		
		magicSchool = Grimoire.getGrimoire().getSchool(magicSchoolId);
		magicSchoolLevel = _mapResearch.get(magicSchool);
		
		if (magicSchoolLevel.hasRequirement())
		{
			_mapResearch.put(magicSchool, magicSchoolLevel.getRequirement());
		}
	}
	
	public SchoolLevel getCurrentLevel(String magicSchoolId)
	{
		School magicSchool;
		
		magicSchool = Grimoire.getGrimoire().getSchool(magicSchoolId);

		return _mapResearch.get(magicSchool);
	}

	/**
	 * Looks up the school and the level separately by their ids and stores the pair.
	 */
	public void setLevel(String magicSchoolId, String magicSchoolLevelId)
	{
		School magicSchool;
		SchoolLevel magicSchoolLevel;
		
		magicSchool = Grimoire.getGrimoire().getSchool(magicSchoolId);
		magicSchoolLevel = Grimoire.getGrimoire().getSchoolLevel(magicSchoolLevelId);
		_mapResearch.put(magicSchool, magicSchoolLevel);
	}
}
