/*
 * Abstract base node of the item tree. Its id, name and parent are fixed at construction.
 * Subclasses supply children and equality.
 */
package com.ap.d3.ui.content.item;

public abstract class ItemTreeModel {
    protected String _sId, _sName;
    protected ItemTreeModel _sParent;

    protected ItemTreeModel(ItemTreeModel parent, String id, String name) {
        this._sId = id;
        this._sName = name;
        this._sParent = parent;
    }

    public String getId() {
        return _sId;
    }

    public String getName() {
        return _sName;
    }

    public ItemTreeModel getParent() {
        return _sParent;
    }

    /**
     * Equal nodes always share an id.
     */
    @Override
    public int hashCode() {
        // A null id throws NullPointerException here. Nodes of different kinds or parents that
        // share an id get the same hash, and the subclass equals methods separate them.
        return _sId.hashCode();
    }

    public abstract ItemTreeModel[] getChildren();
}
