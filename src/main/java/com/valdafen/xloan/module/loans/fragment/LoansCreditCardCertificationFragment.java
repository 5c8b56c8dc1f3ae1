package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.libutils.utils.PrefsUtil;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansCreditCardBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.module.loans.adapter.CreditCardListAdapter;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.widget.CustomListView;

/**
 * 信用卡认证：邮箱 + 银行列表
 */
public class LoansCreditCardCertificationFragment extends BaseFragment {

    private static final String TAG = LoansCreditCardCertificationFragment.class.getSimpleName();

    Activity activity;
    private LoansSaveReserveBean reserveBean;

    PullToRefreshScrollView listView;
    ILoadingLayout listHeaderLayout;
    private CreditCardListAdapter adapter;

    LoansCreditCardBean creditCardBean;

    private HandlerCallback responseCallback = new CertificationResponseCallback(this);

    private void initData() {
        activity = getActivity();
        context = getActivity().getBaseContext();
        reserveBean = (LoansSaveReserveBean) activity.getIntent().getSerializableExtra("LoansSaveReserveBean");
    }

    private void initViews() {
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "信用卡认证", -1);
        titleBar.setOnTitleItemActionListener(new CertificationTitleBarListener(this));

        listView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_to_refresh);
        listHeaderLayout = listView.getLoadingLayoutProxy(true, false);
        listHeaderLayout.setLastUpdatedLabel(getResources().getString(R.string.xlistview_header_last_time) + lastUpdateTime);
        listView.setOnRefreshListener(new CertificationRefreshListener(this));

        adapter = new CreditCardListAdapter(activity, this, reserveBean);
        ((CustomListView) rootView.findViewById(R.id.list_view)).setAdapter(adapter);
        setOnRetryListener(new CertificationRetryListener(this));
    }

    /**
     * 获取银行列表
     */
    final void loadCreditCards() {
        if (isAdded()) {
            creditCardBean = new LoansCreditCardBean();
            LoanRequestSender.findCreditCardBanks(activity, creditCardBean, responseCallback);
        }
    }

    final void showCreditCards() {
        adapter.setCards(creditCardBean.getBanks());
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        if (rootView == null) {
            initData();
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_loans_credit_card_certification, null);
            initViews();
            showLoading();
            loadCreditCards();
        }
        return super.onCreateView(inflater, rootView, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        TrackEvent event = new TrackEvent();
        event.setPage("creditCard");
        event.setEvent("start");
        event.setOperation("init");
        event.setId(PrefsUtil.getString("applyId"));
        ReportManager.getInstance().uploadTrackEvent(getContext(), event,
                LoansCreditCardCertificationFragment.class.getName(), new CertificationCallback(this));
    }
}
