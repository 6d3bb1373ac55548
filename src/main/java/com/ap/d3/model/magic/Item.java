/*
 * Plain item record. The constructor stores a type, a category, an id, a name, a description, two
 * path-level arrays for forging and an array of effects. Each getter returns the stored reference,
 * narrowed to the concrete model class.
 */
package com.ap.d3.model.magic;

import com.ap.d3.fwk.model.IItem;

public class Item implements IItem 
{
	// *************************************************************************
	// Donnees membres
	private ItemType _type;
	private ItemCategory _category;
	
	private String _sId;
	private String _sName;
	private String _sDesc;
	private PathLevel[] _forgingPaths;
	private PathLevel[] _forgingCosts;
	private Effect[] _effects;
	
	
	// *************************************************************************
	// Constructeur
	public Item(ItemType type,
					ItemCategory category,
					String id, 
					String name, 
					String desc,
					PathLevel[] forgingPaths,
					PathLevel[] forgingCosts,
					Effect[] effects) 
	{
		// Arrays are stored by reference, not copied, so later changes to the caller's arrays show
		// through the getters.
		_type = type;
		_category = category;
		_sId = id;
		_sName = name;
		_sDesc = desc;
		_forgingPaths = forgingPaths;
		_forgingCosts = forgingCosts;
		_effects = effects;
	}

	// *************************************************************************
	// IItem implementation
	
	public String getId() 
	{
		return _sId;
	}
	
	public String getName() 
	{
		return _sName;
	}
	
	public String getDescription() 
	{
		return _sDesc;
	}

	/**
	 * The covariant return lets callers that hold an Item get an ItemType without a cast.
	 */
	public ItemType getType() 
	{
		return _type;
	}
	
	public ItemCategory getCategory() 
	{
		return _category;
	}
	
	public PathLevel[] getForgingPaths() 
	{
		return _forgingPaths;
	}

	public PathLevel[] getForgingCosts() 
	{
		return _forgingCosts;
	}

	public Effect[] getEffects() 
	{
		return _effects;
	}
}
