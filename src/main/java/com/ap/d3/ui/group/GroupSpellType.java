/*
 * Adds a checkbox and a label to a two-column group for each spell type in the grimoire. Every
 * checkbox starts checked. On each toggle, the handler passes the type id and the new checked
 * state to D3View.changeSpellTypeFilter.
 */
package com.ap.d3.ui.group;

import com.ap.d3.controller.D3Controller;
import com.ap.d3.fwk.model.ISpellType;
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

public class GroupSpellType {
	
	/*
	 * UI
	 */
	private Group _groupTypes;
	
	public GroupSpellType(Composite parent, int hSpan, int vSpan){
		_groupTypes = new Group(parent,SWT.NONE);
		_groupTypes.setText("Spell Types");
		_groupTypes.setFont(D3View.FONT_TAHOMA_10_BOLD);
		
		_groupTypes.setLayout(new GridLayout(2,false));
		_groupTypes.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,hSpan,vSpan));
		
		for(ISpellType type: D3Controller.getInstance().getGrimoire().getSpellTypes()){
			// Captured per iteration so each listener reports its own type.
			final String typeId = type.getId();
			final Button check = new Button(_groupTypes, SWT.CHECK);
			// setSelection from code fires no selection event, so D3View is not told of this
			// initial checked state here.
			check.setSelection(true);
			Label label = new Label(_groupTypes, SWT.SHADOW_IN);
			label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
			label.setText(type.getName());
			check.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					D3View.getInstance().changeSpellTypeFilter(typeId, check.getSelection());
				}
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {}
			});
		}
	}
		
}
