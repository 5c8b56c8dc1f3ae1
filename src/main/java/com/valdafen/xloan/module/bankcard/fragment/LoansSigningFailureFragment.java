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
 * @description 签约失败
 */
public class LoansSigningFailureFragment extends BaseFragment {

    Activity activity;
    String applyId;
    String loanProduct;

    private void initArguments() {
        activity = getActivity();
        context = getActivity().getBaseContext();
        applyId = activity.getIntent().getStringExtra("applyId");
        loanProduct = activity.getIntent().getStringExtra("loanType");
    }

    private void initViews() {
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "温馨提示", -1);
        rootView.findViewById(R.id.btn_my_loans).setOnClickListener(new LoansSigningFailureClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        if (container != null) {
            if (rootView == null) {
                initArguments();
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_loans_signing_failure, null);
                initViews();
            }
            view = super.onCreateView(inflater, rootView, savedInstanceState);
        }
        return view;
    }
}
