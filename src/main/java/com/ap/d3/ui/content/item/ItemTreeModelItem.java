/*
 * Leaf node wrapping a single IItem, with its id and name. It never has children.
 */
package com.ap.d3.ui.content.item;

import com.ap.d3.fwk.model.IItem;

public class ItemTreeModelItem extends ItemTreeModel {
	private IItem _item;
	
	public ItemTreeModelItem(ItemTreeModel parent, IItem item) {
		super(parent, item.getId(), item.getName());
		_item = item;
	}
	
	public IItem getItem() {
		return _item;
	}
	
	@Override
	public ItemTreeModel[] getChildren() {
		return new ItemTreeModel[]{};
	}
	
	public boolean equals(Object o) {
		if (o instanceof ItemTreeModelItem) {
			ItemTreeModelItem rscModelItem = (ItemTreeModelItem) o;
			// The same item placed under a type node and under a category node gives two unequal
			// nodes, because the parents differ.
			if (!rscModelItem._sParent.equals(this._sParent)) {
				return false;
			}
			if (!rscModelItem._sId.equals(this._sId)) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}
}
