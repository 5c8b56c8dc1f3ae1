package com.valdafen.xloan.module.other.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.taldelio.view.bottombar.ButtomBar;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.HistoryBillsRecordBean;
import com.valdafen.xloan.bean.MyBillsBean;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.widget.HistoryBillItemView;

/**
 * 我的账单
 */
public class MyBillFragment extends BaseFragment implements ButtomBar.OnTabChangeListener {

    Activity activity;
    PullToRefreshScrollView refreshScrollView;
    ILoadingLayout headerLayout;
    View loadingView;
    ViewGroup billLayout;
    MyBillsBean billsBean;

    private TextView billMonthView;
    private TextView billAmountView;
    private TextView billDayView;
    private TextView countdownView;

    private Handler billHandler = new MyBillHandler(this);
    private PullToRefreshBase.OnRefreshListener2 pullListener = new MyBillPullListener(this);
    private HandlerCallback billCallback = new MyBillLoanCallback(this);
    TitleBar.OnTitleItemActionListener titleBarListener = new MyBillTitleBarListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        if (rootView == null) {
            activity = getActivity();
            context = getActivity().getBaseContext();
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my_bill, null);
            initViews();
            loadBills();
        }
        return super.onCreateView(inflater, rootView, savedInstanceState);
    }

    private void initViews() {
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItemState("ID_BACK", false);
        titleBar.setTitleItem("ID_TITLE_TEXT", View.VISIBLE, "\u6211\u7684\u8d26\u5355", -1);
        titleBar.setOnTitleItemActionListener(titleBarListener);

        refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_to_refresh);
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        headerLayout = refreshScrollView.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel(getResources().getString(R.string.xlistview_header_hint_normal));
        headerLayout.setReleaseLabel(getResources().getString(R.string.xlistview_header_hint_ready));
        headerLayout.setRefreshingLabel(getResources().getString(R.string.xlistview_header_hint_loading));
        headerLayout.setLastUpdatedLabel(getResources().getString(R.string.xlistview_header_last_time) + lastUpdateTime);
        refreshScrollView.setOnRefreshListener(pullListener);
        setOnRetryListener(new MyBillRetryListener(this));

        billMonthView = (TextView) rootView.findViewById(R.id.tv_bill_month);
        billAmountView = (TextView) rootView.findViewById(R.id.tv_bill_amount);
        billDayView = (TextView) rootView.findViewById(R.id.tv_bill_day);
        countdownView = (TextView) rootView.findViewById(R.id.tv_bill_countdown);
        billLayout = (ViewGroup) rootView.findViewById(R.id.ll_history_bills);
        loadingView = rootView.findViewById(R.id.tv_bill_loading);
    }

    final void loadBills() {
        if (isAdded()) {
            loadingView.setVisibility(View.VISIBLE);
            billsBean = new MyBillsBean();
            LoanRequestSender.getMyBills(activity, billsBean, billCallback);
        }
    }

    /// 本期账单
    final void showBills() {
        showContent();
        billMonthView.setText(getString(R.string.bill_month_format, billsBean.getBillMonth()));
        billAmountView.setText(getString(R.string.bill_amount_format, billsBean.getBillAmount()));
        billDayView.setText(getString(R.string.bill_day_format, billsBean.getBillDay()));
        countdownView.setText(getString(R.string.bill_countdown_format, billsBean.getPaymentCountdown()));
    }

    /// 历史账单
    final void refreshBillList() {
        billLayout.removeAllViews();
        if (billsBean.getHistoryBills() != null) {
            for (HistoryBillsRecordBean record : billsBean.getHistoryBills()) {
                HistoryBillItemView itemView = new HistoryBillItemView(activity);
                itemView.setHistoryData(record);
                billLayout.addView(itemView);
            }
        }
        delayFinish(500);
    }

    final void delayFinish(int delayMillis) {
        billHandler.sendEmptyMessageDelayed(0, delayMillis);
    }

    @Override
    public void onTabChanged(int index) {
        if (index == MainActivity.TAB_BILL) {
            loadBills();
        }
    }
}
