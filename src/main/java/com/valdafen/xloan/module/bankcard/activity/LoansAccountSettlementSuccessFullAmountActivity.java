/*
 * Shows the full-amount settlement result in a LoansAccountSettlementSuccessFullAmountFragment
 * inside R.id.frame_container. The screen is locked against the back key: onKeyDown consumes
 * KEYCODE_BACK without reaching super. The base class's gesture flag is also turned off. The only
 * way onward is whatever the fragment offers.
 */
package com.valdafen.xloan.module.bankcard.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.bankcard.fragment.LoansAccountSettlementSuccessFullAmountFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class LoansAccountSettlementSuccessFullAmountActivity extends BaseActivity {

	private LoansAccountSettlementSuccessFullAmountFragment fragment;

	private static final String TAG = LoansAccountSettlementSuccessFullAmountActivity.class
			.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.default_frame_container);

		// Disables the base gesture setting, which pairs with the back-key block below so this
		// result screen is not dismissed by the usual means.
		setGestureEnabled(false);

		fragment = new LoansAccountSettlementSuccessFullAmountFragment();

		FragmentTransaction tr = getSupportFragmentManager().beginTransaction();

		tr.replace(R.id.frame_container, fragment);

		tr.commit();
	}

	@Override
	protected void refreshOnResume() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key stops here because super is skipped, so Activity's default finish-on-back
		// never runs. Other key codes go through to super unchanged.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
