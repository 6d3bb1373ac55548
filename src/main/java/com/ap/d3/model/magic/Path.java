/*
 * Immutable path record with an id and a name; because the constructor is private, it is created
 * only through the nested Factory.
 */
package com.ap.d3.model.magic;

import com.ap.d3.fwk.model.IPath;

public class Path implements IPath 
{
	// *************************************************************************
	// Factory
	public static class Factory 
	{
		/**
		 * Passes the id and the name straight to the private constructor.
		 */
		public static Path newPath(String id, String name) 
		{
			return new Path(id, name);
		}
	}
	
	
	// *************************************************************************
	// Donnees membres
	private String _sId;
	private String _sName;
	
	
	// *************************************************************************
	// Constructeur
	private Path(String id, String name) 
	{
		_sId = id;
		_sName = name;
	}

	// *************************************************************************
	// IPath implementation
	
	public String getId() 
	{
		return _sId;
	}
	
	public String getName() 
	{
		return _sName;
	}
}
