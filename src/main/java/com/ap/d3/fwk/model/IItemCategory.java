/*
 * Contract for an item category: id, name and an attached school level.
 */
package com.ap.d3.fwk.model;

import com.ap.d3.model.magic.SchoolLevel;

public interface IItemCategory 
{
	public String getId();
	public String getName();
	public SchoolLevel getSchoolLevel();

}
