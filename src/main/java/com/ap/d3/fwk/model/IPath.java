/*
 * Contract for a path: a string id and a display name.
 */
package com.ap.d3.fwk.model;

public interface IPath 
{
	public String getId();
	public String getName();
}
