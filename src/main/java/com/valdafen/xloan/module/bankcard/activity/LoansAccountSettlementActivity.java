/*
 * Shows the settlement screen. onCreate inflates the shared frame-container layout and commits a
 * new LoansAccountSettlementFragment into R.id.frame_container. refreshOnResume is empty.
 */
package com.valdafen.xloan.module.bankcard.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.bankcard.fragment.LoansAccountSettlementFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class LoansAccountSettlementActivity extends BaseActivity {

	private LoansAccountSettlementFragment fragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The container id used by replace must exist in this layout before the transaction runs.
		setContentView(R.layout.default_frame_container);

		fragment = new LoansAccountSettlementFragment();

		FragmentTransaction tr = getSupportFragmentManager().beginTransaction();

		tr.replace(R.id.frame_container, fragment);

		tr.commit();
	}

	@Override
	protected void refreshOnResume() {
	}

}
