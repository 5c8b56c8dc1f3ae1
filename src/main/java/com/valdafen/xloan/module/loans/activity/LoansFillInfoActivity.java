package com.valdafen.xloan.module.loans.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.fragment.LoansFillInfoFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class LoansFillInfoActivity extends BaseActivity {

	private static final String TAG = LoansFillInfoActivity.class.getSimpleName();
	private LoansFillInfoFragment fragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_frame_container);
		fragment = new LoansFillInfoFragment();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.frame_container, fragment);
		transaction.commit();
	}

	@Override
	protected void refreshOnResume() {

	}
}
