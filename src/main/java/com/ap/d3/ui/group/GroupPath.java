package com.ap.d3.ui.group;

import com.ap.d3.controller.D3Controller;
import com.ap.d3.fwk.model.IPath;
import com.ap.d3.model.magic.Magics;
import com.ap.d3.ui.D3View;
import com.ap.d3.ui.actions.Action;
import com.ap.d3.ui.actions.IActionReceiver;
import com.ap.d3.ui.composite.CompositeButtonUpDown;
import com.ap.d3.ui.composite.CompositePathLevel;
import com.ap.tools.image.D3ImageCache;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * One row per path: up/down buttons, path image and level display. The chosen levels are held in
 * Magics, which starts empty, and change on button presses.
 */
public class GroupPath implements IActionReceiver {

	private Group _groupPaths;
	private Map<String, CompositePathLevel> _mapPath2Labels;

	private Magics _magics;


	public GroupPath(Composite parent, int hSpan, int vSpan) {
		_groupPaths = new Group(parent, SWT.NONE);

		_groupPaths.setText("Magic Path");
		_groupPaths.setFont(D3View.FONT_TAHOMA_10_BOLD);
		// Three columns, matching the three widgets added for each path.
		_groupPaths.setLayout(new GridLayout(3, false));
		_groupPaths.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, hSpan, vSpan));

		_magics = Magics.Factory.getEmptyMagics();
		_mapPath2Labels = new HashMap<String, CompositePathLevel>();

		for (IPath path : D3Controller.getInstance().getGrimoire().getPaths()) {
			final String pathId = path.getId();
			new CompositeButtonUpDown(_groupPaths, this, pathId, 10);

			final Label labelPathImage = new Label(_groupPaths, SWT.BORDER);
			labelPathImage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
			labelPathImage.setImage(D3ImageCache.getInstance().getImagePathPic(path));

			CompositePathLevel cpp = new CompositePathLevel(_groupPaths, pathId, 12);
			_mapPath2Labels.put(pathId, cpp);
		}
	}


	/**
	 * pathId must be a path id registered in the constructor; any other id leaves update() with a
	 * null map entry.
	 */
	public void act(Action action, String pathId) {
		if (action.equals(Action.ACTION_PLUS)) {
			// plus 1 sur le path...
			if (_magics.getPathLevel(pathId).getLevel() < 12) {
				_magics.upPath(pathId);
				// update only the appropriate label and refresh...
				update(pathId);
			}
		} else if (action.equals(Action.ACTION_MINUS)) {
			// minus 1 sur le path...
			_magics.downPath(pathId);
			// update only the appropriate label and refresh...
			update(pathId);
		}
	}


	private void update(String pathId) {
		CompositePathLevel cpp = _mapPath2Labels.get(pathId);
		// Every change sends the whole Magics to D3View, not just the changed path.
		cpp.update(_magics.getPathLevel(pathId).getLevel());
		// notify others with the new set of Magics...
		D3View.getInstance().changePathFilter(_magics);
	}

}
