package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.ui.base.BaseFragment;

/**
 * @description 充值成功, 足额还款
 */
public class LoansAccountTopUpSuccessFullAmountFragment extends BaseFragment {

    Activity activity;

    private void initViews() {
        this.titleBar = (TitleBar) this.rootView.findViewById(R.id.title_bar);
        this.titleBar.setTitleItem("ID_TITLE_TEXT", 0, "温馨提示", -1);
        this.rootView.findViewById(R.id.tv_my_bill).setOnClickListener(new LoansAccountTopUpSuccessFullAmountClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View pageView = null;
        if (container != null) {
            if (this.rootView == null) {
                activity = getActivity();
                this.rootView = (ViewGroup) inflater
                        .inflate(R.layout.fragment_loans_account_top_up_success_full_amount, null);
                initViews();
            }
            pageView = super.onCreateView(inflater, this.rootView, savedInstanceState);
        }
        return pageView;
    }
}
