package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.ui.base.BaseFragment;

/**
 * 信用卡认证：邮箱认证成功
 */
public class LoansCreditCardCertificationEmailSucessFragment extends BaseFragment {

    private static final String TAG = LoansCreditCardCertificationEmailSucessFragment.class.getSimpleName();

    Activity activity;
    LoansSaveReserveBean saveReserveBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        if (rootView == null) {
            activity = getActivity();
            context = getActivity().getBaseContext();
            saveReserveBean = (LoansSaveReserveBean) activity.getIntent().getSerializableExtra("LoansSaveReserveBean");
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_loans_credit_card_certification_email_sucess, null);

            titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
            titleBar.setTitleItem("ID_TITLE_TEXT", 0, "邮箱认证", -1);
            View.OnClickListener clickListener = new SuccessFinishClickListener(this);
            rootView.findViewById(R.id.ll_goto_card_list).setOnClickListener(clickListener);
            rootView.findViewById(R.id.tv_finish).setOnClickListener(clickListener);
        }
        return super.onCreateView(inflater, rootView, savedInstanceState);
    }
}
