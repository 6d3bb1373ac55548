package com.ap.d3.ui.content.spell;

/**
 * This class provides a generic data structure for all elements in the spell tree.
 */
public abstract class SpellTreeModel {

    /**
     * Id and name are set once by the constructor. The parent is null only for the root.
     */
    protected String _sName; // The displayed name
    
    protected String _sId;   // the id
    
    protected SpellTreeModel _sParent;   // the parent item, may be null
    
    
    protected SpellTreeModel(SpellTreeModel parent, String id, String name) {
        _sName = name;
        _sId = id;
        _sParent = parent;
    }
    
    public String getId() {
        return _sId;
    }
    
    public String getName() {
        return _sName;
    }
    
    public SpellTreeModel getParent() {
        return _sParent;
    }
    
    /**
     * Equal nodes share an id; subclasses whose equals compares names hash the name instead.
     */
    @Override
    public int hashCode() {
        return _sId.hashCode();
    }
    
	/**
	 * All shown subclasses build a new array on each call, and leaves return an empty one.
	 */
	public abstract SpellTreeModel[] getChildren();

}
