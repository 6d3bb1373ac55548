/*
 * Gives each spell tree node a numeric category from positions reported by the grimoire, so the
 * viewer orders by category before comparing labels. Paths and schools use their own position;
 * other nodes fall back to 0.
 */
package com.ap.d3.ui.content.spell;

import com.ap.d3.controller.D3Controller;
import com.ap.d3.fwk.model.IPathLevel;
import com.ap.d3.fwk.model.ISchoolLevel;

import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This class is responsible for the sorting in the view.
 */
public class SpellTreeModelSorter extends ViewerSorter {

    public int category(final Object element) {
        int result = 0;
        if (element instanceof SpellTreeModelPath) {
            SpellTreeModelPath mdlpath = (SpellTreeModelPath) element;
            result = D3Controller.getInstance().getGrimoire().getPathPosition(mdlpath.getPath().getId());
        } else if (element instanceof SpellTreeModelSchool) {
            SpellTreeModelSchool mdlSchool = (SpellTreeModelSchool) element;
            result = D3Controller.getInstance().getGrimoire().getSchoolPosition(mdlSchool.getSchool().getId());
        } else if (element instanceof SpellTreeModelSpell) {
            SpellTreeModelSpell mdlSpell = (SpellTreeModelSpell) element;
            IPathLevel primaryPathLevel = mdlSpell.getSpell().getPrimaryPathLevel();
            
            ISchoolLevel schoolLevel = mdlSpell.getSpell().getSchoolLevel();
            // Example: path position 2, school level position 3, path level 4 gives 2000 + 30 + 4
            // = 2034. Groups stay apart only while the level is below 10 and the school level term
            // stays below 1000.
            result = result + 1000 * D3Controller.getInstance().getGrimoire().getPathPosition(primaryPathLevel.getPath().getId());
            // spells without a school level are sorted by path only
            if (schoolLevel != null) {
                result = result + 10 * D3Controller.getInstance().getGrimoire().getSchoolLevelPosition(schoolLevel.getId());
            }
            result = result + primaryPathLevel.getLevel();
        }
        return result;       
    }

}
