/*
 * Labels effects in a JFace viewer by their name and gives them no image. Elements that are not
 * IEffect get a null label.
 */
package com.ap.d3.ui.content.effect;

import com.ap.d3.fwk.model.IEffect;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class EffectLabelProvider extends LabelProvider implements ILabelProvider {

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public String getText(Object element) {
		if ( element instanceof IEffect ) {
			IEffect effect = (IEffect) element;
			return effect.getName();
			
		}
		return null;
	}

}
