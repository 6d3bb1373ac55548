/*
 * Tracks research per school: whether a level is reached, stepping the current level up or down,
 * and reading it.
 */
package com.ap.d3.fwk.model;

public interface IResearch 
{
	public boolean isResearched(String magicSchoolLevelId);
	public boolean canUpLevel(String magicSchoolId);
	public void upLevel(String magicSchoolId);
	public boolean canDownLevel(String magicSchoolId);
	public void downLevel(String magicSchoolId);
	public ISchoolLevel getCurrentLevel(String magicSchoolId);

}
