/*
 * Confirmation page shown after a card is bound. The first onCreateView reads bindFlag from the
 * intent, inflates the layout and sets the title. It then attaches the finish button to
 * BindBankCardSuccessClickListener, which is built with this fragment and can read the
 * package-visible activity and bindFlag fields.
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

public class BindBankCardSuccessFragment extends BaseFragment {

    private static final String TAG = BindBankCardSuccessFragment.class
            .getSimpleName();
    Activity activity;
    private Button finishButton;
    int bindFlag;

    private void initData() {
        activity = getActivity();
        this.context = getActivity().getBaseContext();
        // Defaults to 6 when the extra is absent. The list fragment defaults the same key to 0
        // instead.
        bindFlag = this.activity.getIntent().getIntExtra("BIND_KEY_FLAG", 6);
    }

    private void initViews() {
        this.titleBar = (TitleBar) this.rootView.findViewById(R.id.title_bar);
        this.titleBar.setTitleItem("ID_TITLE_TEXT", 0, "温馨提示", -1);
        finishButton = (Button) this.rootView.findViewById(R.id.btn_finish);
        finishButton.setOnClickListener(finishClickListener);
    }

    private View.OnClickListener finishClickListener = new BindBankCardSuccessClickListener(this);

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View pageView = null;
        if (container != null) {
            // The layout is inflated only when rootView is still null. Later view creations reuse
            // it through the base class.
            if (this.rootView == null) {
                initData();
                this.rootView = (ViewGroup) inflater.inflate(
                        R.layout.fragment_bind_bank_card_success, null);
                initViews();
            }
            pageView = super.onCreateView(inflater, this.rootView, savedInstanceState);
        }
        return pageView;
    }

}
