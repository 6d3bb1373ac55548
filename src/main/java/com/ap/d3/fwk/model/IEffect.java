/*
 * Minimal contract for an effect: a string id and a display name.
 */
package com.ap.d3.fwk.model;

public interface IEffect 
{
	public String getId();
	public String getName();	
}
