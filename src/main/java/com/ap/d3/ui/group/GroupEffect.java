/*
 * Builds an "Effects" group holding two effect lists with a ">" and a "<" button between them. The
 * left list starts with every effect from the grimoire and the right list starts empty. Pressing
 * ">" moves the selected effect from the left list to the right one and adds it to the effect
 * filter in D3View. Pressing "<" moves it back and removes it from that filter. The right list
 * therefore shows the effects that are currently filtering.
 */
package com.ap.d3.ui.group;

import com.ap.d3.controller.D3Controller;
import com.ap.d3.fwk.model.IEffect;
import com.ap.d3.ui.D3View;
import com.ap.d3.ui.content.effect.EffectContentProvider;
import com.ap.d3.ui.content.effect.EffectLabelProvider;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class GroupEffect {

	private Group _groupEffect;
	private ListViewer _listViewer1;
	private ListViewer _listViewer2;


	public GroupEffect(Composite parent, int hSpan, int vSpan) {
		_groupEffect = new Group(parent, SWT.NONE);

		_listViewer1 = new ListViewer(_groupEffect, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		// The list spans two grid rows, so the middle column has room for both buttons, one in
		// each row.
		_listViewer1.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 2));
		_listViewer1.setContentProvider(new EffectContentProvider());
		_listViewer1.setLabelProvider(new EffectLabelProvider());
		_listViewer1.setInput(D3Controller.getInstance().getGrimoire().getEffects());

		Button _buttonGo = new Button(_groupEffect, SWT.PUSH);
		// The button sits at the bottom of the first row and "<" sits at the top of the second
		// row, so the two meet in the middle between the lists.
		_buttonGo.setLayoutData(new GridData(SWT.CENTER, SWT.BOTTOM, false, true));
		_buttonGo.setText(">");
		_buttonGo.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				addEffect();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				return;
			}
		});

		_listViewer2 = new ListViewer(_groupEffect, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		_listViewer2.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 2));
		_listViewer2.setContentProvider(new EffectContentProvider());
		_listViewer2.setLabelProvider(new EffectLabelProvider());
		// The right list has no input; its entries come only from the add calls in addEffect and
		// removeEffect.
		_listViewer2.setInput(null);

		Button _buttonBack = new Button(_groupEffect, SWT.PUSH);
		_buttonBack.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, false, true));
		_buttonBack.setText("<");
		_buttonBack.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				removeEffect();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				return;
			}
		});

		_groupEffect.setText("Effects");
		_groupEffect.setFont(D3View.FONT_TAHOMA_10_BOLD);
		_groupEffect.setLayout(new GridLayout(3, false));
		_groupEffect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, hSpan, vSpan));
	}


	/**
	 * Both lists are created without SWT.MULTI, so the selection holds at most one effect and
	 * getFirstElement gets all of it.
	 */
	private void addEffect() {
		ISelection selection = _listViewer1.getSelection();
		if (selection.isEmpty()) {
			// no selection do nothing
			return;
		}
		if (selection instanceof StructuredSelection) {
			StructuredSelection strSelection = (StructuredSelection) selection;
			IEffect effect = (IEffect) strSelection.getFirstElement();

			// The effect goes into the right list before it is removed from the left one, and
			// D3View is told only after both lists are updated.
			_listViewer2.add(effect);
			_listViewer1.remove(effect);
			// add effect to filter
			D3View.getInstance().changeEffectFilter(effect, true);
		}
	}


	/**
	 * Mirrors addEffect: the selected effect returns to the left list and is switched off in the
	 * D3View filter.
	 */
	private void removeEffect() {
		ISelection selection = _listViewer2.getSelection();
		if (selection.isEmpty()) {
			// no selection do nothing
			return;
		}
		if (selection instanceof StructuredSelection) {
			StructuredSelection strSelection = (StructuredSelection) selection;
			IEffect effect = (IEffect) strSelection.getFirstElement();

			_listViewer1.add(strSelection.getFirstElement());
			_listViewer2.remove(strSelection.getFirstElement());
			// remove effect from filter
			D3View.getInstance().changeEffectFilter(effect, false);
		}
	}
}
