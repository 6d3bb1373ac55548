package com.ap.d3.ui.content.spell;

import com.ap.d3.fwk.model.ISpell;

/**
 * Implements a hierarchical data structure for the spell TreeViewer.
 */
public class SpellTreeModelSpell extends SpellTreeModel {

    private ISpell _spell;
    
    public SpellTreeModelSpell(SpellTreeModel parent, ISpell spell) {
        super (parent, spell.getId(), spell.getName());
        _spell = spell;
    }
    
    public ISpell getSpell () {
        return _spell;
    }

    @Override
    public SpellTreeModel[] getChildren() {
        // Spells are always leaves.
        return new SpellTreeModel[0];
    }

    /**
     * Checks whether two spell tree items are the same.
     * @param o The reference item.
     * @return <code>true</code> if the items have the same parent and id, otherwise <code>false</code>.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SpellTreeModelSpell) {
            SpellTreeModelSpell stmSpell = (SpellTreeModelSpell) o;

            // The same spell under two different parents is never equal. Parents are compared with
            // their own equals, which for paths and schools checks only the name, and for school
            // levels the id.
            if (!stmSpell._sParent.equals(_sParent)) {  // if parents are different, then they are different.
                // this even if they have the same name.
                return false;
            }
            // Under equal parents, two spell nodes match when their ids match, even if their names
            // differ.
            if (!stmSpell._sId.equals(_sId)) {
                return false;
            }
            return true;
        } 
        return false;
    }

}
