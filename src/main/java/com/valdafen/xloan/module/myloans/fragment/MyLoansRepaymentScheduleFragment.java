/*
 * Shows the repayment schedule of one loan; the loan's MyLoansListItemBean arrives in the activity
 * intent under the key "MyLoansListItemBean". onCreateView builds the screen only while rootView
 * is null: it reads the intent, inflates the layout, wires the title bar, the pull-to-refresh list
 * and a footer action button, and then requests the schedule. showSchedule binds scheduleBean,
 * which must be set before it is called, to a RepaymentScheduleAdapter. It then styles the footer
 * button from the loan's apply status and the bean's btnUsable flag.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.taldelio.view.status.StatusView.OnRetryListener;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyLoansListItemBean;
import com.valdafen.xloan.bean.MyLoansRepaymentScheduleListBean;
import com.valdafen.xloan.module.myloans.adapter.RepaymentScheduleAdapter;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseFragment;
import cn.com.taldelio.util.DensityUtil;

public class MyLoansRepaymentScheduleFragment extends BaseFragment {
	/** 日志标识 */
	private static final String TAG = MyLoansRepaymentScheduleFragment.class
			.getSimpleName();
	/** 还款计划下拉刷新View */
	PullToRefreshListView refreshListView;
	/** 列表Adapter */
	private RepaymentScheduleAdapter scheduleAdapter;
	/** 列表Header */
	private ILoadingLayout headerLayout;
	/** 重新加载 */
	private OnRetryListener retryListener = new RepaymentScheduleRetryListener(this);
	/** Activity */
	Activity activity;
	/** 数据bean */
	MyLoansRepaymentScheduleListBean scheduleBean;
	/** 传过来的bean */
	MyLoansListItemBean listItemBean;
	/** 申请ID */
	String applyId;
	/** titleBar */
	TitleBar.OnTitleItemActionListener titleBarListener = new RepaymentScheduleTitleBarListener(
			this);
	/** 提前结清/重新借款按钮 */
	private TextView actionButton;

	/**
	 * Must run before initViews and requestSchedule, because both use activity and listItemBean.
	 * applyId is kept so that showSchedule can put it on scheduleBean.
	 */
	private void readIntentData() {
		activity = getActivity();
		context = getActivity().getBaseContext();
		listItemBean = (MyLoansListItemBean) activity.getIntent()
				.getSerializableExtra("MyLoansListItemBean");
		if (listItemBean != null || !TextUtils.isEmpty(listItemBean.getApplyId())) {
			applyId = listItemBean.getApplyId();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = null;
		// With no container, null is returned and nothing is built. rootView persists across
		// calls, so the layout is inflated and the schedule requested only on the first creation.
		if (container != null) {
			if (rootView == null) {
				readIntentData();
				rootView = (ViewGroup) inflater.inflate(
						R.layout.layout_my_loans_repayment_schedule, null);
				initViews();
				requestSchedule();
			}
			// rootView is passed as the container argument to the base onCreateView, and the view
			// it returns is the one displayed.
			v = super.onCreateView(inflater, rootView, savedInstanceState);
		}
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Order matters. refreshListView must be found before addActionButton attaches the footer to
	 * its inner list, and the footer must exist before its click listener is set.
	 */
	private void initViews() {
		setOnRetryListener(retryListener);
		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitleItem("ID_TITLE_TEXT", View.VISIBLE,
				"我的借款", Color.WHITE);
		titleBar.setTitleItem(
				"ID_BACK", View.VISIBLE, "",
				Color.WHITE);
		titleBar.setOnTitleItemActionListener(titleBarListener);
		refreshListView = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_refresh_list);
		// Only pull-down from the top is enabled, so this list has no load-more.
		refreshListView.setMode(Mode.PULL_FROM_START);
		// 设置下拉刷新
		headerLayout = refreshListView.getLoadingLayoutProxy(true, false);
		headerLayout.setPullLabel(getResources().getString(
				R.string.xlistview_header_hint_normal));
		headerLayout.setReleaseLabel(getResources().getString(
				R.string.xlistview_header_hint_ready));
		headerLayout.setRefreshingLabel(getResources().getString(
				R.string.xlistview_header_hint_loading));
		headerLayout.setLastUpdatedLabel(getResources().getString(
				R.string.xlistview_header_last_time)
				+ lastUpdateTime);
		// refreshListener is assigned by a field initializer, which runs at construction. It is
		// therefore already set here, even though it is declared further down.
		refreshListView.setOnRefreshListener(refreshListener);
		addActionButton();

		actionButton.setOnClickListener(new RepaymentScheduleClickListener(
				this));
	}

	private OnRefreshListener refreshListener = new RepaymentSchedulePullRefreshListener(
			this);

	private HandlerCallback requestCallback = new RepaymentScheduleRequestCallback(
			this);

	/**
	 * Does nothing while the fragment is detached. Otherwise it shows loading and sends
	 * listItemBean; the reply goes to requestCallback.
	 */
	final void requestSchedule() {
		if (isAdded()) {
			showLoading();
			LoanRequestSender.getRepaymentSchedule(activity, listItemBean,
					requestCallback);

		}
	}

	/**
	 * applyId is set on the bean before the adapter is built from it. Status 10 changes only the
	 * label and keeps the colours already on the button. Status 8 gets a grey background with
	 * white text. Any other status gets the divider_color background with blue text.
	 */
	final void showSchedule() {
		scheduleBean.setApplyId(applyId);
		scheduleAdapter = new RepaymentScheduleAdapter(activity, scheduleBean);
		refreshListView.setAdapter(scheduleAdapter);
		if (listItemBean.getApplyStatus() == 10) {
			actionButton.setText("重新借款");
		} else if (listItemBean.getApplyStatus() == 8) {
			actionButton.setBackgroundResource(R.color.comm_devider_line);
			actionButton.setTextColor(getResources().getColor(R.color.white));
			actionButton.setText("提前结清");
		} else {
			actionButton.setText("提前结清");
			actionButton.setBackgroundResource(R.color.divider_color);
			actionButton.setTextColor(getResources().getColor(
					R.color.comm_blue2));
		}
		// Runs after the status branch, so a btnUsable of 0 overrides its colours. For example,
		// status 3 with btnUsable 0 ends with a comm_devider_line background and white text, and
		// the label stays "提前结清".
		if (scheduleBean.getBtnUsable() == 0) {
			actionButton.setBackgroundResource(R.color.comm_devider_line);
			actionButton.setTextColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * Builds the footer button in code: full width, 10dp padding converted to pixels, centred,
	 * 20sp underlined text. AbsListView.LayoutParams is used because the view is a ListView
	 * footer. It is added during initViews, before showSchedule calls setAdapter; on Android
	 * versions before 4.4, ListView requires footers to be added before the adapter is set.
	 */
	private void addActionButton() {
		actionButton = new TextView(getContext());
		actionButton.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		int padding = DensityUtil.dip2px(getContext(), 10.0F);
		actionButton.setPadding(padding, padding, padding, padding);
		actionButton.setGravity(Gravity.CENTER);
		actionButton.setBackgroundResource(R.color.comm_devider_line);
		actionButton.setTextColor(getContext().getResources().getColor(
				R.color.comm_blue2));
		actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		actionButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		actionButton.setText("提前结清");
		refreshListView.getRefreshableView().addFooterView(actionButton);
	}

}
