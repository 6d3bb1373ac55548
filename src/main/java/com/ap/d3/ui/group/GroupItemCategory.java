/*
 * Builds the "Item Categories" group with one check box per grimoire category, each next to a
 * label with the category name in a two-column grid. Every box starts checked. Toggling a box
 * sends that category's id and the box's new state to D3View.changeCategoryFilter.
 */
package com.ap.d3.ui.group;

import com.ap.d3.controller.D3Controller;
import com.ap.d3.fwk.model.IItemCategory;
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

public class GroupItemCategory {

	private Group _groupCategories;


	public GroupItemCategory(Composite parent, int hSpan, int vSpan) {
		_groupCategories = new Group(parent, SWT.NONE);

		_groupCategories.setText("Item Categories");
		_groupCategories.setFont(D3View.FONT_TAHOMA_10_BOLD);
		_groupCategories.setLayout(new GridLayout(2, false));
		_groupCategories.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, hSpan, vSpan));

		for (IItemCategory cat : D3Controller.getInstance().getGrimoire().getItemCategories()) {
			// The id and the button are final so the anonymous listener below can capture them for
			// this category.
			final String catId = cat.getId();
			final Button check = new Button(_groupCategories, SWT.CHECK);
			// setSelection fires no selection event, so D3View is not told about this checked
			// start state.
			check.setSelection(true);

			final Label label = new Label(_groupCategories, SWT.SHADOW_IN);
			label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
			label.setText(cat.getName());

			check.addSelectionListener(new SelectionListener() {

				public void widgetSelected(SelectionEvent e) {
					// By the time widgetSelected runs, the box already holds its new state, so
					// getSelection gives the state the filter should take.
					D3View.getInstance().changeCategoryFilter(catId, check.getSelection());
				}

				public void widgetDefaultSelected(SelectionEvent e) {
					return;
				}
			});
		}
	}
}
