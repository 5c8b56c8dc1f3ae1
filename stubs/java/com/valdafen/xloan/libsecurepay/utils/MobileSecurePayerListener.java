// Part of the billing stand-in for LianLian's secure-pay call: "next" closes the pay form, closing it answers the caller.
package com.valdafen.xloan.libsecurepay.utils;

import android.content.DialogInterface;
import android.view.View;

class MobileSecurePayerListener implements View.OnClickListener, DialogInterface.OnDismissListener
{
	final MobileSecurePayer payer;

	MobileSecurePayerListener(MobileSecurePayer payer)
	{
		this.payer = payer;
	}

	@Override
	public void onClick(View v)
	{
		payer.dialog.dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		payer.answer();
	}
}
