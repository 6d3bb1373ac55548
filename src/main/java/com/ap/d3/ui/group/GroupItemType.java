/*
 * Builds the "Item Types" group with one check box per grimoire item type, each next to its type
 * name in a two-column grid. Every box starts checked. Toggling a box passes the type id and the
 * box's new state to D3View.changeItemTypeFilter.
 */
package com.ap.d3.ui.group;

import com.ap.d3.controller.D3Controller;
import com.ap.d3.fwk.model.IItemType;
import com.ap.d3.ui.D3View;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class GroupItemType {

	private Group _groupTypes;


	public GroupItemType(Composite parent, int hSpan, int vSpan) {
		_groupTypes = new Group(parent, SWT.NONE);

		_groupTypes.setText("Item Types");
		_groupTypes.setFont(D3View.FONT_TAHOMA_10_BOLD);
		_groupTypes.setLayout(new GridLayout(2, false));
		_groupTypes.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, hSpan, vSpan));

		for (IItemType type : D3Controller.getInstance().getGrimoire().getItemTypes()) {
			// The id is copied into a final local so the listener for this particular check box
			// can capture it.
			final String typeId = type.getId();

			final Button check = new Button(_groupTypes, SWT.CHECK);
			// setSelection fires no event, so D3View hears nothing about this starting state until
			// the user toggles a box.
			check.setSelection(true);

			final Label label = new Label(_groupTypes, SWT.SHADOW_IN);
			label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
			label.setText(type.getName());

			check.addSelectionListener(new SelectionListener() {

				public void widgetSelected(SelectionEvent e) {
					// getSelection already returns the state after the click, which is the value
					// the type filter should take.
					D3View.getInstance().changeItemTypeFilter(typeId, check.getSelection());
				}

				public void widgetDefaultSelected(SelectionEvent e) {
					return;
				}
			});
		}
	}
}
