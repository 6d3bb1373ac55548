/*
 * Lays out a fixed number of CompositePath slots in one row that fills the available width, and
 * spreads a PathLevel array across them by index.
 */
package com.ap.d3.ui.composite;

import com.ap.d3.model.magic.PathLevel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class CompositePaths {

	private Composite _composite;

	// Elements
	private CompositePath[] _composites;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 * @param nbChild
	 */
	public CompositePaths(Composite parent, int nbChild) {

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
		GridData gdGemsPaths = new GridData(SWT.FILL, SWT.FILL, true, false);
		_composite.setLayoutData(gdGemsPaths);

		// Create elements
		_composites = new CompositePath[nbChild];
		for (int i = 0; i < nbChild; i++) {
			_composites[i] = new CompositePath(_composite);
		}
	}

	/**
	 * Resets the paths composite.
	 */
	public void reset() {
		for (int i = 0; i < _composites.length; i++) {
			_composites[i].reset();
		}
		_composite.pack();
	}

	/**
	 * Updates the paths composite.
	 * 
	 * @param pathLevels
	 */
	public void update(PathLevel[] pathLevels) {
		if (pathLevels == null) {
			reset();
			return;
		}
		// Each slot i shows pathLevels[i] when that entry exists and is reset otherwise, so a
		// shorter array clears leftover slots. With 4 slots and 1 path, slot 0 shows it and slots
		// 1 to 3 are emptied. A null entry inside the array also clears its slot, through
		// CompositePath.update.
		for (int i = 0; i < _composites.length; i++) {
			if (i < pathLevels.length) {
				_composites[i].update(pathLevels[i]);
			} else {
				_composites[i].reset();
			}
		}
		_composite.pack();
	}
}
