/*
 * Hosts MyLoansListEmptyFragment in frame_container. That fragment requests the loans and then
 * swaps in a list or no-list fragment in the same container.
 */
package com.valdafen.xloan.module.myloans.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.myloans.fragment.MyLoansListEmptyFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class MyLoansListActivity extends BaseActivity {

	private MyLoansListEmptyFragment fragment;

	@Override
	protected void refreshOnResume() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_frame_container);
		// savedInstanceState is not checked, so every onCreate, a recreation included, creates a
		// fresh fragment for the container.
		fragment = new MyLoansListEmptyFragment();
		FragmentManager fragmentMgr = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentMgr
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame_container, fragment);
		fragmentTransaction.commit();
	}
}
