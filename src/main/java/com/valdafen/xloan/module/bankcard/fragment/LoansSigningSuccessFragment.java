/*
 * Shows the signing success notice: a title bar with a text title and two clickable views,
 * btn_my_loans and tv_home, both wired to a single LoansSigningSuccessClickListener. onCreateView
 * builds everything once. On the first call with a non-null container it reads the intent,
 * inflates the layout and wires the views. After that it reuses the cached rootView.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.ui.base.BaseFragment;

/**
 * @description 签约成功
 */
public class LoansSigningSuccessFragment extends BaseFragment {
    private static final String TAG = LoansSigningSuccessFragment.class.getSimpleName();

    Activity activity;
    /**
     * Read from the "applyId" intent extra; it is null when the extra is absent.
     */
    String applyId;
    private Button myLoansButton;
    private TextView homeTextView;

    private void initArguments() {
        activity = getActivity();
        // context holds the activity's base context, not the activity itself.
        context = getActivity().getBaseContext();

        // get arguments
        applyId = activity.getIntent().getStringExtra("applyId");
        if (TextUtils.isEmpty(applyId)) {
        }

    }

    private void initViews() {
        // init views
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "温馨提示", -1);

        myLoansButton = (Button) rootView.findViewById(R.id.btn_my_loans);
        myLoansButton.setOnClickListener(clickListener);

        homeTextView = (TextView) rootView.findViewById(R.id.tv_home);
        homeTextView.setOnClickListener(clickListener);
    }


    /**
     * button click listener
     */
    private View.OnClickListener clickListener = new LoansSigningSuccessClickListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // A null container returns a null view and skips all setup, so no fields are initialised
        // on that call.
        if (container != null) {
            if (rootView == null) {
                initArguments();
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_loans_signing_success, null);
                initViews();
            }
            // The cached rootView is passed as the container argument to
            // BaseFragment.onCreateView, and that method's return value becomes this fragment's
            // view.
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
