/*
 * Lookup contract for schools and their levels: a school by id, by position or all, one level by
 * id, and the levels of a given school id.
 */
package com.ap.d3.fwk.controller;

import com.ap.d3.fwk.model.ISchool;
import com.ap.d3.fwk.model.ISchoolLevel;

public interface IGrimoireSchools 
{
	public ISchool getSchool(String schoolId);
	public int getSchoolPosition(String schoolId);
	public ISchool[] getSchools();
	public ISchoolLevel getSchoolLevel(String schoolLevelId);
	public ISchoolLevel[] getLevelBySchools(String schoolId);
}
