/*
 * Resolves relative resource paths and images, and supplies the SWT display the application uses.
 */
package com.ap.d3;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;

public interface IFileLoader {

	ImageDescriptor getImageDescriptor(String path);
	String getAbsolutePath(String sRelPath);
	Display getDisplay();
	
}
