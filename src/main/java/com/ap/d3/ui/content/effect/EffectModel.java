/*
 * Abstract effect tree node holding an id, a display name and a parent link, all set once by the
 * constructor. Subclasses supply the child nodes.
 */
package com.ap.d3.ui.content.effect;

public abstract class EffectModel {
	protected String _sId, _sName;
	protected EffectModel _sParent;
	
	protected EffectModel(EffectModel parent, String id, String name) {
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
	
	public EffectModel getParent() {
		return _sParent;
	}
	
	public abstract EffectModel[] getChildren();
}
