/*
 * Category node under the root, taking its id and name from an IItemCategory. newChild wraps each
 * item as an ItemTreeModelItem child, stored in a map keyed by item id.
 */
package com.ap.d3.ui.content.item;

import com.ap.d3.fwk.model.IItem;
import com.ap.d3.fwk.model.IItemCategory;

import java.util.HashMap;

public class ItemTreeModelCategory extends ItemTreeModel {
	private IItemCategory _category;
	private HashMap<String, ItemTreeModelItem> myChildren;

	public ItemTreeModelCategory(ItemTreeModelRoot parent, IItemCategory category) {
		super(parent, category.getId(), category.getName());
		_category = category;
		this.myChildren = new HashMap<>();
	}

	public IItemCategory getCategory() {
		return _category;
	}

	public ItemTreeModelItem newChild(IItem item) {
		ItemTreeModelItem itmItem = new ItemTreeModelItem(this, item);
		// A second item with the same id replaces the earlier child, and both calls return a node.
		myChildren.put(itmItem.getId(), itmItem);
		return itmItem;
	}

	@Override
	public ItemTreeModel[] getChildren() {
		// Children come out in HashMap order, not in insertion order.
		return myChildren.values().toArray(new ItemTreeModel[myChildren.values().size()]);
	}

	public boolean equals(Object o) {
		if (o instanceof ItemTreeModelCategory) {
			ItemTreeModelCategory itmCategory = (ItemTreeModelCategory) o;
			// Equality uses the id alone, which matches the id-based hashCode.
			if (!itmCategory._sId.equals(this._sId)) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

}
