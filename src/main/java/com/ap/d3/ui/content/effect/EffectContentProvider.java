/*
 * Supplies a JFace list viewer with its elements. The viewer's input must be an array of IEffect,
 * which getElements returns as it is. inputChanged records the viewer as a ListViewer. dispose has
 * nothing to release.
 */
package com.ap.d3.ui.content.effect;

import com.ap.d3.fwk.model.IEffect;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Effect content provider
 * 
 */
public class EffectContentProvider implements IStructuredContentProvider {

    /** The list viewer. */
    protected ListViewer _listViewer;

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse
     * .jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // The cast throws ClassCastException if this provider is attached to a viewer that is not
        // a ListViewer.
        _listViewer = (ListViewer) viewer;

    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    @Override
    public void dispose() {
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java
     * .lang.Object)
     */
    @Override
    public Object[] getElements(Object inputElement) {
        // Input that is not an IEffect array fails this cast with ClassCastException, while a null
        // input returns null.
        return (IEffect[]) inputElement;
    }
}
