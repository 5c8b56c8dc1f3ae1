/*
 * Shows the bank-card detail screen. onCreate inflates the shared frame-container layout and puts
 * a new BindBankCardInfoFragment in R.id.frame_container. The fragment does the screen's work, and
 * refreshOnResume is empty.
 */
package com.valdafen.xloan.module.bankcard.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.bankcard.fragment.BindBankCardInfoFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class BindBankCardInfoActivity extends BaseActivity {

	private BindBankCardInfoFragment fragment;

	private static final String TAG = BindBankCardInfoActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.default_frame_container);

		fragment = new BindBankCardInfoFragment();

		FragmentTransaction tr = getSupportFragmentManager().beginTransaction();

		// replace removes any fragment already in the container before adding this one, so the
		// container ends up holding only this instance.
		tr.replace(R.id.frame_container, fragment);

		tr.commit();
	}

	@Override
	protected void refreshOnResume() {
	}

}
