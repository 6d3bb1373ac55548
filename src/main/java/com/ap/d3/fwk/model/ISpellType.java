/*
 * Contract for a spell type: a string id and a display name.
 */
package com.ap.d3.fwk.model;

public interface ISpellType 
{
	public String getId();
	public String getName();
}
