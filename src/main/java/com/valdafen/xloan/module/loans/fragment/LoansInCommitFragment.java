/*
 * Shows a fixed notice page with a title and two buttons whose taps both go to one shared click
 * listener. The view is built once on first creation and reused afterwards.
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
 * 提交中
 */
public class LoansInCommitFragment extends BaseFragment {

    private static final String tag = LoansInCommitFragment.class.getSimpleName();

    Activity activity;

    private TextView finishView;
    private TextView okView;

    /**
     * 初始化数据
     */
    private void initData() {
        activity = getActivity();
        // Keeps the host activity and its base context for the click listener and the base class;
        // initViews runs after this.
        context = getActivity().getBaseContext();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        // Sets only the title text; this title bar gets no back item and no action listener.
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "温馨提示", -1);

        finishView = (TextView) rootView.findViewById(R.id.tv_finish);
        finishView.setOnClickListener(clickListener);

        okView = (TextView) rootView.findViewById(R.id.tv_ok);
        okView.setOnClickListener(clickListener);
    }

    /**
     * Created at construction with this fragment, so it exists before initViews attaches it to
     * both buttons.
     */
    private View.OnClickListener clickListener = new InCommitClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }

        // rootView is cached, so the layout is inflated and wired only once per fragment instance.
        if (rootView == null) {
            this.initData();
            ViewGroup currentView = (ViewGroup) inflater.inflate(
                    R.layout.fragment_loans_in_commit, null);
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
