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
 * 提交成功
 */
public class LoansCommitSuccessFragment extends BaseFragment {

    private static final String tag = LoansCommitSuccessFragment.class.getSimpleName();

    Activity activity;

    private View.OnClickListener clickListener = new CommitSuccessClickListener(this);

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

        rootView.findViewById(R.id.tv_to_loans_schedule).setOnClickListener(clickListener);
        rootView.findViewById(R.id.tv_home).setOnClickListener(clickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }

        if (rootView == null) {
            this.initData();
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_loans_commit_success, null);
            this.initViews();
        }

        return super.onCreateView(inflater, rootView, savedInstanceState);
    }
}
