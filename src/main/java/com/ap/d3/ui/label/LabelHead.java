/*
 * Creates a bold heading label that stays left-aligned at its natural width instead of stretching
 * across its grid cell.
 */
package com.ap.d3.ui.label;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class LabelHead {

	/**
	 * One font, built on the display current when this class loads, is shared by every heading
	 * label.
	 */
	private final static Font  FONT_TAHOMA_8_BOLD = new Font(Display.getCurrent(), "Tahoma", 8, SWT.BOLD);
	
	private Label _label;

	public LabelHead(Composite parent, String text) {
		_label = new Label(parent, SWT.NONE);
		_label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		_label.setText(text);
		_label.setFont(FONT_TAHOMA_8_BOLD); 		
	}

}
