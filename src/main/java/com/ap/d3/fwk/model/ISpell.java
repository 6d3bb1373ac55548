/*
 * Contract for a spell: id, name, description, fatigue and gem cost, an optional school level, a
 * primary path level and an optional secondary one, the path levels as an array and as a joined id
 * string, and a spell type.
 */
package com.ap.d3.fwk.model;

import com.ap.d3.model.magic.PathLevel;

public interface ISpell 
{
	public String getId();
	public String getName();
	public String getDescription();
	public int getFatigue();
	public IPathLevel[] getGemCost();
	
	public boolean hasSchool();
	public ISchoolLevel getSchoolLevel();
	
	public IPath getPrimaryPath();
	public IPathLevel getPrimaryPathLevel();
	public boolean hasSecondaryPath();
	public IPath getSecondaryPath();
	public IPathLevel getSecondaryPathLevel();
	public PathLevel[] getPathLevels();
	public String getPathLevelsId();
	
	public ISpellType getType();
}
