package com.ap.d3.ui.content.spell;

import com.ap.d3.fwk.model.IPath;
import com.ap.d3.fwk.model.ISpell;

import java.util.HashMap;

/**
 * Implements a hierarchical data structure for the spell TreeViewer.
 */
public class SpellTreeModelPath extends SpellTreeModel {

     private IPath _magicPath;
    
    private HashMap<String, SpellTreeModelSpell> myChildren;
    
    public SpellTreeModelPath(SpellTreeModelRoot parent, IPath magicPath) {
        super(parent, magicPath.getId(), magicPath.getName());
        _magicPath = magicPath;
        myChildren = new HashMap<String, SpellTreeModelSpell>();
    }
    
    /**
     * Children are keyed by spell id, so adding a spell with an existing id replaces the earlier
     * node.
     */
    public SpellTreeModelSpell newChild(ISpell spell) {
        SpellTreeModelSpell objModelItem = new SpellTreeModelSpell(this, spell);
        myChildren.put(spell.getId(), objModelItem);
        return objModelItem;
    }
    
    
    @Override
    public SpellTreeModel[] getChildren() {
        // Order follows the hash map, not insertion order; the sorter decides display order.
        return myChildren.values().toArray(new SpellTreeModel[myChildren.values().size()]);
    }

    
    /**
     * Gets the magic path of this item.
     * @return The magic path.
     */
    public IPath getPath () {
        return _magicPath;
    }
    
    /**
     * Checks whether two magic paths are the same.
     * @param o The reference item.
     * @return <code>true</code> if the items have the same name, otherwise <code>false</code>.
     */
    @Override
    public boolean equals(Object o) {
        // Equality compares display names only, so two paths with the same name but different ids
        // are equal.
        if (o instanceof SpellTreeModelPath) {
        	SpellTreeModelPath rscModelType = (SpellTreeModelPath) o;

            if (!rscModelType._sName.equals(_sName)) {
                return false;
            }
            return true;
        } 
        return false;
    }

    @Override
    public int hashCode() {
        return _sName.hashCode();
    }

}
