package com.ap.d3.ui.content.spell;

import com.ap.d3.fwk.model.ISchoolLevel;
import com.ap.d3.fwk.model.ISpell;

import java.util.HashMap;

/**
 * Implements a hierarchical data structure for the spell TreeViewer.
 */
public class SpellTreeModelSchoolLevel extends SpellTreeModel {

    private ISchoolLevel _schoolLevel;
    
    /**
     * Children are keyed by spell id, so a repeated id replaces the earlier node.
     */
    private HashMap<String, SpellTreeModelSpell> myChildren;
    
    public SpellTreeModelSchoolLevel(SpellTreeModelSchool parent, ISchoolLevel schoolLevel) {
        super (parent, schoolLevel.getId(), schoolLevel.getName());
        _schoolLevel = schoolLevel;
        myChildren = new HashMap<String, SpellTreeModelSpell>();
    }
    
    public SpellTreeModelSpell newChild(ISpell spell) {
        SpellTreeModelSpell objModelItem = new SpellTreeModelSpell(this, spell);
        myChildren.put(spell.getId(), objModelItem);
        return objModelItem;
    }
    
    @Override
    public SpellTreeModel[] getChildren() {
        return myChildren.values().toArray(new SpellTreeModel[myChildren.values().size()]);
    }
    
    /**
     * Checks whether two spell tree items are the same.
     * @param o The reference item.
     * @return <code>true</code> if the items have the same id, otherwise <code>false</code>.
     */
    @Override
    public boolean equals(Object o) {
        // Level ids are unique across schools, so levels with the same name under different
        // schools differ.
        if (o instanceof SpellTreeModelSchoolLevel) {
          SpellTreeModelSchoolLevel rscModelType = (SpellTreeModelSchoolLevel) o;

            if (!rscModelType._sId.equals(_sId)) {
                return false;
            }
            return true;
        } 
        return false;
    }

    
    /** 
     * @return the school level for this model item
     */
    public ISchoolLevel getSchoolLevel() {
        return _schoolLevel;
    }
    
}
