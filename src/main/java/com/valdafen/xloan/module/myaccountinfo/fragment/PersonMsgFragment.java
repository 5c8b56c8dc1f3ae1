package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.valdafen.xloan.bean.MyMsgPersonMsgBean;
import com.valdafen.xloan.bean.MyMsgPersonMsgDataBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.myaccountinfo.adapter.PersonMsgAdapter;
import com.valdafen.xloan.net.request.LoanRequestSender;

import java.util.List;

/** 公告 */
public class PersonMsgFragment extends BaseTitleBarPageFragment {

	private String TAG = "PersonMsgFragment";
	/** 公告消息 */
	RecyclerView recyclerView;
	PullToRefreshScrollView refreshView;
	private ILoadingLayout loadingLayout;
	TextView emptyView;

	/** 个人消息 */
	private PersonMsgAdapter adapter;
	MyMsgPersonMsgBean msgBean;

	Activity activity;

	/** 当前是否已加载数据 **/
	protected boolean loaded = false;
	protected boolean isFirstLoad = true;

	private void initContext() {
		activity = getActivity();
		context = getActivity().getBaseContext();
	}

	private void initViews() {
		initRefresh();
		recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_noticepublic);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		emptyView = (TextView) rootView.findViewById(R.id.tv_no_trasaction);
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
	private PullToRefreshBase.OnRefreshListener pullListener = new PersonMsgRefreshListener(this);

	final void showList() {
		List<MyMsgPersonMsgDataBean> items = msgBean.getMsgList();
		adapter = new PersonMsgAdapter(getContext(), items);
		adapter.setOnItemClickListener(new PersonMsgItemClickHandler(this,
				items));
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	final void loadData() {
		LoanRequestSender.getPersonalMessages(activity, msgBean, callback);
		if (!isAdded()) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (null != container) {
			if (null == rootView) {
				initContext();
				rootView = (ViewGroup) inflater
						.inflate(R.layout.fragment_noticepublic, null);

				initViews();
			}
			return super.onCreateView(inflater, rootView, savedInstanceState);
		}
		return null;
	}

	/** 网络消息返回 */
	private HandlerCallback callback = new PersonMsgCallback(this);

	@Override
	public void onResume() {
		super.onResume();
		loadData();

		UmengAnalytics.onEvent(context, "load9");
	}
}
