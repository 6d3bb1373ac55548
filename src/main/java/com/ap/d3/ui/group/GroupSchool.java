/*
 * Builds a group with one grid row per school from the grimoire: four 16x16 push buttons (jump to
 * lowest level, step down, step up, jump to highest level) followed by a label naming the school's
 * current research level. Each button handler changes the level through the controller's IResearch
 * and then calls updateLabel. updateLabel rereads the current level, rewrites the label and, for
 * button actions, passes the school id and level to D3View.changeSchoolFilter. The id-to-label map
 * is the state shared by construction and the handlers, so a school's label must be stored before
 * updateLabel runs for that id.
 */
package com.ap.d3.ui.group;

import com.ap.d3.controller.D3Controller;
import com.ap.d3.fwk.model.IResearch;
import com.ap.d3.fwk.model.ISchool;
import com.ap.d3.fwk.model.ISchoolLevel;
import com.ap.d3.ui.D3View;
import com.ap.tools.image.D3ImageCache;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class GroupSchool {
	
	/*
	 * UI
	 */
	private Group _groupResearch;
	/**
	 * Keyed by school id and filled in the constructor; updateLabel looks labels up here, so an id
	 * with no entry would give a null label and a NullPointerException.
	 */
	private Map<String,Label> _mapSchool2Label;
	
	public GroupSchool(Composite parent, int hSpan, int vSpan){
		_groupResearch = new Group(parent,SWT.NONE);
		_groupResearch.setText("Research Level");
		_groupResearch.setFont(D3View.FONT_TAHOMA_10_BOLD);

		// Five columns match the four buttons plus one label added per school, so each school
		// fills exactly one grid row.
		GridLayout gridLayout = new GridLayout(5, false);
		gridLayout.horizontalSpacing = 2;
		_groupResearch.setLayout(gridLayout);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, hSpan, vSpan);
		_groupResearch.setLayoutData(gridData);
		
		_mapSchool2Label = new HashMap<String,Label>();
		for (ISchool magicSchool : D3Controller.getInstance().getGrimoire().getSchools()) {
			// Captured by the four listeners below, so each row's buttons act only on their own
			// school.
			final String magicSchoolId = magicSchool.getId();
			
			Button _buttonHome = newButton(_groupResearch, D3ImageCache.getInstance().getImageUI("bfrewind"));
			Button _buttonMinus = newButton(_groupResearch, D3ImageCache.getInstance().getImageUI("brewind"));
			Button _buttonPlus = newButton(_groupResearch, D3ImageCache.getInstance().getImageUI("bforward"));
			Button _buttonEnd = newButton(_groupResearch, D3ImageCache.getInstance().getImageUI("bfforward"));
			
			Label label = new Label(_groupResearch, SWT.SHADOW_IN);
			label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
			_mapSchool2Label.put(magicSchoolId, label);
			// Passing false only sets the initial text; the view's school filter is left unchanged
			// while the group is being built.
			updateLabel(magicSchoolId, false);
			
			_buttonHome.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					firstLevel(magicSchoolId);
				}
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});
			
			_buttonMinus.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					downLevel(magicSchoolId);
				}
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});
			
			_buttonPlus.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					upLevel(magicSchoolId);
				}
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {}
			});
			
			_buttonEnd.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					lastLevel(magicSchoolId);
				}
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});
        }
		
		_groupResearch.pack();
	}
	
	private Button newButton(Composite parent, Image image){
		Button button = new Button(parent, SWT.PUSH);
		button.setLayoutData(new GridData(16, 16));
		button.setImage(image);
		return button;
	}

	/**
	 * Steps down one level at a time while canDownLevel allows it, e.g. from the third level two
	 * downLevel calls reach the first; the label and filter are refreshed once, after the loop.
	 */
	private void firstLevel(final String magicSchoolId) {
		IResearch research = D3Controller.getInstance().getResearch();
		while(research.canDownLevel(magicSchoolId))
			research.downLevel(magicSchoolId);
		updateLabel(magicSchoolId, true);
	}

	private void downLevel(final String magicSchoolId) {
		D3Controller.getInstance().getResearch().downLevel(magicSchoolId);
		updateLabel(magicSchoolId, true);
	}

	private void upLevel(final String magicSchoolId) {
		D3Controller.getInstance().getResearch().upLevel(magicSchoolId);
		updateLabel(magicSchoolId, true);
	}

	/**
	 * Mirror of firstLevel: steps up while canUpLevel allows it, then refreshes the label and
	 * filter once.
	 */
	private void lastLevel(final String magicSchoolId) {
		IResearch research = D3Controller.getInstance().getResearch();
		while(research.canUpLevel(magicSchoolId))
			research.upLevel(magicSchoolId);
		updateLabel(magicSchoolId, true);
	}
	
	/**
	 * With update true the new level is also pushed into the view's school filter; with false only
	 * the label text changes.
	 */
	private void updateLabel(String schoolId, boolean update){
		ISchoolLevel schoolLevel = D3Controller.getInstance().getResearch().getCurrentLevel(schoolId);
		Label label = _mapSchool2Label.get(schoolId);
		// Two leading spaces keep the text away from the last button; pack then resizes the label
		// to fit the new name.
		label.setText("  " + schoolLevel.getName());
        label.pack();
		if(update)
			D3View.getInstance().changeSchoolFilter(schoolId, schoolLevel);
	}
		
}
