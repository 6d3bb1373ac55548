/*
 * A path paired with an integer level, plus a string id for the pair.
 */
package com.ap.d3.fwk.model;

public interface IPathLevel 
{
	public String getId();
	public int getLevel();
	public IPath getPath();
}
