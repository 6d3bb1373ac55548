package com.ap.d3.ui.content.spell;

import com.ap.d3.fwk.model.ISchool;
import com.ap.d3.fwk.model.ISchoolLevel;
import com.ap.d3.fwk.model.ISpell;

import java.util.HashMap;

/**
 * Implements a hierarchical data structure for the spell TreeViewer.
 */
public class SpellTreeModelSchool extends SpellTreeModel {

    private ISchool _iSchool; // The magic school.
    /**
     * School levels and spells placed directly under the school share this map, keyed by their
     * ids.
     */
    private HashMap<String, SpellTreeModel> _mapChildren; 

    
    public SpellTreeModelSchool(SpellTreeModelRoot parent, ISchool magicSchool) {
        super(parent, magicSchool.getId(), magicSchool.getName());
        _iSchool = magicSchool;
        _mapChildren = new HashMap<String, SpellTreeModel>();
    }

    public ISchool getSchool() {
        return _iSchool;
    }
    
    /**
     * Creates a child item for a school level of this school.
     * @param schoolLevel The school level.
     * @return The created child item.
     */
    public SpellTreeModelSchoolLevel newChild(ISchoolLevel schoolLevel) {
        // Unlike the root, a repeated id replaces the existing child here instead of returning it.
        SpellTreeModelSchoolLevel objModelItem = new SpellTreeModelSchoolLevel(this, schoolLevel);
        _mapChildren.put(schoolLevel.getId(), objModelItem);
        return objModelItem;
    }
    /**
     * A spell added here sits directly under the school, with no school level node between them.
     */
    public SpellTreeModelSpell newChild(ISpell spell) {
        SpellTreeModelSpell stmSpell = new SpellTreeModelSpell(this,
                spell);
        _mapChildren.put(spell.getId(), stmSpell);

        return stmSpell;
    }
    
 
    
    @Override
    public SpellTreeModel[] getChildren() {
        return _mapChildren.values().toArray(new SpellTreeModel[_mapChildren.values().size()]);
    }
    
    
    /**
     * Checks whether two spell tree items are the same.
     * @param o The reference item.
     * @return <code>true</code> if the items have the same name, otherwise <code>false</code>.
     */
    @Override
    public boolean equals(Object o) {
        // Equality compares display names only, so schools with the same name but different ids
        // are equal.
        if (o instanceof SpellTreeModelSchool) {
            SpellTreeModelSchool stmSchool = (SpellTreeModelSchool) o;

            if (!stmSchool._sName.equals(_sName)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return _sName.hashCode();
    }

}
