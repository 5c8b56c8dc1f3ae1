/*
 * Shows one personal message passed in through the host activity's intent and asks the server for
 * that message by id. On the first onCreateView, readIntentData copies the title, time, content,
 * id and type out of the personMsg extra before the layout is inflated. initViews then shows them,
 * and loadDetail sends the request while a loading indicator shows. Later calls reuse the cached
 * rootView, and the reply goes to a separate callback object that holds this fragment.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyMsgIdBean;
import com.valdafen.xloan.bean.MyMsgPersonMsgDataBean;
import com.valdafen.xloan.net.request.LoanRequestSender;

/** 公告详情 */

public class PersonMsgDetailFragment extends BaseTitleBarPageFragment {

	private final static String TAG = PersonMsgDetailFragment.class
			.getSimpleName();
	TextView titleView;
	TextView timeView;
	TextView contentView;

	String content;
	String time;
	String title;
	int msgId;
	String msgType;

	MyMsgIdBean msgIdBean;

	Activity activity;

	private void initContext() {
		activity = getActivity();
		context = getActivity().getBaseContext();
	}

	@Override
	public void handleMessage(Message m) {
		switch (m.what) {
		default:
			break;

		}
		super.handleMessage(m);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// No container means no view is returned.
		if (null != container) {
			if (null == rootView) {
				initContext();

				// Reads only the intent, so it can run before inflation; it must come before
				// initViews and loadDetail, which use the fields it sets.
				readIntentData();
				rootView = (ViewGroup) inflater.inflate(R.layout.fragment_personmsgdetail, null);

				initViews();
				loadDetail();
			}
			return super.onCreateView(inflater, rootView, savedInstanceState);
		}
		return null;
	}

	private void readIntentData() {
		Intent intent = getActivity().getIntent();
		Bundle getData = intent.getExtras();
		// If the extras or the personMsg entry are missing, getData or item is null and the reads
		// below throw.
		MyMsgPersonMsgDataBean item = (MyMsgPersonMsgDataBean) getData
				.get("personMsg");
		content = item.getContent();
		time = item.getTime();
		title = item.getTitle();
		msgId = item.getMsgId();
		msgType = item.getMsgType();

	}

	private void initViews() {
		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitleItem("ID_BACK", 0, "", -1);
		// The title bar uses the same title string as the announcement detail page.
		titleBar.setTitleItem("ID_TITLE_TEXT", 0,
				getString(R.string.public_notice_detail), -1);
		titleBar.setTitleItemState("ID_RIGHT_TEXT", false);

		titleBar.setOnTitleItemActionListener(titleBarListener);

		titleView = (TextView) rootView.findViewById(R.id.tv_personmsg_detailtitle);
		titleView.setText(title);

		contentView = (TextView) rootView
				.findViewById(R.id.tv_personmsg_detailcontent);
		contentView.setText(content);

		timeView = (TextView) rootView.findViewById(R.id.tv_personmsg_time);
		timeView.setText(time);
	}

	/** 标题栏按钮监听 */
	TitleBar.OnTitleItemActionListener titleBarListener = new PersonMsgDetailTitleBarListener(
			this);

	private void loadDetail() {
		// Sends nothing once detached; only msgId and msgType go into the request.
		if (isAdded()) {
			msgIdBean = new MyMsgIdBean();
			msgIdBean.setMsgId(msgId);
			msgIdBean.setMsgType(msgType);
			showLoading();
			LoanRequestSender.getMsgById(activity, msgIdBean, callback);
		}
	}

	/** 网络消息返回 */
	private HandlerCallback callback = new PersonMsgDetailCallback(this);

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
