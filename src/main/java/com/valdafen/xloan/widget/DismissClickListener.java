/*
 * Click listener that closes the AlertHelper dialog and does nothing else; unlike the callback
 * variants, no user listener runs.
 */
package com.valdafen.xloan.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final AlertHelper.CustomDialogBuilder builder;
	final AlertHelper dialog;

	DismissClickListener(AlertHelper.CustomDialogBuilder builder, AlertHelper dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
