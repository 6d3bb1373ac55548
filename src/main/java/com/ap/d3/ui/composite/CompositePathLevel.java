package com.ap.d3.ui.composite;

import com.ap.d3.controller.D3Controller;
import com.ap.tools.image.D3ImageCache;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Row of up to nbChild copies of one path's icon. update(n) shows the first n icons and blanks the
 * rest.
 */
public class CompositePathLevel {

	private Composite _composite;

	// Elements
	private Label[] _labels;

	// Contents
	private int _iMaxChild;
	private Image _image;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 * @param pathId
	 * @param nbChild
	 */
	public CompositePathLevel(Composite parent, String pathId, int nbChild) {

		// Create composite
		_composite = new Composite(parent, 16);
		GridLayout gridLayoutGems = new GridLayout(nbChild, false);
		gridLayoutGems.marginBottom = 0;
		gridLayoutGems.marginHeight = 0;
		gridLayoutGems.marginLeft = 0;
		gridLayoutGems.marginRight = 0;
		gridLayoutGems.marginTop = 0;
		gridLayoutGems.marginWidth = 0;
		_composite.setLayout(gridLayoutGems);
		GridData gdGemsPaths = new GridData(SWT.FILL, SWT.CENTER, true, false);
		_composite.setLayoutData(gdGemsPaths);

		// Init contents
		_iMaxChild = nbChild;
		// The icon is looked up once here, so the path is fixed for this composite's lifetime.
		_image = D3ImageCache.getInstance().getImagePath(D3Controller.getInstance().getGrimoire().getPath(pathId), 16);

		// Create elements
		_labels = new Label[_iMaxChild];
		for (int i = 0; i < _iMaxChild; i++) {
			_labels[i] = new Label(_composite, SWT.NONE);
			GridData gdLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false);
			_labels[i].setLayoutData(gdLevel);
		}
	}

	/**
	 * Resets the path level composite.
	 */
	public void reset() {
		for (int i = 0; i < _labels.length; i++) {
			resetLabel(_labels[i]);
		}
		_composite.pack();
	}

	/**
	 * Updates the path level composite.
	 * 
	 * @param value
	 */
	public void update(int value) {
		// Zero clears every icon. Values above nbChild show all icons, and negative values blank
		// them all. With nbChild 5 and value 3, slots 0 to 2 show the icon and slots 3 and 4 are
		// blank.
		if (value == 0) {
			reset();
			return;
		}
		for (int i = 0; i < _iMaxChild; i++) {
			if (i < value) {
				displayLabel(_labels[i]);
			} else {
				resetLabel(_labels[i]);
			}
		}
		_composite.pack();
	}

	/**
	 * Sets a label to its default value.
	 * 
	 * @param l
	 */
	private void resetLabel(Label l) {
		l.setText("");
		l.setImage(null);
		// Forces pending repaints of the label to run now instead of waiting for the event loop.
		l.update();
	}

	/**
	 * Displays a path level to the user.
	 * 
	 * @param l
	 */
	private void displayLabel(Label l) {
		l.setText("");
		l.setImage(_image);
		l.update();
	}
}
