/*
 * Shows the bound-card list. onCreate inflates the shared frame-container layout and commits a new
 * BindBankCardListFragment into R.id.frame_container. The fragment does the work, and
 * refreshOnResume is empty.
 */
package com.valdafen.xloan.module.bankcard.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.bankcard.fragment.BindBankCardListFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class BindBankCardListActivity extends BaseActivity {

	private BindBankCardListFragment fragment;

	private static final String TAG = BindBankCardListActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Setting the layout first is required, because the transaction below looks up
		// R.id.frame_container in it.
		setContentView(R.layout.default_frame_container);

		fragment = new BindBankCardListFragment();

		FragmentTransaction tr = getSupportFragmentManager().beginTransaction();

		tr.replace(R.id.frame_container, fragment);

		tr.commit();
	}

	@Override
	protected void refreshOnResume() {
	}

}
