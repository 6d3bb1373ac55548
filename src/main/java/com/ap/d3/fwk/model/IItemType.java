/*
 * Contract for an item type: a string id and a display name.
 */
package com.ap.d3.fwk.model;

public interface IItemType 
{
	public String getId();
	public String getName();
}
