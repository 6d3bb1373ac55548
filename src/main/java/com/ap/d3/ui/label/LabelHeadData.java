/*
 * Adds a bold heading, then a value label, to one parent in that order; afterwards only the value
 * is reset or updated.
 */
package com.ap.d3.ui.label;

import org.eclipse.swt.widgets.Composite;

public class LabelHeadData {

	private LabelData  _labelData;
	
	public LabelHeadData(Composite parent, String sHead) {
		new LabelHead(parent, sHead);
		_labelData = new LabelData(parent);
	}
	
	public void reset() {
		_labelData.reset();
	}

	public void update(String sValue) {
		_labelData.updateText(sValue);
	}
	
}
