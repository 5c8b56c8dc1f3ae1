package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyMsgAnnouncementsBean;
import com.valdafen.xloan.bean.MyMsgAnnouncementsDataBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.myaccountinfo.adapter.NoticePublicAdapter;
import com.valdafen.xloan.net.request.LoanRequestSender;

import java.util.List;

/** 公告 */
public class NoticePublicFragment extends BaseTitleBarPageFragment {
	private String TAG = "NoticePublicFragment";

	/** 公告消息 */

	PullToRefreshScrollView refreshView;
	ILoadingLayout loadingLayout;
	RecyclerView recyclerView;
	TextView emptyView;

	/** 当前是否正在刷新 **/
	protected boolean isRefreshing = false;

	Activity activity;
	MyMsgAnnouncementsBean announcementsBean;

	/** 公告消息适配器 */
	NoticePublicAdapter adapter;

	private void initContext() {
		activity = getActivity();
		context = getActivity().getBaseContext();
	}

	@Override
	public void handleMessage(Message m) {
		switch (m.what) {
		case 1001:
			refreshView.onRefreshComplete(); // 完成刷新
			break;
		default:
			break;
		}
		super.handleMessage(m);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (null != container) {
			if (null == rootView) {
				initContext();
				rootView = (ViewGroup) inflater.inflate(R.layout.fragment_noticepublic,
						null);

				initViews();
			}
			return super.onCreateView(inflater, rootView, savedInstanceState);
		}
		return null;
	}

	private void initViews() {
		initRefresh();
		recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_noticepublic);
		emptyView = (TextView) rootView.findViewById(R.id.tv_no_trasaction);

		recyclerView.setLayoutManager(new LinearLayoutManager(context));
	}

	private void initRefresh() {
		refreshView = (PullToRefreshScrollView) rootView
				.findViewById(R.id.pull_to_refresh);
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		loadingLayout = refreshView.getLoadingLayoutProxy(true, false);

		loadingLayout.setPullLabel(getResources().getString(
				R.string.xlistview_header_hint_normal));
		loadingLayout.setReleaseLabel(getResources().getString(
				R.string.xlistview_header_hint_ready));
		loadingLayout.setRefreshingLabel(getResources().getString(
				R.string.xlistview_header_hint_loading));
		loadingLayout.setLastUpdatedLabel(getResources().getString(
				R.string.xlistview_header_last_time) + lastUpdateTime);
		refreshView.setOnRefreshListener(pullListener);
	}

	/** 下拉刷新监听 */
	private PullToRefreshBase.OnRefreshListener pullListener = new NoticePublicRefreshListener(this);

	final void loadData() {
		if (isAdded()) {
			announcementsBean = new MyMsgAnnouncementsBean();
			LoanRequestSender.getAnnouncements(activity, announcementsBean,
					callback);
		}
	}

	final void showList() {
		List<MyMsgAnnouncementsDataBean> items = announcementsBean.getMsgList();
		for (int i = 0; i < items.size(); i++) {
			if (isDebug) {
				Log.e(TAG,
						"getMsgType:" + items.get(i).getMsgType()
								+ ",getContent:" + items.get(i).getContent()
								+ ",getIsRead:" + items.get(i).getIsRead()
								+ ",getTime:" + items.get(i).getTime()
								+ ",getTitle" + items.get(i).getTitle());
			}
		}
		adapter = new NoticePublicAdapter(getContext(), items);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new NoticePublicItemClickHandler(this,
				items));

	}

	/** 网络消息返回 */
	private HandlerCallback callback = new NoticePublicCallback(this);

	@Override
	public void onPause() {
		super.onPause();
		refreshView.onRefreshComplete();

	}

	@Override
	public void onResume() {
		super.onResume();
		loadData();
		UmengAnalytics.onEvent(context, "load8");
	}
}
