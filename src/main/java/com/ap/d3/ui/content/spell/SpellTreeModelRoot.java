/*
 * Holds the top-level nodes of the spell tree in one map keyed by id, so spells, schools and paths
 * share a single key space. Each newChild overload returns the node already stored under that id
 * instead of creating another, so repeated calls for the same model object yield one node. The
 * cast on that path assumes the stored node is of the requested kind.
 */
package com.ap.d3.ui.content.spell;

import com.ap.d3.fwk.model.IPath;
import com.ap.d3.fwk.model.ISchool;
import com.ap.d3.fwk.model.ISpell;

import java.util.HashMap;

/**
 * Implements a hierarchical data structure for the spell TreeViewer.
 */
public class SpellTreeModelRoot extends SpellTreeModel {

    private HashMap<String, SpellTreeModel> _mapChildren;
   
    /**
     * Used as both id and name of the root, whose parent is null.
     */
    private static final String ROOT_NODE = "ROOT_NODE";
    
    public SpellTreeModelRoot() {
        super(null, ROOT_NODE, ROOT_NODE);
        _mapChildren = new HashMap<String, SpellTreeModel>();
    }
    
    public SpellTreeModelSpell newChild(ISpell spell) {
        if (_mapChildren.keySet().contains(spell.getId())) {
            return (SpellTreeModelSpell) _mapChildren.get(spell.getId());
        }
        SpellTreeModelSpell stmSpell = new SpellTreeModelSpell(this, spell);
        _mapChildren.put(spell.getId(), stmSpell);
        return stmSpell;
    }
    
    public SpellTreeModelSchool newChild(ISchool school) {
        if (_mapChildren.keySet().contains(school.getId())) {
            return (SpellTreeModelSchool) _mapChildren.get(school.getId());
        }
        SpellTreeModelSchool stmSchool = new SpellTreeModelSchool(this, school);
        _mapChildren.put(school.getId(), stmSchool);
        return stmSchool;
    }
    
    public SpellTreeModelPath newChild(IPath path) {
        if (_mapChildren.keySet().contains(path.getId())) {
            return (SpellTreeModelPath) _mapChildren.get(path.getId());
        }
        SpellTreeModelPath stmPath = new SpellTreeModelPath(this, path);
        _mapChildren.put(path.getId(), stmPath);
        return stmPath;
    }
    
    @Override
    public SpellTreeModel[] getChildren() {
        // A fresh array built from the map values, in HashMap iteration order; the sorter decides
        // display order.
        return _mapChildren.values().toArray(new SpellTreeModel[_mapChildren.values().size()]);
    }

}
