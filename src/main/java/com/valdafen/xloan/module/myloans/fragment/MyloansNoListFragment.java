/*
 * Shows the loan screen's empty state. The title bar's back item finishes the activity through
 * NoListTitleListener, and the tv_to_loans button sends its clicks to MyLoansNoListBackListener.
 * The view is inflated and wired only while rootView is null, and no data is requested.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.ui.base.BaseFragment;

public class MyloansNoListFragment extends BaseFragment {
	/** 日志标识 */
	private static final String TAG = MyloansNoListFragment.class
			.getSimpleName();
	/** 申请贷款 */
	private TextView loansButton;
	/** titleBar */
	TitleBar.OnTitleItemActionListener titleBarListener = new NoListTitleListener(
			this);
	Activity activity;

	/**
	 * Stores the activity that NoListTitleListener finishes, along with its base context. It must
	 * run before initViews.
	 */
	private void readArguments() {
		activity = getActivity();
		context = getActivity().getBaseContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = null;
		// With no container, null is returned. rootView persists, so the views are wired only
		// once.
		if (container != null) {
			if (rootView == null) {
				readArguments();
				rootView = (ViewGroup) inflater.inflate(
						R.layout.fragment_my_loans_no_list, null);
				initViews();
			}
			v = super.onCreateView(inflater, rootView, savedInstanceState);
		}
		return v;
	}

	private void initViews() {
		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitleItem("ID_TITLE_TEXT", View.VISIBLE,
				"我的借款", Color.WHITE);
		titleBar.setTitleItem(
				"ID_BACK", View.VISIBLE, "",
				Color.WHITE);
		titleBar.setOnTitleItemActionListener(titleBarListener);
		loansButton = (TextView) rootView
				.findViewById(R.id.tv_to_loans);
		loansButton.setOnClickListener(new MyLoansNoListBackListener(this));
	}

}
