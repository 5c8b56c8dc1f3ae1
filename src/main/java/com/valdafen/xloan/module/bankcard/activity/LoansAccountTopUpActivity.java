/*
 * Shows the top-up screen. onCreate inflates the shared frame-container layout and commits a new
 * LoansAccountTopUpFragment into R.id.frame_container. The fragment carries the logic, and
 * refreshOnResume is empty.
 */
package com.valdafen.xloan.module.bankcard.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.bankcard.fragment.LoansAccountTopUpFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class LoansAccountTopUpActivity extends BaseActivity {

	private LoansAccountTopUpFragment fragment;

	private static final String TAG = LoansAccountTopUpActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.default_frame_container);

		fragment = new LoansAccountTopUpFragment();

		FragmentTransaction tr = getSupportFragmentManager().beginTransaction();

		// replace drops any fragment already in R.id.frame_container, so the container holds only
		// this top-up fragment.
		tr.replace(R.id.frame_container, fragment);

		tr.commit();
	}

	@Override
	protected void refreshOnResume() {
	}

}
