/*
 * Key listener for dialogs that blocks closing with the back key while leaving every other key to
 * the dialog's normal handling.
 */
package com.valdafen.xloan.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {
	final AlertHelper.CustomDialogBuilder builder;

	DialogBackKeyListener(AlertHelper.CustomDialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// swallow the back key so the dialog stays open
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return true;
		}
		// Returning false also lets auto-repeated back events, with a nonzero repeat count, reach
		// the dialog's default handling.
		return false;
	}
}
