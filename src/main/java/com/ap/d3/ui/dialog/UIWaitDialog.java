/*
 * Wraps a JFace information dialog that has no buttons and does not block, to serve as a wait
 * notice. Callers get one through the nested Factory, call open() before slow work and must call
 * close() afterwards, because the user has no button to dismiss it.
 */
package com.ap.d3.ui.dialog;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class UIWaitDialog {

	private MessageDialog _msgDialog;

	private UIWaitDialog(Shell shell, String msg) {
		_msgDialog = new MessageDialog(shell, "D3 Magic Reference Browser", null, msg, MessageDialog.INFORMATION, new String[0], -1);
		// Without this, open() would wait until the dialog closed, and the caller could never
		// reach close().
		_msgDialog.setBlockOnOpen(false);
	}


	public static class Factory {

		public static UIWaitDialog getDefaultDialog(Shell shell) {
			// default message
			return new UIWaitDialog(shell, "Please wait...");
		}

		public static UIWaitDialog getWaitDialog(Shell shell, String msg) {
			return new UIWaitDialog(shell, msg);
		}
	}


	public void open() {
		_msgDialog.open();
	}

	public void close() {
		_msgDialog.close();
	}
}
