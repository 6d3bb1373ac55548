/*
 * Contract for an item: id, name, description, type, category, two arrays of path levels for
 * forging, and its effects.
 */
package com.ap.d3.fwk.model;

import com.ap.d3.model.magic.PathLevel;

public interface IItem 
{
	public String getId();
	public String getName();
	public String getDescription();
	public IItemType getType();
	public IItemCategory getCategory();
	public PathLevel[] getForgingPaths();
	public PathLevel[] getForgingCosts();
	public IEffect[] getEffects();

}
