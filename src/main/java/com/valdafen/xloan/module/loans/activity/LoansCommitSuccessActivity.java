package com.valdafen.xloan.module.loans.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.fragment.LoansCommitSuccessFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class LoansCommitSuccessActivity extends BaseActivity {

	private static final String TAG = LoansCommitSuccessActivity.class.getSimpleName();
	private LoansCommitSuccessFragment fragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_frame_container);
		setGestureEnabled(false);
		fragment = new LoansCommitSuccessFragment();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.frame_container, fragment);
		transaction.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void refreshOnResume() {

	}
}
