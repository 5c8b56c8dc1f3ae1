/*
 * Handles taps on the list's add-card row. It reads the adapter's scene, card list, activity and
 * top-up bean at click time, so it always sees the adapter's current state.
 */
package com.valdafen.xloan.module.bankcard.adapter;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.Urls;

class AddCardClickListener implements View.OnClickListener {

	final BankCardListAdapter adapter;

	AddCardClickListener(BankCardListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		// In scene 6, Urls.Counter.count becomes 2 when at least one card is already listed, or 1
		// when the list is empty. The empty-bind screen then opens with the top-up bean. Any other
		// scene opens the plain bind screen with the scene alone.
		if (adapter.scene == 6) {
			if (adapter.bankCards.size() > 0) {
				Urls.Counter.count = 2;
			} else {
				Urls.Counter.count = 1;
			}
			ActivityNavigator.startBindBankCardEmpty(adapter.activity, adapter.topUpBean,
					adapter.scene);
		} else {
			ActivityNavigator.startBindBankCard(adapter.activity, adapter.scene);
		}
	}

}
