/*
 * Builds a narrow vertical pair of push buttons, up above down, that turn clicks into calls on an
 * IActionReceiver. The up button sends ACTION_PLUS and the down button sends ACTION_MINUS. Each
 * call carries the id given at construction, so one receiver can serve many pairs and tell them
 * apart by that id.
 */
package com.ap.d3.ui.composite;

import com.ap.d3.ui.actions.Action;
import com.ap.d3.ui.actions.IActionReceiver;
import com.ap.tools.image.D3ImageCache;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class CompositeButtonUpDown {

	private Composite _composite;

	// Elements
	private Button _bUp;
	private Button _bDown;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 * @param receiver
	 * @param id
	 * @param size
	 */
	public CompositeButtonUpDown(Composite parent, final IActionReceiver receiver, final String id, int size) {

		// Create composite
		_composite = new Composite(parent, 16);
		// A single column stacks the two buttons vertically, and the margins are zeroed with only
		// one pixel between the buttons, which keeps the pair compact.
		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginBottom = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginLeft = 0;
		gridLayout.marginRight = 0;
		gridLayout.marginTop = 0;
		gridLayout.marginWidth = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 1;
		_composite.setLayout(gridLayout);
		GridData gdComposite = new GridData(SWT.FILL, SWT.CENTER, false, false);
		_composite.setLayoutData(gdComposite);

		// Create buttons
		_bUp = new Button(_composite, SWT.PUSH);
		// Fixed hints give each button a 16 by 12 cell whatever space the composite offers.
		GridData gdbUp = new GridData();
		gdbUp.heightHint = 12;
		gdbUp.widthHint = 16;
		_bUp.setLayoutData(gdbUp);
		_bUp.setImage(D3ImageCache.getInstance().getImageUI("bup"));
		_bUp.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The receiver and id come from the constructor, which is why those parameters are
				// declared final.
				receiver.act(Action.ACTION_PLUS, id);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		_bDown = new Button(_composite, SWT.PUSH);
		GridData gdbDown = new GridData();
		gdbDown.heightHint = 12;
		gdbDown.widthHint = 16;
		_bDown.setLayoutData(gdbDown);
		_bDown.setImage(D3ImageCache.getInstance().getImageUI("bdown"));
		_bDown.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				receiver.act(Action.ACTION_MINUS, id);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}
}
