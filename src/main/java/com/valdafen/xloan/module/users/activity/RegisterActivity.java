/*
 * Hosts the registration fragment in the default frame container, with gesture handling turned on
 * before the layout is set.
 */
package com.valdafen.xloan.module.users.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.users.fragment.RegisterFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class RegisterActivity extends BaseActivity {
	private final static String TAG = RegisterActivity.class.getSimpleName();
	private RegisterFragment registerFragment;

	@Override
	protected void refreshOnResume() {

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setGestureEnabled(true);
		setContentView(R.layout.default_frame_container);

		// A new fragment instance is created on each onCreate and placed into frame_container.
		registerFragment = new RegisterFragment();
		
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// Replacing rather than adding keeps a single registration fragment in the container.
		transaction.replace(R.id.frame_container, registerFragment);
		transaction.commit();
	}
}
