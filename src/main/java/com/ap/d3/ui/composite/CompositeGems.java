/*
 * Lays out a fixed number of CompositeGem slots in one row, one column per slot, and spreads an
 * IPathLevel array across them in order.
 */
package com.ap.d3.ui.composite;

import com.ap.d3.fwk.model.IPathLevel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class CompositeGems {

	private Composite _composite;

	// Elements
	private CompositeGem[] _composites;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 * @param nbChild
	 */
	public CompositeGems(Composite parent, int nbChild) {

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
		GridData gdGemsPaths = new GridData(SWT.LEFT, SWT.FILL, true, false);
		_composite.setLayoutData(gdGemsPaths);

		// Create elements
		_composites = new CompositeGem[nbChild];
		for (int i = 0; i < nbChild; i++) {
			_composites[i] = new CompositeGem(_composite);
		}
	}

	/**
	 * Resets the gem composite.
	 */
	public void reset() {
		for (int i = 0; i < _composites.length; i++) {
			_composites[i].reset();
		}
		_composite.pack();
	}

	/**
	 * Updates the gem composite.
	 * 
	 * @param pathLevels
	 */
	public void update(IPathLevel[] pathLevels) {
		if (pathLevels == null) {
			reset();
			return;
		}
		// Slots are filled by index, and any slot past the end of the array is cleared, so gems
		// left from a longer earlier array disappear. For example, with 3 slots and an array of 2,
		// slots 0 and 1 show the levels and slot 2 is reset. Entries beyond the slot count are not
		// shown.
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
