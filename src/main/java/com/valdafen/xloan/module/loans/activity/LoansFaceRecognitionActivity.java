package com.valdafen.xloan.module.loans.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.fragment.LoansFaceRecognitionFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class LoansFaceRecognitionActivity extends BaseActivity {

	private static final String TAG = LoansFaceRecognitionActivity.class.getSimpleName();
	private LoansFaceRecognitionFragment fragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_frame_container);
		fragment = new LoansFaceRecognitionFragment();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.frame_container, fragment);
		transaction.commit();
	}

	@Override
	protected void refreshOnResume() {

	}
}
