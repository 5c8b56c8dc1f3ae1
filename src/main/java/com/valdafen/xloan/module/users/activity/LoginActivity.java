package com.valdafen.xloan.module.users.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.users.fragment.LoginFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class LoginActivity extends BaseActivity {
	private final static String TAG24 = LoginActivity.class.getSimpleName();
	private LoginFragment loginFragment;
	int where;

	@Override
	protected void refreshOnResume() {

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(1==resultCode){
			setResult(1);
			finish();
		}
		if (8 == resultCode) {
			finish();
		}
		if(4==resultCode){
			if(where!=0){
				if(where == 5){
					ActivityNavigator.startMainActivityWithTab(2);
					MainActivity.sDefaultTab = 2;
					finish();
				}else if(where == 2){
					ActivityNavigator.startMainActivityWithTab(2);
					MainActivity.sDefaultTab = 2;
					finish();
				}else if(where == 6){
					ActivityNavigator.startMyMsg(LoginActivity.this, MainActivity.TAB_ACCOUNT);
					finish();
				}else{
					ActivityNavigator.startLoginJudge(LoginActivity.this, where);
					finish();
				}
			}else{
				finish();
			}
			
		}
		
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setGestureEnabled(true);
		setContentView(R.layout.default_frame_container);
		if(getIntent().getExtras()!=null){
			 where = getIntent().getExtras().getInt("where");
		}

		loginFragment = new LoginFragment();

		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(R.id.frame_container, loginFragment);
		transaction.commit();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK&&where==7){
			MainActivity.sDefaultTab=4;
			ActivityNavigator.startMainActivityWithTab(4);
			finish();
		}
		return false;
	}
}
