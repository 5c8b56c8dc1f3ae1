/*
 * Shows the progress of one loan application. initArguments takes the list item passed in the
 * intent under "MyLoansListItemBean", and each onResume calls loadData to request its progress
 * again. showProcessList displays the reply: it stamps applyId and the product as loan type onto
 * processBean, then builds a new MyLoansProcessAdapter for the pull-to-refresh list. onPause ends
 * any header refresh in progress.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.taldelio.view.status.StatusView;
import cn.com.taldelio.view.titlebar.TitleBar;
import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyLoansListItemBean;
import com.valdafen.xloan.bean.MyLoansProcessBean;
import com.valdafen.xloan.module.myloans.adapter.MyLoansProcessAdapter;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseFragment;

public class MyLoansProcessFragment extends BaseFragment {

	private static final String TAG = MyLoansProcessFragment.class
			.getSimpleName();

	/**
	 * Both stay null when the intent has no item or the item has no applyId. showProcessList then
	 * writes null into processBean.
	 */
	private String applyId;
	private String loanProduct;
	PullToRefreshListView pullToRefreshListView;
	/**
	 * Read by showProcessList, which shows nothing while it is null.
	 */
	MyLoansProcessBean processBean;
	private MyLoansProcessAdapter adapter;
	private com.handmark.pulltorefresh.library.ILoadingLayout headerLoadingLayout;
	private MyLoansListItemBean listItemBean;
	Activity activity;

	private StatusView.OnRetryListener stateListener = new ProcessRetryListener(this);
	TitleBar.OnTitleItemActionListener titleBarListener = new ProcessTitleListener(
			this);
	private PullToRefreshBase.OnRefreshListener refreshListener = new ProcessRefreshListener(
			this);

	private HandlerCallback loadCallback = new ProcessCallback(this);

	private void initArguments() {
		activity = getActivity();
		context = getActivity().getBaseContext();
		listItemBean = (MyLoansListItemBean) activity.getIntent()
				.getSerializableExtra("MyLoansListItemBean");
		if (null == listItemBean || TextUtils.isEmpty(listItemBean.getApplyId())) {
			return;
		}
		applyId = listItemBean.getApplyId();
		loanProduct = listItemBean.getLoanProduct();
	}

	private void initViews() {
		setOnRetryListener(stateListener);

		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitleItem("ID_TITLE_TEXT", 0,
				"我的借款", -1);
		titleBar.setTitleItem("ID_BACK", 0, "",
				-1);
		titleBar.setOnTitleItemActionListener(titleBarListener);

		pullToRefreshListView = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_refresh_list);
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// Only the header loading layout is set up, matching the pull-from-start mode.
		headerLoadingLayout = pullToRefreshListView.getLoadingLayoutProxy(true, false);
		headerLoadingLayout.setPullLabel(getResources().getString(
				R.string.xlistview_header_hint_normal));
		headerLoadingLayout.setReleaseLabel(getResources().getString(
				R.string.xlistview_header_hint_ready));
		headerLoadingLayout.setRefreshingLabel(getResources().getString(
				R.string.xlistview_header_hint_loading));
		headerLoadingLayout.setLastUpdatedLabel(getResources().getString(
				R.string.xlistview_header_last_time)
				+ lastUpdateTime);
		pullToRefreshListView.setOnRefreshListener(refreshListener);
	}

	/**
	 * The whole listItemBean is sent, not just applyId. showLoading is skipped when the fragment
	 * is detached.
	 */
	final void loadData() {
		if (!isAdded()) {
			return;
		}
		showLoading();
		LoanRequestSender.getLoanProcess(activity, listItemBean,
				loadCallback);
	}

	/**
	 * 文案 使用adapter
	 */
	final void showProcessList() {
		if (null != processBean) {
			processBean.setApplyId(applyId);
			processBean.setLoanType(loanProduct);
			// A new adapter replaces the old one on each call, so every load rebuilds the list
			// instead of updating it.
			adapter = new MyLoansProcessAdapter(activity, processBean);
			pullToRefreshListView.setAdapter(adapter);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (container == null) {
			return null;
		}
		// No request is sent here. onResume runs after view creation and makes the first load.
		if (rootView == null) {
			initArguments();
			rootView = (ViewGroup) inflater.inflate(
					R.layout.layout_my_loans_process, null);
			initViews();
		}
		return super.onCreateView(inflater, rootView, savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(TAG, "123:onPause");
		// Ends any running header refresh so the list is not left in its refreshing state while
		// paused.
		pullToRefreshListView.onRefreshComplete();
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "123:onResume");
		// Reloads on every resume, so each return to this screen fetches the progress again.
		loadData();
	}
}
