/*
 * Hosts the fragment for the login judge flow in the v2 container layout.
 */
package com.valdafen.xloan.module.users.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import cn.com.prinoto.ui.base.AbsBaseFragment;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.users.fragment.LoginJudgeDataEmptyFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class LoginJudgeActivity extends BaseActivity{
	
	/**
	 * Held by its base type so another judge fragment could be placed in the same field.
	 */
	private AbsBaseFragment fragment;
	private RelativeLayout frameContainer;
	private static final String TAG = LoginJudgeActivity.class.getSimpleName();
	
	@Override
	protected void refreshOnResume() {

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_frame_container_v2);
		// The cast requires frame_container in default_frame_container_v2 to be a RelativeLayout.
		frameContainer=(RelativeLayout)findViewById(R.id.frame_container);
		fragment=new LoginJudgeDataEmptyFragment();
		FragmentManager manager=this.getSupportFragmentManager();
		FragmentTransaction transaction=manager.beginTransaction();
		// The fragment replaces the container contents, so only one judge fragment is shown.
		transaction.replace(R.id.frame_container, fragment);
		transaction.commit();
	}

}
