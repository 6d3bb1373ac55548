/*
 * Hides item tree nodes according to filter settings that it reads from the D3View singleton on
 * every call. A type or category node is shown when the filter for its id is on. An item node must
 * pass both its category and type filters. If a path filter is active, each forging path level
 * must also be in it. If an effect filter is active, at least one effect must be in it.
 */
package com.ap.d3.ui.content.item;

import com.ap.d3.fwk.model.IEffect;
import com.ap.d3.fwk.model.IItemCategory;
import com.ap.d3.fwk.model.IItemType;
import com.ap.d3.model.magic.PathLevel;
import com.ap.d3.ui.D3View;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ItemTreeFilter extends ViewerFilter {

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        if (element instanceof ItemTreeModelType) {
            ItemTreeModelType itmType = (ItemTreeModelType) element;
            return D3View.getInstance().getItemTypeFilter(itmType.getId());
            
        } else if (element instanceof ItemTreeModelCategory) {
            ItemTreeModelCategory itmCategory = (ItemTreeModelCategory) element;
            return D3View.getInstance().getCategoryFilter(itmCategory.getId());
            
        } else if (element instanceof ItemTreeModelItem) {
            ItemTreeModelItem itmItem = (ItemTreeModelItem) element;
            IItemType type = itmItem.getItem().getType();
            IItemCategory cat = itmItem.getItem().getCategory();
            // An item can be hidden even under a visible type node when the filter for its
            // category is off, because both checks apply.
            if (!D3View.getInstance().getCategoryFilter(cat.getId())) return false;
            if (!D3View.getInstance().getItemTypeFilter(type.getId())) return false;
            if (D3View.getInstance().hasPathFilter()) {
            	PathLevel[] levels = itmItem.getItem().getForgingPaths();
            	// An item with no forging paths passes the path filter, because the loop never
            	// runs.
            	for (PathLevel level : levels) {
            		if (!D3View.getInstance().getPathFilters().containsPathLevel(level)) return false;
            	}
            }
            if (D3View.getInstance().hasEffectFilter()) {
            	// This is an any-match test: an item with effects A and B passes when the filter
            	// holds only B, but an item with no effects fails.
            	for ( IEffect effect : itmItem.getItem().getEffects() ) {
            		if ( D3View.getInstance().getEffectFilters().contains(effect) ) {
            			return true;
            		}
            	}
            	return false;
            }
            else {
            	 return true;
            }
        }
        // The root and any other element are always kept.
        return true;
    }
}
