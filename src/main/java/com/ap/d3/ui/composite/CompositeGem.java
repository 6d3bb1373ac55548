/*
 * Shows one path level as a compact row of two labels: the numeric level on the left and the gem
 * image for its path on the right. update fills both labels from an IPathLevel and reset blanks
 * them. After either call the labels and the composite are packed again, so the row shrinks or
 * grows to fit its new content.
 */
package com.ap.d3.ui.composite;

import com.ap.d3.fwk.model.IPathLevel;
import com.ap.tools.image.D3ImageCache;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class CompositeGem {

	private Composite _composite;

	// Elements
	private Label _lValue;
	private Label _lImage;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	public CompositeGem(Composite parent) {

		// Create composite
		_composite = new Composite(parent, 16);
		GridLayout gridLayoutGems = new GridLayout(2, false);
		gridLayoutGems.marginBottom = 0;
		gridLayoutGems.marginHeight = 0;
		gridLayoutGems.marginLeft = 0;
		gridLayoutGems.marginRight = 0;
		gridLayoutGems.marginTop = 0;
		gridLayoutGems.marginWidth = 0;
		gridLayoutGems.horizontalSpacing = 0;
		_composite.setLayout(gridLayoutGems);
		GridData gdGemsPaths = new GridData(SWT.LEFT, SWT.FILL, false, false);
		_composite.setLayoutData(gdGemsPaths);

		// Create elements
		_lValue = new Label(_composite, SWT.WRAP);
		GridData gdlValue = new GridData(SWT.RIGHT, SWT.DEFAULT, false, false);
		_lValue.setLayoutData(gdlValue);

		_lImage = new Label(_composite, SWT.WRAP);
		GridData gdlImage = new GridData(SWT.LEFT, SWT.DEFAULT, false, false);
		_lImage.setLayoutData(gdlImage);
	}

	/**
	 * Resets the gem composite.
	 */
	public void reset() {
		// The text is emptied and the image removed while the widgets stay in place, so the same
		// labels are reused on the next update.
		_lValue.setText("");
		_lValue.pack();
		_lImage.setImage(null);
		_lImage.pack();
		_composite.pack();
	}

	/**
	 * Updates the gem composite.
	 *
	 * @param pathLevel
	 */
	public void update(IPathLevel pathLevel) {
		// A null level is treated as an empty slot and cleared.
		if (pathLevel == null) {
			reset();
			return;
		}
		_lValue.setText(pathLevel.getLevel() + "");
		_lValue.pack();
		_lImage.setImage(D3ImageCache.getInstance().getImageGem(pathLevel.getPath()));
		_lImage.pack();
		_composite.pack();
	}
}
