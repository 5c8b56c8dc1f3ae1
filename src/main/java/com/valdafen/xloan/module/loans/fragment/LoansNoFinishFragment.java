/*
 * Shows a fixed notice page whose one button, meant for returning home, is handled by a shared
 * click listener. The host activity and context are kept in initData, and the view is inflated
 * once, wired in initViews, and reused afterwards.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.ui.base.BaseFragment;

/**
 * 未完成
 */
public class LoansNoFinishFragment extends BaseFragment {

    private static final String tag = LoansNoFinishFragment.class.getSimpleName();

    Activity activity;

    private TextView homeView;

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
        // Sets only the title text; no back item or action listener is attached.
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "温馨提示", -1);

        homeView = (TextView) rootView.findViewById(R.id.tv_go_home);
        homeView.setOnClickListener(clickListener);
    }

    /**
     * Created at construction with this fragment, so it exists before initViews attaches it to the
     * button.
     */
    private View.OnClickListener clickListener = new NoFinishGoHomeClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }

        // rootView is cached, so inflation and wiring happen once per fragment instance.
        if (rootView == null) {
            this.initData();
            ViewGroup currentView = (ViewGroup) inflater.inflate(
                    R.layout.fragment_loans_no_finish, null);
            rootView = currentView;
            this.initViews();
        }

        return super.onCreateView(inflater, rootView, savedInstanceState);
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
