/*
 * Shows the signing screen. onCreate inflates the shared frame-container layout and commits a new
 * LoansSigningFragment into R.id.frame_container. The fragment does the work, and refreshOnResume
 * is empty.
 */
package com.valdafen.xloan.module.bankcard.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.bankcard.fragment.LoansSigningFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class LoansSigningActivity extends BaseActivity {

	private LoansSigningFragment fragment;

	private static final String TAG = LoansSigningActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.default_frame_container);

		fragment = new LoansSigningFragment();

		FragmentTransaction tr = getSupportFragmentManager().beginTransaction();

		// replace leaves this fragment as the only one in R.id.frame_container, removing anything
		// that was there before.
		tr.replace(R.id.frame_container, fragment);

		tr.commit();
	}

	@Override
	protected void refreshOnResume() {
	}

}
