/*
 * Starts the SWT application. The constructor registers this object as the project's file loader.
 * startShell then builds a six-column window, fills it with ten group widgets while a wait dialog
 * is open, and runs the event loop until the window closes. Relative resource paths resolve
 * against the working directory.
 */
package com.ap.d3;

import com.ap.d3.ui.dialog.UIWaitDialog;
import com.ap.d3.ui.group.GroupEffect;
import com.ap.d3.ui.group.GroupItem;
import com.ap.d3.ui.group.GroupItemCategory;
import com.ap.d3.ui.group.GroupItemList;
import com.ap.d3.ui.group.GroupItemType;
import com.ap.d3.ui.group.GroupPath;
import com.ap.d3.ui.group.GroupSchool;
import com.ap.d3.ui.group.GroupSpell;
import com.ap.d3.ui.group.GroupSpellList;
import com.ap.d3.ui.group.GroupSpellType;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class D3Main implements IFileLoader {
	
	private Shell _shell;
	
	public D3Main() {
		// Must run before anything asks D3Project for its file loader, which is why main
		// constructs this object before calling startShell.
		D3Project.initInstance(this);
	}
	
	@Override
	public ImageDescriptor getImageDescriptor(String path) {
		return ImageDescriptor.createFromFile(null, getAbsolutePath(path));
	}
	
	@Override
	public String getAbsolutePath(String sRelPath) {
		// Plain concatenation: with user.dir set to /work and resources/a.xml, the result is
		// /work/resources/a.xml.
		return System.getProperty("user.dir")+"/"+sRelPath;
	}
	
	@Override
	public Display getDisplay() {
		// Only valid after startShell has created the shell; earlier calls fail on the null field.
		return _shell.getDisplay(); 
	}
	
	public void startShell() {
		Display display = new Display();
		_shell = new Shell(display);
		
		GridLayout layout = new GridLayout(6, true);
		_shell.setLayout(layout);
		
		UIWaitDialog waitDialog = UIWaitDialog.Factory.getDefaultDialog(_shell);
		waitDialog.open();
		
		new GroupSpellList(_shell, 2, 1);
		new GroupPath(_shell, 2, 1);
		new GroupItemList(_shell, 2, 1);
		new GroupSpell(_shell, 2, 2);
		new GroupSchool(_shell, 1, 1);
		new GroupItemCategory(_shell, 1, 1);
		new GroupItem(_shell, 2, 2);
		new GroupSpellType(_shell, 1, 1);
		new GroupItemType(_shell, 1, 1);
		new GroupEffect(_shell, 2, 1);
		
		waitDialog.close();
		
		_shell.setText("Dominions 3 - Magics reference browser");
		_shell.pack();
		_shell.open();
		
		while (!_shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		display.dispose();
	}

	public static void main(String[] args) {
		try {
			D3Main d3Main = new D3Main();
			d3Main.startShell();
		}
		catch (Exception e) {
			e.printStackTrace(System.out);
			System.out.println(e.getMessage());
			// A failed start exits with status 1.
			System.exit(1);
		}
	}

}
