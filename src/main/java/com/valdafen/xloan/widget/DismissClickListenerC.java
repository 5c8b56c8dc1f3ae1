/*
 * Click listener that closes the AlertHelper dialog and nothing more; unlike the callback
 * variants, no listener is forwarded.
 */
package com.valdafen.xloan.widget;

import android.view.View;

class DismissClickListenerC implements View.OnClickListener {
	final AlertHelper.CustomDialogBuilder builder;
	final AlertHelper dialog;

	DismissClickListenerC(AlertHelper.CustomDialogBuilder builder, AlertHelper dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
