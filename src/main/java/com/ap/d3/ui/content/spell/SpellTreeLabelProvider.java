package com.ap.d3.ui.content.spell;

import com.ap.d3.fwk.model.IPathLevel;
import com.ap.tools.image.D3ImageCache;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class is responsible for determining which name and icon will be
 * displayed in the spell tree.
 */
public class SpellTreeLabelProvider extends LabelProvider implements ILabelProvider {

	/**
	 * Provides an icon for an object.
	 * @param element The object for which an icon should be provided.
	 * @return An icon or, if there is none for this object, <code>null</code>.
	 */
	@Override
	public Image getImage(final Object element) {
		// School and school level icons come straight from the shared image cache.
		if (element instanceof SpellTreeModelSchool) {
			SpellTreeModelSchool mdlSchool = (SpellTreeModelSchool) element;
			return D3ImageCache.getInstance().getImageSchool(mdlSchool.getSchool());
		} 
		if (element instanceof SpellTreeModelSchoolLevel) {
			SpellTreeModelSchoolLevel mdlSchoolLevel = (SpellTreeModelSchoolLevel) element;
			return D3ImageCache.getInstance().getImageSchoolLevel(mdlSchoolLevel.getSchoolLevel());
		}
		if (element instanceof SpellTreeModelPath) {
		    SpellTreeModelPath mdlPath = (SpellTreeModelPath) element;
		    return D3ImageCache.getInstance().getImagePath(mdlPath.getPath(), 16);
		} 
		// A spell icon numbers the primary path level, plus the secondary one when the spell has a
		// secondary path.
		if (element instanceof SpellTreeModelSpell) {
		     SpellTreeModelSpell mdlSpell = (SpellTreeModelSpell) element;
		     IPathLevel pl1 = mdlSpell.getSpell().getPrimaryPathLevel();
		     if (mdlSpell.getSpell().hasSecondaryPath()) {
		         IPathLevel pl2 = mdlSpell.getSpell().getSecondaryPathLevel();
		         return D3ImageCache.getInstance().getImagePathNumbered(pl1, pl2);
		     }
		     return D3ImageCache.getInstance().getImagePathNumbered(pl1);
		}
		// The root and unknown elements get no icon.
		return null;
	}

	/**
	 * Provides a text for an object.
	 * @param element The object for which a text should be provided.
	 * @return A text or, if there is none for this object, <code>null</code>.
	 */
	@Override
	public String getText(final Object element) {
		// Every tree node shows its display name; anything else gets null text.
		if (element instanceof SpellTreeModel) {
			final SpellTreeModel rscModel = (SpellTreeModel) element;
			return rscModel.getName();
		}
		return null;
	}

}
