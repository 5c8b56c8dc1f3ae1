/*
 * Shows the confirmation screen after a loan form is submitted: a title bar and a tv_commit view
 * whose clicks go to SuccessFragmentClickListener. The view is inflated once on the first
 * onCreateView with a non-null container and reused afterwards.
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
 * 简单贷
 */
public class SimpleLoansSuccessFragment extends BaseFragment {

    private static final String TAG = SimpleLoansSuccessFragment.class.getSimpleName();

    /**
     * 事件监听
     */
    private View.OnClickListener clickListener = new SuccessFragmentClickListener(this);
    private TextView commitView;

    Activity activity;

    /**
     * Must run before initViews because it sets activity and context. It calls getActivity
     * directly, so it runs only from onCreateView while the fragment is attached.
     */
    private void initArgs() {

        activity = getActivity();
        context = getActivity().getBaseContext();
    }

    /**
     * 初始化界面
     */
    private void initViews() {

        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        // Sets only the title item; this screen has no back item.
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "", -1);

        commitView = (TextView) rootView.findViewById(R.id.tv_commit);
        commitView.setOnClickListener(clickListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null container returns null. Once rootView exists, setup is skipped, and the base
        // class receives rootView as its container.
        View v = null;
        if (container != null) {
            if (rootView == null) {

                initArgs();

                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_simple_loans_success, null);
                initViews();

            }
            v = super.onCreateView(inflater, rootView, savedInstanceState);
        }

        return v;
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
