/*
 * Shows one path level as a pair of labels: the path's image at size 14 on the left and the
 * numeric level beside it. It blanks itself on reset or on a null level. After each change it
 * packs the labels and the composite again, so the pair resizes to its content.
 */
package com.ap.d3.ui.composite;

import com.ap.d3.model.magic.PathLevel;
import com.ap.tools.image.D3ImageCache;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class CompositePath {

	private Composite _composite;

	// Elements
	private Label _lValue;
	private Label _lImage;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	public CompositePath(Composite parent) {

		// Create composite
		_composite = new Composite(parent, 16);
		GridLayout gridLayoutGems = new GridLayout(2, false);
		gridLayoutGems.marginBottom = 0;
		gridLayoutGems.marginHeight = 0;
		gridLayoutGems.marginLeft = 0;
		gridLayoutGems.marginRight = 0;
		gridLayoutGems.marginTop = 0;
		gridLayoutGems.marginWidth = 0;
		// A two-pixel gap keeps the level number from touching the image.
		gridLayoutGems.horizontalSpacing = 2;
		_composite.setLayout(gridLayoutGems);
		GridData gdGemsPaths = new GridData(SWT.LEFT, SWT.FILL, false, false);
		_composite.setLayoutData(gdGemsPaths);

		// Create elements
		_lImage = new Label(_composite, SWT.WRAP);
		GridData gdlImage = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		_lImage.setLayoutData(gdlImage);

		_lValue = new Label(_composite, SWT.WRAP);
		GridData gdlValue = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		_lValue.setLayoutData(gdlValue);
	}

	/**
	 * Resets the path composite.
	 */
	public void reset() {
		_lValue.setText("");
		_lValue.pack();
		_lImage.setImage(null);
		_lImage.pack();
		_composite.pack();
	}

	/**
	 * Updates the path composite.
	 * 
	 * @param pathLevel
	 */
	public void update(PathLevel pathLevel) {
		if (pathLevel == null) {
			reset();
			return;
		}
		// Concatenating with an empty string turns the level into text, so level 3 shows as "3".
		_lValue.setText(pathLevel.getLevel() + "");
		_lValue.pack();
		_lImage.setImage(D3ImageCache.getInstance().getImagePath(pathLevel.getPath(), 14));
		_lImage.pack();
		_composite.pack();
	}
}
