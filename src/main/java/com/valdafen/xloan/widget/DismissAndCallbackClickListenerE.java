/*
 * Button click listener that dismisses the AlertHelper dialog and then hands the click to the
 * builder's clickListener.
 */
package com.valdafen.xloan.widget;

import android.view.View;

class DismissAndCallbackClickListenerE implements View.OnClickListener {
	final AlertHelper.CustomDialogBuilder builder;
	final AlertHelper dialog;

	DismissAndCallbackClickListenerE(AlertHelper.CustomDialogBuilder builder, AlertHelper dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The callback is optional; a null listener means the click only closes the dialog.
		if (builder.clickListener != null) {
			builder.clickListener.onClick(v);
		}
	}
}
