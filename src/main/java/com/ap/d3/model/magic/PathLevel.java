/*
 * Mutable pairing of a path with an integer level; getId and toString both join the path id with
 * the level, so path X at level 3 gives "X3".
 */
package com.ap.d3.model.magic;

import com.ap.d3.fwk.model.IPath;
import com.ap.d3.fwk.model.IPathLevel;

public class PathLevel implements IPathLevel 
{
	private IPath _path;
	private int _iLevel;

	public PathLevel(IPath path, int value) 
	{
		_path = path;
		_iLevel = value;
	}

	public String getId() 
	{
		return _path.getId() + _iLevel;
	}

	public int getLevel()
	{
		return _iLevel;
	}
	
	public IPath getPath() 
	{
		return _path;
	}
	
	public void setLevel(int level)
	{
		_iLevel = level;
	}
	
	public String toString()
	{
		return _path.getId() + _iLevel;
    }
}
