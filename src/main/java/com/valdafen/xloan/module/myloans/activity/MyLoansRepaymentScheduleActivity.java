/*
 * Hosts a single MyLoansRepaymentScheduleFragment inside frame_container of the
 * default_frame_container layout. All schedule loading and display belong to that fragment.
 */
package com.valdafen.xloan.module.myloans.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.myloans.fragment.MyLoansRepaymentScheduleFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class MyLoansRepaymentScheduleActivity extends BaseActivity {

	private MyLoansRepaymentScheduleFragment fragment;

	/**
	 * Does nothing on resume, because the activity holds no data of its own to refresh.
	 */
	@Override
	protected void refreshOnResume() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_frame_container);
		// A new fragment is created on every onCreate, so after a recreation it replaces whatever
		// the fragment manager restored.
		fragment = new MyLoansRepaymentScheduleFragment();
		FragmentManager fragmentMgr = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentMgr
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame_container, fragment);
		fragmentTransaction.commit();
	}
}
