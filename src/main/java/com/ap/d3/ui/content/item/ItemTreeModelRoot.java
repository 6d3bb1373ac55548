/*
 * Top node of the item tree, with a fixed id and name. One map holds its item, category and type
 * children, keyed by id. Each newChild overload returns the node already stored under that id, or
 * else creates and stores a new one. Repeated calls therefore hand back the same node. Category
 * and type nodes obtained here then gather their own items through their own newChild.
 */
package com.ap.d3.ui.content.item;

import com.ap.d3.fwk.model.IItem;
import com.ap.d3.fwk.model.IItemCategory;
import com.ap.d3.fwk.model.IItemType;

import java.util.HashMap;

public class ItemTreeModelRoot extends ItemTreeModel {

    // =======================================
    // VARIABLES
    // =======================================
    private static final String ROOT_NODE = "ROOT_NODE";
    /**
     * Ids share one key space across all kinds. If a category and a type both have id "x", the
     * second call finds the category, and the cast to the other kind throws ClassCastException.
     */
    private HashMap<String, ItemTreeModel> _mapChildren;

    // =======================================
    // CONSTRUCTOR
    // =======================================
    public ItemTreeModelRoot() {
        super(null, ROOT_NODE, ROOT_NODE);
        _mapChildren = new HashMap<String, ItemTreeModel>();
    }

    // =======================================
    // PUBLIC METHODS
    // =======================================
    public ItemTreeModelItem newChild(IItem item) {
        // A reused node keeps the IItem it was first built with.
        if (_mapChildren.keySet().contains(item.getId())) {
            return (ItemTreeModelItem) _mapChildren.get(item.getId());
        } else {
            ItemTreeModelItem itmItem = new ItemTreeModelItem(this, item);
            _mapChildren.put(item.getId(), itmItem);
            return itmItem;
        }
    }

    public ItemTreeModelCategory newChild(IItemCategory category) {
        if (_mapChildren.keySet().contains(category.getId())) {
            return (ItemTreeModelCategory) _mapChildren.get(category.getId());

        } else {
            ItemTreeModelCategory itmCategory = new ItemTreeModelCategory(this, category);
            _mapChildren.put(category.getId(), itmCategory);
            return itmCategory;
        }
    }

    public ItemTreeModelType newChild(IItemType type) {
        if (_mapChildren.keySet().contains(type.getId())) {
            return (ItemTreeModelType) _mapChildren.get(type.getId());

        } else {
            ItemTreeModelType itmType = new ItemTreeModelType(this, type);
            _mapChildren.put(type.getId(), itmType);
            return itmType;
        }
    }

    @Override
    public ItemTreeModel[] getChildren() {
        // Children are returned in HashMap order.
        return _mapChildren.values().toArray(new ItemTreeModel[_mapChildren.values().size()]);
    }
}
