/*
 * Static information page with a title and one clickable settlement view. The first onCreateView
 * inflates the layout once, and the click is handled by
 * LoansAccountSettlementSuccessFullAmountListener, which is built with this fragment. Unlike the
 * other pages, it reads no intent data.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.ui.base.BaseFragment;

public class LoansAccountSettlementSuccessFullAmountFragment extends
        BaseFragment {

    private static final String TAG = LoansAccountSettlementSuccessFullAmountFragment.class
            .getSimpleName();

    Activity activity;
    private TextView settlementView;

    private void initData() {
        activity = getActivity();
        this.context = getActivity().getBaseContext();
    }

    private void initViews() {
        this.titleBar = (TitleBar) this.rootView.findViewById(R.id.title_bar);
        this.titleBar.setTitleItem("ID_TITLE_TEXT", 0, "温馨提示", -1);
        settlementView = (TextView) this.rootView
                .findViewById(R.id.tv_settlement);
        settlementView.setOnClickListener(clickListener);
    }

    /**
     * This field is initialized when the fragment is constructed, so it already exists when
     * initViews attaches it to settlementView.
     */
    private View.OnClickListener clickListener = new LoansAccountSettlementSuccessFullAmountListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View pageView = null;
        if (container != null) {
            // The layout is inflated and wired only once per fragment instance. Later view
            // creations reuse rootView.
            if (this.rootView == null) {
                initData();
                this.rootView = (ViewGroup) inflater
                        .inflate(R.layout.fragment_loans_account_settlement_success_full_amount, null);
                initViews();
            }
            pageView = super.onCreateView(inflater, this.rootView, savedInstanceState);
        }
        return pageView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
