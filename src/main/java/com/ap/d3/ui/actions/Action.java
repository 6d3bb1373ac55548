package com.ap.d3.ui.actions;

public enum Action {

	/**
	 * CompositeButtonUpDown sends ACTION_PLUS from its up button and ACTION_MINUS from its down
	 * button.
	 */
	ACTION_PLUS("Action plus"), ACTION_MINUS("Action minus"), ACTION_TOP("Action top"), ACTION_BOTTOM("Action bottom");

	private String _sId;

	/**
	 * Constructor.
	 * 
	 * @param id id of the action
	 */
	Action(String id) {
		_sId = id;
	}

	/**
	 * @return the id of the action
	 */
	public String getId() {
		return _sId;
	}
}
