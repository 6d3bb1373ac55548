package com.ap.d3.ui.content.spell;

import com.ap.d3.fwk.model.IPath;
import com.ap.d3.fwk.model.ISchoolLevel;
import com.ap.d3.model.magic.PathLevel;
import com.ap.d3.ui.D3View;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This class is responsible for filtering the objects in the spell tree.
 */
public class SpellTreeFilter extends ViewerFilter {

    /**
     * Checks whether an object is displayed.
     * @param viewer The current viewer.
     * @param parentElement The parent element.
     * @param element The displayed object.
     * @return <code>true</code> if the object matches the filter or <code>false</code> if the item should not be displayed.
     */
    @Override
    public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
        // Path nodes are hidden only while a path filter is active and does not list this path's
        // id; otherwise they fall through to the final true.
        if (element instanceof SpellTreeModelPath) {
            SpellTreeModelPath stmPath = (SpellTreeModelPath) element;
            IPath path = stmPath.getPath();
            if (!D3View.getInstance().hasPathFilter()) {
                return true;
            }
            if (!D3View.getInstance().getPathFilters().containsPath(path.getId())) {
                return false;
            }
                
        } else if (element instanceof SpellTreeModelSchoolLevel) {
            // A school level node stays visible only if the filter for its school contains this
            // level.
            SpellTreeModelSchoolLevel stmSchoolLevel = (SpellTreeModelSchoolLevel) element;
            ISchoolLevel schoolLevel = stmSchoolLevel.getSchoolLevel();
            ISchoolLevel schoolLevelFilter = D3View.getInstance().getSchoolFilter(schoolLevel.getSchool().getId());
            return schoolLevelFilter.contains(schoolLevel);
            
        } else if (element instanceof SpellTreeModelSpell) {
            final SpellTreeModelSpell stmSpell = (SpellTreeModelSpell) element;
            
            // A spell whose type is switched off is hidden at once; the later checks can only hide
            // more spells.
            if (!D3View.getInstance().getSpellTypeFilter(stmSpell.getSpell().getType().getId())) {
                return false;
            }
            
            ISchoolLevel schoolLevel = stmSpell.getSpell().getSchoolLevel();

            // Spells without a school level skip the school check entirely.
            if (schoolLevel != null) {
                ISchoolLevel schoolLevelFilter = D3View.getInstance()
                        .getSchoolFilter(stmSpell.getSpell().getSchoolLevel().getSchool().getId());
                if (!schoolLevelFilter.contains(schoolLevel)) {
                    return false;
                }
            }
            
            // Every path level of the spell must pass, both its path and its level, so one miss
            // hides the spell. A spell with no path levels passes.
            if (D3View.getInstance().hasPathFilter()) {
                for (PathLevel level : stmSpell.getSpell().getPathLevels()) {
                    if (!D3View.getInstance().getPathFilters().containsPath(level.getPath().getId())) {
                        return false; // one of the paths did not match !
                    }
                    if (!D3View.getInstance().getPathFilters().containsPathLevel(level)) {
                        return false; // one of the levels did not match
                    }
                }
            }
            
        }
        
        
        
        // School nodes, the root and any other element are always shown.
        return true;
    }

}
