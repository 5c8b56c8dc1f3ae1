/*
 * Shows trade logs of type all in a pull-to-refresh list with an empty-state text. onCreateView
 * builds the views once, keeps them in rootView and loads the first page straight away. A pull
 * goes through AllRefreshListener to loadTradeLogs, and AllRequestCallback writes the response
 * into tradeLog before calling showAdapter and updateEmptyView. The package-private fields are
 * read and written by those two helper classes.
 */
package com.valdafen.xloan.module.transactionrecord.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.TradeLogBean;
import com.valdafen.xloan.bean.TradeLogsBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.transactionrecord.adapter.TransactionAllAdapter;
import com.valdafen.xloan.net.request.LoanRequestSender;

import java.util.List;

/**
 * 交易活动列表
 */

public class TransactionAllFragment extends BaseTitleBarPageFragment {

	PullToRefreshScrollView pullToRefresh;
	ILoadingLayout loadingLayout;
	Activity activity;
	/**
	 * Holds the outgoing request bean until the callback replaces it with the returned body.
	 */
	TradeLogBean tradeLog;
	private RecyclerView recyclerView;
	private TextView emptyView;
	private TransactionAllAdapter adapter;
	/**
	 * The month items last passed to the adapter; updateEmptyView decides visibility from this
	 * list, not from tradeLog.
	 */
	private List<TradeLogsBean> tradeLogs;
	String tag = "TransactionAllFragment";

	private void initData() {

		activity = TransactionAllFragment.this.getActivity();
		context = TransactionAllFragment.this.getActivity().getBaseContext();

	}

	private void initRefreshLayout() {

		pullToRefresh = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_to_refresh);

		// BOTH lets the list be pulled from the top and from the bottom, and either pull reaches
		// the same refresh listener.
		pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);

		// The proxy covers only the start (top) header, so these labels do not change the bottom
		// footer.
		loadingLayout = pullToRefresh.getLoadingLayoutProxy(true, false);
		loadingLayout.setPullLabel(getResources().getString(R.string.xlistview_header_hint_normal));
		loadingLayout.setReleaseLabel(getResources().getString(R.string.xlistview_header_hint_ready));
		loadingLayout.setRefreshingLabel(getResources().getString(R.string.xlistview_header_hint_loading));
		loadingLayout.setLastUpdatedLabel(getResources().getString(R.string.xlistview_header_last_time) + lastUpdateTime);

		pullToRefresh.setOnRefreshListener(refreshListener);

	}

	private void initRecyclerView() {

		recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_trasactionrecords);
		emptyView = (TextView) rootView.findViewById(R.id.tv_empty);

		recyclerView.setHasFixedSize(true);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		if (isDebug) Log.e(tag, "setupViews");
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

			// A message with what 1001 only ends the refresh. Every message, matched or not, is
			// then passed on to the base handler.
			case 1001:

				pullToRefresh.onRefreshComplete();

				break;

		}

		super.handleMessage(msg);
	}

	/**
	 * 下拉刷新监听器
	 */
	private PullToRefreshBase.OnRefreshListener<ScrollView> refreshListener = new AllRefreshListener(this);


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (container != null) {
			// While rootView stays set, later calls skip the setup and the first load and only
			// wrap the existing views.
			if (rootView == null) {

				if (isDebug) {
					Log.e(tag, "onCreateView");
				}
				initData();

				// Inflated without a parent; the base onCreateView then receives it as its
				// container argument.
				rootView = (ViewGroup) inflater.inflate(R.layout.fragment_transactionall, null);

				initRefreshLayout();

				initRecyclerView();

				loadTradeLogs();

			}

			final View root = super.onCreateView(inflater, rootView, savedInstanceState);

			return root;
		}

		return null;
	}

	@Override
	public void onResume() {
		super.onResume();

		UmengAnalytics.onPageStart("TransactionAllFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops any running refresh so the header is not left in its refreshing state once the
		// page is left.
		pullToRefresh.onRefreshComplete();

		UmengAnalytics.onPageEnd("TransactionAllFragment");
	}

	/**
	 * 获取虚拟账户记录
	 */
	final void loadTradeLogs() {

		if (!this.isAdded()) {
			return;
		}

		tradeLog = new TradeLogBean();
		// Requests page 0 with up to 200 entries of type all; no later page is requested anywhere
		// in this class.
		tradeLog.setPageNum(0);
		tradeLog.setPageSize(200);
		tradeLog.setType("all");

		LoanRequestSender.getTradeLog(activity, tradeLog, requestCallback);
	}

	final void updateEmptyView() {

		if (tradeLogs == null || tradeLogs.size() <= 0) {
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText("暂无全部记录");
			recyclerView.setVisibility(View.GONE);

		} else {
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	final void showAdapter() {

		// Precondition: tradeLog holds a response body with non-null, non-empty month items, which
		// the callback checks before calling.
		tradeLogs = tradeLog.getMonthItems();
		adapter = new TransactionAllAdapter(context, tradeLog.getMonthItems());

		recyclerView.setAdapter(adapter);
	}

	/**
	 * 获取虚拟账户记录回调
	 */
	private HandlerCallback requestCallback = new AllRequestCallback(this);

}
