/*
 * Handles title-bar actions for the settlement screen. Only the "ID_BACK" item does anything: it
 * finishes the host activity, and every other id is ignored.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class LoansAccountSettlementTitleListener implements TitleBar.OnTitleItemActionListener
{
	final LoansAccountSettlementFragment fragment;

	LoansAccountSettlementTitleListener(LoansAccountSettlementFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onTitleItemAction(View v, String label, String id, String extra)
	{
		switch (id)
		{
		case "ID_BACK":
			fragment.activity.finish();
			break;
		}
	}
}
