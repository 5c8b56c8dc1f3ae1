/*
 * Shows the real-name success notice: a title bar with a text title and a bind button wired to
 * RealNameAuthSuccessClickListener. bindFlag is read from the "BIND_KEY_FLAG" intent extra,
 * defaulting to 0. It is package-visible together with activity.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.ui.base.BaseFragment;

/**
 * @description 实名认证成功
 */
public class RealNameAuthSuccessFragment extends BaseFragment {

    private final static String TAG = BindBankCardListFragment.class.getSimpleName();

    Activity activity;
    int bindFlag;
    private Button bindButton;

    private void initArguments() {
        activity = getActivity();
        context = getActivity().getBaseContext();
        // getIntExtra returns the default 0 when the extra is missing, so a missing flag and an
        // explicit 0 look the same here.
        bindFlag = activity.getIntent().getIntExtra("BIND_KEY_FLAG", 0);
    }

    private void initViews() {
        // init views
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "温馨提示", -1);

        bindButton = (Button) rootView.findViewById(R.id.btn_bind);
        bindButton.setOnClickListener(clickListener);
    }


    /**
     * button click listener
     */
    private View.OnClickListener clickListener = new RealNameAuthSuccessClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // The view is built once: initArguments and initViews run only while rootView is null. A
        // null container returns a null view and skips setup.
        if (container != null) {
            if (rootView == null) {
                initArguments();
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_real_name_auth_success, null);
                initViews();
            }
            // The cached rootView is handed to BaseFragment.onCreateView as the container, and
            // that method's result is what this method returns.
            view = super.onCreateView(inflater, rootView, savedInstanceState);

        }
        return view;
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
