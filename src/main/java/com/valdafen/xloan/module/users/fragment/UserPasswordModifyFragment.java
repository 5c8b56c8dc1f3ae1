/*
 * Hosts the login password change form. onCreateView builds the view only once: it sets up the
 * title bar, sends the submit button and forgot-password link to PasswordModifyClickListener, and
 * finds the three password fields that listener reads. The listener sends the request with
 * changeCallback, whose result path calls onPasswordChanged to close the activity. Analytics page
 * tracking starts in onResume and ends in onPause.
 */
package com.valdafen.xloan.module.users.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.ChangePwdBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.widget.EditTextField;

/**
 * 密码修改
 * 
 * @Filename : UserPasswordModifyFragment
 */
public class UserPasswordModifyFragment extends BaseTitleBarPageFragment {

	private static final String TAG = UserPasswordModifyFragment.class
			.getSimpleName();

	Button submitButton;
	/**
	 * Rebuilt by the click listener on each submit that passes its checks.
	 */
	ChangePwdBean changePwdBean;
	Activity activity;

	EditTextField oldPasswordField;
	EditTextField newPasswordField;
	EditTextField confirmPasswordField;

	private TitleBar.OnTitleItemActionListener titleBarListener = new PasswordModifyTitleBarListener(this);

	/**
	 * Package-visible so the click listener can pass it to the sender; both listeners are created
	 * with the fragment, before any view exists.
	 */
	HandlerCallback changeCallback = new PasswordModifyCallback(this);

	ViewClickListener clickListener = new PasswordModifyClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (container != null) {
			// An existing rootView is reused so setup runs only once; a null container returns no
			// view.
			if (rootView == null) {
				activity = getActivity();
				context = getActivity().getBaseContext();
				rootView = (ViewGroup) inflater.inflate(
						R.layout.fragment_user_password_modify, null);
				titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
				titleBar.setTitleItem("ID_BACK", 0, "", -1);
				titleBar.setTitleItem("ID_TITLE_TEXT", 0, "登录密码修改", -1);
				titleBar.setOnTitleItemActionListener(titleBarListener);
				submitButton = (Button) rootView
						.findViewById(R.id.btn_modify_pwd);
				submitButton.setOnClickListener(clickListener);
				TextView forgetPwdView = (TextView) rootView
						.findViewById(R.id.tv_forgot_password);
				forgetPwdView.setOnClickListener(clickListener);
				oldPasswordField = (EditTextField) rootView
						.findViewById(R.id.et_old_password);
				newPasswordField = (EditTextField) rootView
						.findViewById(R.id.et_new_password);
				confirmPasswordField = (EditTextField) rootView
						.findViewById(R.id.et_new_password_again);
				// Turning off long-click and text selection on all three fields keeps the
				// selection and copy/paste menu from appearing over password text.
				oldPasswordField.setLongClickable(false);
				oldPasswordField.setTextIsSelectable(false);
				newPasswordField.setLongClickable(false);
				newPasswordField.setTextIsSelectable(false);
				confirmPasswordField.setLongClickable(false);
				confirmPasswordField.setTextIsSelectable(false);
			}
			return rootView;
		} else {
			return null;
		}
	}

	/**
	 * Closes the screen after a successful change; the passed bean is not read.
	 */
	void onPasswordChanged(ChangePwdBean beans) {
		activity.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		UmengAnalytics.onPageStart("UserPasswordModifyFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		UmengAnalytics.onPageEnd("UserPasswordModifyFragment");
	}

}
