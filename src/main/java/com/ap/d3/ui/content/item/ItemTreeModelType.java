/*
 * Type node under the root, taking its id and name from an IItemType. newChild wraps each item as
 * a child stored in a map keyed by item id. getChildren returns them as a typed ItemTreeModelItem
 * array.
 */
package com.ap.d3.ui.content.item;

import com.ap.d3.fwk.model.IItem;
import com.ap.d3.fwk.model.IItemType;

import java.util.HashMap;

public class ItemTreeModelType extends ItemTreeModel {
    private IItemType _type;
    private HashMap<String, ItemTreeModelItem> myChildren;

    public ItemTreeModelType(ItemTreeModelRoot parent, IItemType type) {
        super(parent, type.getId(), type.getName());
        _type = type;
        myChildren = new HashMap<String, ItemTreeModelItem>();
    }

    public ItemTreeModelItem newChild(IItem item) {
        ItemTreeModelItem itmItem = new ItemTreeModelItem(this, item);
        // As for categories, children are keyed by item id, so items with the same name all stay.
        myChildren.put(itmItem.getId(), itmItem);
        return itmItem;
    }
    
	@Override
	public ItemTreeModelItem[] getChildren() {
		// Children come out in HashMap order, not in insertion order.
		return myChildren.values().toArray(new ItemTreeModelItem[myChildren.values().size()]);
	}
	
	public IItemType getType() {
		return _type;
	}
	
	public boolean equals(Object o) {
		if (o instanceof ItemTreeModelType) {
			ItemTreeModelType itmType = (ItemTreeModelType) o;
			// Equality uses the id alone, which matches the id-based hashCode.
			if (!itmType._sId.equals(this._sId)) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}
}
