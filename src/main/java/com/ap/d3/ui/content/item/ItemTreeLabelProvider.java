/*
 * Gives item tree nodes their labels. The text is the node's name for any ItemTreeModel. The image
 * comes from the D3ImageCache singleton through a separate call for items, types and categories,
 * and item images are requested with the argument 16.
 */
package com.ap.d3.ui.content.item;

import com.ap.tools.image.D3ImageCache;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ItemTreeLabelProvider extends LabelProvider implements ILabelProvider  {
	@Override
	public Image getImage(Object element) {
		if ( element instanceof ItemTreeModelItem) {
			ItemTreeModelItem itmItem = (ItemTreeModelItem)element;
			return D3ImageCache.getInstance().getImageItem(itmItem.getItem(), 16);
			
		} else if ( element instanceof ItemTreeModelType) {
			ItemTreeModelType itmType = (ItemTreeModelType)element;
			return D3ImageCache.getInstance().getImageItemType(itmType.getType());
			  
		} else if ( element instanceof ItemTreeModelCategory) {
			ItemTreeModelCategory itmCat = (ItemTreeModelCategory)element;
			return D3ImageCache.getInstance().getImageItemCategory(itmCat.getCategory());
			
		}
		// The root and non-tree elements get no image.
		return null;

	}

	@Override
	public String getText(Object element) {
		if ( element instanceof ItemTreeModel) {
			ItemTreeModel itmModel = (ItemTreeModel) element;
			return itmModel.getName();
		}
		return null;
	}
}
