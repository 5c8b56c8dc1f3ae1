/*
 * Click listener that just dismisses the AlertHelper dialog; unlike the callback variants, no user
 * callback is invoked.
 */
package com.valdafen.xloan.widget;

import android.view.View;

class DismissClickListenerD implements View.OnClickListener {
	final AlertHelper.CustomDialogBuilder builder;
	final AlertHelper dialog;

	DismissClickListenerD(AlertHelper.CustomDialogBuilder builder, AlertHelper dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
