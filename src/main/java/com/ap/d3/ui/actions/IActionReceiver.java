/*
 * Callback that widgets use to report an Action along with an id.
 */
package com.ap.d3.ui.actions;

public interface IActionReceiver {

	void act(Action action, String id);
}
