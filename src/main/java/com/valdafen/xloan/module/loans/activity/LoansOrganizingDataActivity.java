/*
 * Shows LoansOrganizingDataEmptyFragment in the v2 frame container. It keeps a typed reference to
 * that container and a showDataFragment flag that other code sets through setShowDataFragment.
 */
package com.valdafen.xloan.module.loans.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import cn.com.prinoto.ui.base.AbsBaseFragment;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.fragment.LoansOrganizingDataEmptyFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class LoansOrganizingDataActivity  extends BaseActivity {

	private static final String TAG = LoansOrganizingDataEmptyFragment.class.getSimpleName();
	private AbsBaseFragment fragment;
	private RelativeLayout frameContainer;
	// 资料整理页(LoansOrganizingDataFragment)已替换进来
	private boolean showDataFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_frame_container_v2);
		// The cast requires frame_container in default_frame_container_v2 to be a RelativeLayout,
		// otherwise it throws ClassCastException.
		frameContainer = (RelativeLayout) findViewById(R.id.frame_container);
		fragment = new LoansOrganizingDataEmptyFragment();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Because replace runs on each onCreate, a recreated activity starts again from a fresh
		// empty fragment.
		transaction.replace(R.id.frame_container, fragment);
		transaction.commit();
		
	}

	public void setShowDataFragment(boolean showDataFragment) {
		this.showDataFragment = showDataFragment;
	}

	@Override
	protected void refreshOnResume() {
		
	}
}
