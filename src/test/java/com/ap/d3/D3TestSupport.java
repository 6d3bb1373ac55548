package com.ap.d3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Starts the program once per JVM, the way D3Main.main does, on its own UI thread, and drives its
 * widgets. Every test shares that one window and the singletons behind it, so a test puts back
 * what it changes.
 */
public class D3TestSupport {

	/** Texts of the shells that were open while paths.xml was being resolved. */
	public static final List<String> SHELLS_WHILE_LOADING = new ArrayList<String>();

	private static volatile Display _display;
	private static Thread _ui;
	private static Shell _shell;

	public static synchronized Shell start() throws Exception {
		if (_ui == null) {
			_ui = new Thread(() -> {
				D3Main main = new D3Main();
				final IFileLoader loader = D3Project.getInstance().getFileLoader();
				// Pass-through loader that notes the open shells when the data starts to load.
				D3Project.initInstance(new IFileLoader() {
					public ImageDescriptor getImageDescriptor(String path) {
						return loader.getImageDescriptor(path);
					}
					public String getAbsolutePath(String sRelPath) {
						if (sRelPath.endsWith("paths.xml")) {
							_display = Display.getCurrent();
							for (Shell s : Display.getCurrent().getShells()) {
								SHELLS_WHILE_LOADING.add(s.getText());
							}
						}
						return loader.getAbsolutePath(sRelPath);
					}
					public Display getDisplay() {
						return loader.getDisplay();
					}
				});
				try {
					main.startShell();
				} catch (Throwable t) {
					// As in D3Main.main, a failed start ends the JVM, which fails the run.
					t.printStackTrace();
					System.exit(1);
				}
			}, "D3Main UI");
			_ui.setDaemon(true);
			_ui.start();
		}
		for (int i = 0; i < 600 && _display == null; i++) {
			Thread.sleep(100);
		}
		// The main shell counts as started once it shows, with its title set.
		for (int i = 0; i < 600 && _shell == null; i++) {
			_display.syncExec(() -> {
				for (Shell s : _display.getShells()) {
					if (s.isVisible() && s.getText().endsWith("Magics reference browser")) _shell = s;
				}
			});
			if (_shell == null) Thread.sleep(100);
		}
		return _shell;
	}

	/** Runs the body on the UI thread and rethrows on this one what it throws. */
	public static void ui(Runnable body) throws Exception {
		start();
		final Throwable[] failure = new Throwable[1];
		_display.syncExec(() -> {
			try {
				body.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		if (failure[0] instanceof Error) throw (Error) failure[0];
		if (failure[0] != null) throw (Exception) failure[0];
	}

	public static Group group(String title) {
		for (Control c : _shell.getChildren()) {
			if (c instanceof Group && ((Group) c).getText().equals(title)) return (Group) c;
		}
		throw new AssertionError("no group " + title);
	}

	/** The group that holds a label with this text, such as the spell panel's "Spell :". */
	public static Group panel(String head) {
		for (Control c : _shell.getChildren()) {
			if (c instanceof Group && indexOfLabel((Group) c, head) >= 0) return (Group) c;
		}
		throw new AssertionError("no panel with " + head);
	}

	/** Text of the value label that follows a heading label. */
	public static String value(Composite parent, String head) {
		return ((Label) parent.getChildren()[indexOfLabel(parent, head) + 1]).getText();
	}

	/** The cells of the path or gem row that follows a heading. */
	public static Composite[] cells(Group panel, String head) {
		Control[] children = panel.getChildren();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof Label && ((Label) children[i]).getText().equals(head)) {
				Control[] cells = ((Composite) children[i + 1]).getChildren();
				return Arrays.copyOf(cells, cells.length, Composite[].class);
			}
		}
		throw new AssertionError(head);
	}

	/** The check box before the label with this text. */
	public static Button check(Group group, String text) {
		return (Button) group.getChildren()[indexOfLabel(group, text) - 1];
	}

	private static int indexOfLabel(Composite parent, String text) {
		Control[] children = parent.getChildren();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof Label && ((Label) children[i]).getText().trim().equals(text)) return i;
		}
		return -1;
	}

	public static <T extends Control> T child(Composite parent, Class<T> type) {
		for (Control c : parent.getChildren()) {
			if (type.isInstance(c)) return type.cast(c);
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	public static void choose(Group group, String hierarchy) {
		Combo combo = child(group, Combo.class);
		combo.select(combo.indexOf(hierarchy));
		combo.notifyListeners(SWT.Selection, new Event());
	}

	public static void click(Button button) {
		if ((button.getStyle() & SWT.CHECK) != 0) button.setSelection(!button.getSelection());
		button.notifyListeners(SWT.Selection, new Event());
	}

	public static List<String> texts(TreeItem[] items) {
		List<String> result = new ArrayList<String>();
		for (TreeItem item : items) result.add(item.getText());
		return result;
	}

	public static TreeItem item(TreeItem[] items, String text) {
		for (TreeItem item : items) {
			if (item.getText().equals(text)) return item;
		}
		throw new AssertionError("no tree item " + text);
	}

	/** Expands a node as a click on its arrow does, and returns its children. */
	public static TreeItem[] expand(Tree tree, TreeItem item) {
		Event e = new Event();
		e.item = item;
		tree.notifyListeners(SWT.Expand, e);
		item.setExpanded(true);
		return item.getItems();
	}

	public static void select(Tree tree, TreeItem item) {
		tree.setSelection(item);
		Event e = new Event();
		e.item = item;
		tree.notifyListeners(SWT.Selection, e);
	}
}
