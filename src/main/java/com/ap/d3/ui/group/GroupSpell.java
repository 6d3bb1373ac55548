/*
 * Shows the details of one spell in a two-column group: head labels paired with values for name,
 * school and fatigue, composites for paths and gem cost, and a wrapped description. The
 * constructor registers the instance with D3View. After that, update takes either a spell or null
 * and fills or clears every field.
 */
package com.ap.d3.ui.group;

import com.ap.d3.fwk.model.ISpell;
import com.ap.d3.ui.D3View;
import com.ap.d3.ui.composite.CompositeGems;
import com.ap.d3.ui.composite.CompositePaths;
import com.ap.d3.ui.label.LabelHead;
import com.ap.d3.ui.label.LabelHeadData;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class GroupSpell {
	
	/*
	 * UI
	 */
	private Group _groupSpell;
	private LabelHeadData _labelName;
	private LabelHeadData _labelSchool;
	private LabelHeadData _labelFatigue;
	private CompositePaths _compositePaths;
	private CompositeGems _compositeGems;
	private Label _labelDescription;
	
	public GroupSpell(Composite parent, int hSpan, int vSpan){
		_groupSpell = new Group(parent,SWT.NONE);
		// Creation order sets the order of cells in the two-column grid set below, so reordering
		// these lines moves the fields.
		_labelName = new LabelHeadData(_groupSpell,"Spell :");
		_labelSchool = new LabelHeadData(_groupSpell,"School :");
		_labelFatigue = new LabelHeadData(_groupSpell,"Fatigue :");
		new LabelHead(_groupSpell,"Path :");
		_compositePaths = new CompositePaths(_groupSpell,2);
		new LabelHead(_groupSpell,"Gem Cost :");
		_compositeGems = new CompositeGems(_groupSpell,1);
		_labelDescription = new Label(_groupSpell, SWT.WRAP);
		// Spans both columns and grabs the spare vertical space, so long descriptions wrap beneath
		// the fields.
		_labelDescription.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 2, 1));
		
		_groupSpell.setText("Spell");
		_groupSpell.setFont(D3View.FONT_TAHOMA_10_BOLD);
		_groupSpell.setLayout(new GridLayout(2,false));
		_groupSpell.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,hSpan,vSpan));

		D3View.getInstance().registerGroupSpell(this);
	}
	
	/**
	 * Null resets every field and puts a prompt into the group title. A spell fills each field,
	 * showing a fallback text when it has no school and resetting the gem composite when
	 * getGemCost returns null.
	 */
	public void update(ISpell spell){
        if(spell == null){
        	_labelName.reset();
        	_labelSchool.reset();
        	_labelFatigue.reset();
        	_labelDescription.setText("");
        	_compositePaths.reset();
        	_compositeGems.reset();
        	_groupSpell.setText("Please select a spell");
        }else{
        	_labelName.update(spell.getName());
        	_labelFatigue.update(spell.getFatigue()+"");
        	_labelDescription.setText(spell.getDescription());
        	if(spell.hasSchool())
        		_labelSchool.update(spell.getSchoolLevel().getName());
        	else
        		_labelSchool.update("Not assigned to a magic school.");
        	_compositePaths.update(spell.getPathLevels());
        	if(spell.getGemCost() != null)
        		_compositeGems.update(spell.getGemCost());
        	else
        		_compositeGems.reset();
        	_groupSpell.setText(spell.getName());
        }
        // Forces pending paints to run now, so the new texts appear at once.
        _labelDescription.update();
        _groupSpell.update();
	}
}
