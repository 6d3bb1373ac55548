/*
 * Wraps one SWT label whose text can later be replaced or cleared, with each change redrawn at
 * once; a null text clears it like reset.
 */
package com.ap.d3.ui.label;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class LabelData {

	private Label _label;
	
	public LabelData(Composite parent) {
		_label = new Label(parent, SWT.NONE);
		// The label fills the width and takes extra horizontal space.
		_label.setLayoutData(new GridData(SWT.FILL, SWT.DEFAULT, true, false));
	}

	public LabelData(Composite parent, String text) {
		_label = new Label(parent, SWT.NONE);
		// Unlike the one-argument constructor, this one centres the label vertically in its grid
		// cell.
		_label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_label.setText(text);
	}

	public void reset() {
		_label.setText("");
		// update() handles pending paint requests now, so the cleared text shows before the method
		// returns.
		_label.update();
	}

	public void updateText(String text) {
		if (text == null) {
			reset();
			return;
		}
		_label.setText(text);
		_label.update();
	}

}
