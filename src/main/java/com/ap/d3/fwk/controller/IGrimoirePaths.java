/*
 * Path lookups by id, by position for an id, or all; unlike its siblings, it returns the concrete
 * Path class.
 */
package com.ap.d3.fwk.controller;

import com.ap.d3.model.magic.Path;

public interface IGrimoirePaths 
{
	public Path getPath(String pathId);
	public int getPathPosition(String pathId);
	public Path[] getPaths();
}
