/*
 * Shows the app version and a feedback box, and sends the typed text to the server. The view is
 * inflated once and cached in rootView. initViews wires the title bar and the submit button to
 * listener objects built in field initializers, and those objects call back into submitSuggestion.
 * A non-empty entry is wrapped in a SuggestionBean and posted while a loading indicator shows, and
 * the reply goes to a separate callback object that holds this fragment.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;
import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.AppInfoUtil;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.SuggestionBean;
import com.valdafen.xloan.net.request.LoanRequestSender;

public class AboutVersionFragment extends BaseTitleBarPageFragment {

	private final static String TAG = AboutVersionFragment.class
			.getSimpleName();

	private TextView versionText;
	private EditText contentInput;
	private Button submitButton;
	SuggestionBean suggestion;
	Activity activity;

	/**
	 * Must run before initViews, which reads context to get the version name.
	 */
	private void initContext() {
		activity = getActivity();
		context = getActivity().getBaseContext();
	}

	@Override
	public void handleMessage(Message m) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container nothing is shown; otherwise the first call inflates and wires the
		// views, and later calls reuse the cached rootView.
		if (null != container) {
			if (null == rootView) {
				initContext();
				rootView = (ViewGroup) inflater.inflate(
						R.layout.fragment_aboutversion, null);
				initViews();
			}
			return super.onCreateView(inflater, rootView, savedInstanceState);
		}
		return null;
	}

	private void initViews() {
		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitleItem("ID_BACK", 0, "", -1);
		titleBar.setTitleItem("ID_TITLE_TEXT", 0,
				getString(R.string.about_version), -1);
		titleBar.setTitleItemState("ID_RIGHT_TEXT", false);
		
		titleBar.setOnTitleItemActionListener(titleBarListener);
		contentInput = (EditText) rootView.findViewById(R.id.et_write);
		versionText = (TextView) rootView.findViewById(R.id.tv_version);
		versionText
				.setText(AppInfoUtil.getVersionName(context));
		submitButton = (Button) rootView.findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(submitClickListener);
	}

	/** 标题栏按钮监听 */
	TitleBar.OnTitleItemActionListener titleBarListener = new AboutVersionTitleBarListener(
			this);
	/**
	 * Built at construction, so it already exists when initViews attaches it to the button.
	 */
	private View.OnClickListener submitClickListener = new AboutVersionSubmitClickListener(
			this);

	final void submitSuggestion() {
		// Does nothing once detached, since getString and the request need an attached activity.
		if (isAdded()) {
			// Only an empty string is rejected; whitespace such as "  " passes this check and is
			// sent as typed.
			if (!TextUtils.isEmpty(contentInput.getText().toString())) {
				suggestion = new SuggestionBean();
				suggestion.setContent(contentInput.getText().toString());
				showLoading();
				LoanRequestSender
						.submitSuggestion(activity, suggestion, callback);
			} else {
				ProgressToast
						.showText(getString(R.string.un_commit_content));
			}
		}
	}

	private HandlerCallback callback = new AboutVersionCommitCallback(this);


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
