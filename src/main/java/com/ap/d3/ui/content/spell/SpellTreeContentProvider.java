/*
 * Feeds a JFace tree viewer from SpellTreeModel nodes by casting the input and each element to
 * SpellTreeModel and asking it for its children and parent, so the viewer's input must itself be a
 * node, such as the root.
 */
package com.ap.d3.ui.content.spell;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Spell tree content provider over SpellTreeModel nodes.
 */
public class SpellTreeContentProvider implements ITreeContentProvider {

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		return ((SpellTreeModel) parentElement).getChildren();
	}

	@Override
	public Object getParent(Object element) {
		return ((SpellTreeModel) element).getParent();
	}

	@Override
	public boolean hasChildren(Object element) {
		// Builds the full child array only to test its length, so a node whose getChildren is
		// empty shows no expand arrow.
		return getChildren(element).length > 0;
	}
}
