/*
 * Immutable effect record holding an id and a name; because the constructor is private, it is
 * built only through the nested Factory.
 */
package com.ap.d3.model.magic;

import com.ap.d3.fwk.model.IEffect;

public class Effect implements IEffect 
{
	// *************************************************************************
	// Factory
	public static class Factory 
	{
		/**
		 * The only way to create an Effect from outside the class; it passes both values to the
		 * constructor unchanged.
		 */
		public static Effect newEffect(String id, String name) 
		{
			return new Effect(id, name);
		}
	}
	
	
	// *************************************************************************
	// Donnees membres
	private String _sId;
	private String _sName;
	
	
	// *************************************************************************
	// Constructeur
	private Effect(String id, String name) 
	{
		_sId = id;
		_sName = name;
	}

	// *************************************************************************
	// IEffect implementation
	
	public String getId() 
	{
		return _sId;
	}
	
	public String getName() 
	{
		return _sName;
	}
}
