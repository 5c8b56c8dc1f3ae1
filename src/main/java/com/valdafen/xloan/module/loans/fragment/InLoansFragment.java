package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.ui.base.BaseFragment;

/**
 * 贷款中
 */
public class InLoansFragment extends BaseFragment {

    private static final String tag = InLoansFragment.class.getSimpleName();

    Activity activity;

    private View.OnClickListener clickListener = new InLoansClickListener(this);

    /**
     * 初始化数据
     */
    private void initData() {
        activity = getActivity();
        context = getActivity().getBaseContext();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "温馨提示", -1);

        rootView.findViewById(R.id.tv_finish).setOnClickListener(clickListener);
        rootView.findViewById(R.id.tv_go_home).setOnClickListener(clickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }

        if (rootView == null) {
            this.initData();
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_in_loans, null);
            this.initViews();
        }

        return super.onCreateView(inflater, rootView, savedInstanceState);
    }
}
