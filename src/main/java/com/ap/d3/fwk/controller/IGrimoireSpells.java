/*
 * Spell lookups: all spells, spells for one school, school level or path id, and two maps that
 * group spell arrays by school and by path.
 */
package com.ap.d3.fwk.controller;

import com.ap.d3.fwk.model.IPath;
import com.ap.d3.fwk.model.ISchool;
import com.ap.d3.fwk.model.ISpell;

import java.util.Map;

public interface IGrimoireSpells 
{
	public ISpell[] getSpells();
	public Map<ISchool, ISpell[]> getSpellsBySchool();
	public ISpell[] getSpellsBySchool(String schoolId);
	public ISpell[] getSpellsBySchoolLevel(String schoolLevelId);
	public Map<IPath, ISpell[]> getSpellsByPath();
	public ISpell[] getSpellsByPath(String pathId);

}
