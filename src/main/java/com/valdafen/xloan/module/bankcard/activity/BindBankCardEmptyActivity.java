/*
 * Hosts a BindBankCardEmptyFragment inside the default_frame_container_v2 layout, where the
 * sibling screens use default_frame_container. onCreate commits the fragment into
 * R.id.frame_container, and refreshOnResume does nothing.
 */
package com.valdafen.xloan.module.bankcard.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.com.prinoto.ui.base.AbsBaseFragment;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.bankcard.fragment.BindBankCardEmptyFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class BindBankCardEmptyActivity extends BaseActivity {

	/**
	 * Declared as the base AbsBaseFragment rather than the concrete fragment, so only the base
	 * class's members can be reached through this field.
	 */
	private AbsBaseFragment fragment;

	private static final String TAG = BindBankCardEmptyActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// R.id.frame_container must exist in this v2 layout, because the replace call below
		// targets that id.
		setContentView(R.layout.default_frame_container_v2);

		fragment = new BindBankCardEmptyFragment();

		FragmentTransaction tr = getSupportFragmentManager().beginTransaction();

		tr.replace(R.id.frame_container, fragment);

		tr.commit();
	}

	@Override
	protected void refreshOnResume() {
	}

}
