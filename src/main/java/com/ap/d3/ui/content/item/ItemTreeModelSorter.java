/*
 * Ranks item tree nodes by position values from the grimoire of the D3Controller singleton.
 * JFace's ViewerSorter compares these ranks first and the labels second.
 */
package com.ap.d3.ui.content.item;

import com.ap.d3.controller.D3Controller;

import org.eclipse.jface.viewers.ViewerSorter;

public class ItemTreeModelSorter extends ViewerSorter {
	
	public int category(Object element) {
        // Elements of any other kind, such as the root, rank 0.
        int result = 0;
        if ( element instanceof ItemTreeModelCategory ) {
        	ItemTreeModelCategory itmCat = (ItemTreeModelCategory) element;
        	result = D3Controller.getInstance().getGrimoire().getItemCategoryPosition(itmCat.getId());
            
        } else if ( element instanceof ItemTreeModelType ) {
        	ItemTreeModelType itmType = (ItemTreeModelType) element;
        	result = D3Controller.getInstance().getGrimoire().getItemTypePosition(itmType.getId());
            
        } else if ( element instanceof ItemTreeModelItem ) {
        	ItemTreeModelItem itmItem = (ItemTreeModelItem) element;
        	// An item with category position 2 and type position 3 ranks 2000 + 300 = 2300. The
        	// category weight outweighs the type weight only while type positions stay below 10.
        	result +=  1000 * D3Controller.getInstance().getGrimoire().getItemCategoryPosition(itmItem.getItem().getCategory().getId());
        	result += 100 * D3Controller.getInstance().getGrimoire().getItemTypePosition(itmItem.getItem().getType().getId());
        }
        return result;   
	}
}
