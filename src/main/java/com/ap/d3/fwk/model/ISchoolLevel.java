/*
 * A named level of one school, linked to an optional required level before it and an optional
 * unlocked level after it.
 */
package com.ap.d3.fwk.model;

public interface ISchoolLevel 
{
	public String getId();
	public String getName();
	public ISchool getSchool();

	public boolean hasRequirement();
	public ISchoolLevel getRequirement();

	public boolean hasUnlock();
	public ISchoolLevel getUnlock();

	public boolean contains(ISchoolLevel schoolLevel);
}
