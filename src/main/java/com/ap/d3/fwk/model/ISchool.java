/*
 * Contract for a school: a string id and a display name.
 */
package com.ap.d3.fwk.model;

public interface ISchool 
{
	public String getId();
	public String getName();
}
