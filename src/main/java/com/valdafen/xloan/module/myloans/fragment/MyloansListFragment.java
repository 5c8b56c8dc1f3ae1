/*
 * Lists the user's loans in a list that refreshes when pulled down and loads more when pulled up.
 * onCreateView builds the screen only while rootView is null: readArguments takes the activity and
 * an optional MyLoansListBean argument and creates a LoansListLoader, whose items become dataList.
 * initViews wires the title bar, the header and footer labels, and an adapter over the bean's loan
 * list. Every onResume requests page 1 with MyLoansListRequestCallback. updateList replaces
 * dataList with listBean's loans. The refresh animation is ended on pause, in refreshData, and
 * when the delayed MESSAGE_REFRESH_DELAY message arrives.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.ui.base.BaseMultiPageFragment;
import cn.com.taldelio.view.status.StatusView.OnRetryListener;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyLoansListBean;
import com.valdafen.xloan.bean.MyLoansListItemBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.myloans.adapter.LoansListAdapter;
import com.valdafen.xloan.module.myloans.adapter.LoansListLoader;
import com.valdafen.xloan.net.request.LoanRequestSender;

public class MyloansListFragment extends
        BaseMultiPageFragment<MyLoansListItemBean> {
    /** 日志标识 */
    private static final String TAG = MyloansListFragment.class.getSimpleName();
    /** 我的借款List下拉刷新View */
    PullToRefreshListView refreshListView;

    /** 列表Header */
    private ILoadingLayout headerLayout;
    /** Activity */
    Activity activity;
    /** 列表数据bean */
    MyLoansListBean listBean = new MyLoansListBean();
    /** titleBar */
    TitleBar.OnTitleItemActionListener titleBarListener = new MyLoansListTitleBarListener(
            this);

    /**
     * Must run before initViews, which uses activity, context and listBean.
     */
    private void readArguments() {
        activity = getActivity();
        context = getActivity().getBaseContext();
        if (null != getArguments()) {
            listBean = (MyLoansListBean) getArguments().getSerializable(
                    "MyLoansListBean");
        }
        if (listBean != null || listBean.getLoanList() != null
                || listBean.getLoanList().size() > 0) {
            // The loader is given the base class's handler, and dataList is taken from the
            // loader's items; updateList later clears and refills that list.
            pageLoader = new LoansListLoader(activity, handler);
            dataList = pageLoader.getItems();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = null;
        // With no container, null is returned. rootView persists, so the arguments are read and
        // the views wired only once.
        if (container != null) {
            if (rootView == null) {
                readArguments();
                rootView = (ViewGroup) inflater.inflate(
                        R.layout.fragment_my_loans_list, null);
                initViews();
            }
            v = super.onCreateView(inflater, rootView, savedInstanceState);
        }
        return v;
    }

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
        // BOTH enables pull-down refresh and pull-up load-more. The header proxy (true, false) and
        // the footer proxy (false, true) each receive their own labels.
        refreshListView.setMode(Mode.BOTH);
        // 设置下拉刷新及加载更多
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
        ILoadingLayout footerLayout = refreshListView.getLoadingLayoutProxy(
                false, true);
        footerLayout.setPullLabel(context.getResources().getString(
                R.string.xlistview_footer_hint_normal));
        footerLayout.setReleaseLabel(context.getResources().getString(
                R.string.xlistview_footer_hint_ready));
        // The footer's refreshing label reuses the header's loading string.
        footerLayout.setRefreshingLabel(context.getResources().getString(
                R.string.xlistview_header_hint_loading));
        // refreshListener comes from a field initializer that runs at construction, so it is
        // already set here, even though it is declared below.
        refreshListView.setOnRefreshListener(refreshListener);
        listView = refreshListView.getRefreshableView();
        listView.setHeaderDividersEnabled(false);
        // The adapter starts on listBean's loan list; updateList later gives it dataList through
        // setItems.
        adapter = new LoansListAdapter(activity, listBean.getLoanList());
        listView.setAdapter(adapter);

    }

    /**
     * Shows the content, then clears dataList and copies in listBean's current loans. For example,
     * if dataList held 3 items and the new bean has 2, the list ends with just those 2, so nothing
     * accumulates across replies here.
     */
    final void updateList() {
        showContent();
        if (dataList != null)
            dataList.clear();
        dataList.addAll(listBean.getLoanList());
        ((LoansListAdapter) adapter).setItems(dataList);
        adapter.notifyDataSetChanged();
    }

    /** 刷新监听 */
    private OnRefreshListener2<ListView> refreshListener = new MyLoansListPullRefreshListener(
            this);

    /** 重新加载 */
    private OnRetryListener retryListener = new MyLoansListRetryListener(
            this);

    /**
     * Posts MESSAGE_REFRESH_DELAY after timeStamp milliseconds. The value is used as a delay, and
     * onMessage then ends the refresh animation.
     */
    @Override
    protected void refreshDelayed(int timeStamp) {
        handler.sendEmptyMessageDelayed(MESSAGE_REFRESH_DELAY,
                timeStamp);
    }

    /**
     * Handles the delayed refresh message here, then passes every message on to the superclass, so
     * base-class messages are still processed.
     */
    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_REFRESH_DELAY:
                refreshListView.onRefreshComplete();
                break;
            default:
                break;
        }
        super.onMessage(msg);
    }

    /** 数据请求回调 */
    private HandlerCallback requestCallback = new MyLoansListRequestCallback(
            this);

    /** 加载数据 */
    final void requestList() {
        // Does nothing while the fragment is detached. It always requests page "1" as text, so
        // each call fetches the first page again.
        if (isAdded()) {
            MyLoansListBean bean = new MyLoansListBean();
            bean.setPage(1 + "");
            LoanRequestSender.getMyLoansList(activity, bean, requestCallback);
        }
    }

    /**
     * Only ends the refresh indicator; no request is made here.
     */
    @Override
    protected void refreshData() {
        refreshListView.onRefreshComplete();
    }

    @Override
    protected void updateView() {
        updateList();
        adapter.notifyDataSetChanged();
    }

    // 延迟结束刷新的消息
    private static final int MESSAGE_REFRESH_DELAY = 1001;

    /**
     * Ends any running refresh animation, so it is not left spinning while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        refreshListView.onRefreshComplete();
    }

    /**
     * Requests the list and records the "load6" event on every resume, so returning from another
     * screen reloads page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestList();
        UmengAnalytics.onEvent(context, "load6");
    }

}
