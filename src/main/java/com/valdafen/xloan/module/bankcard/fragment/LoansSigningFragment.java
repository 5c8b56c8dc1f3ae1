package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansAccountSigningBean;
import com.valdafen.xloan.bean.LoansBindBankCardBean;
import com.valdafen.xloan.bean.LoansBindBankCardListBean;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.util.MaskUtil;

/**
 * @description 签订借款合同
 */
public class LoansSigningFragment extends BaseFragment {

    Activity activity;
    private String applyId;
    private String loanType;
    private TextView bankNameView;
    private TextView cardNoView;
    LoansAccountSigningBean accountSigningBean;
    LoansBindBankCardListBean bindBankCardListBean;

    private void initArguments() {
        activity = getActivity();
        context = getActivity().getBaseContext();
        applyId = activity.getIntent().getStringExtra("applyId");
        loanType = activity.getIntent().getStringExtra("loanType");
    }

    private void initViews() {
        setOnRetryListener(new LoansSigningRetryListener(this));
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "签约", -1);
        titleBar.setOnTitleItemActionListener(new LoansSigningTitleBarListener(this));
        bankNameView = (TextView) rootView.findViewById(R.id.tv_bank_name);
        cardNoView = (TextView) rootView.findViewById(R.id.tv_bank_card_no);
        rootView.findViewById(R.id.tv_signing).setOnClickListener(new LoansSigningClickListener(this));
    }

    private void loadBankCards() {
        showLoading();
        LoanRequestSender.getBoundBankCards(activity, new LoansSigningBankCardCallback(this));
    }

    /**
     * 银行卡已查到: 显示收款卡, 选中的卡或第一张(主卡)
     */
    final void navigateNext() {
        LoansBindBankCardBean card = null;
        for (LoansBindBankCardBean bean : bindBankCardListBean.getBankCardList()) {
            if (card == null || bean.getCardNo().equals(BindBankCardListFragment.params.getCardNo())) {
                card = bean;
            }
        }
        if (card != null) {
            bankNameView.setText(card.getBankName());
            cardNoView.setText(MaskUtil.maskBankCard(card.getCardNo()));
        }
    }

    final void startSigning() {
        if (!isAdded()) {
            return;
        }
        showLoading();
        LoansAccountSigningBean bean = new LoansAccountSigningBean();
        bean.setApplyId(applyId);
        LoanRequestSender.signLoansAccount(activity, bean, new LoansSigningAccountCallback(this));
    }

    /**
     * 打开电子签约页面, 由页面跳转签约成功/失败
     */
    final void navigateAfterAccount() {
        ActivityNavigator.openLoanWebPage(accountSigningBean.getSignUrl(), applyId, loanType);
        activity.finish();
    }

    final void retrySigning() {
        if (bindBankCardListBean == null) {
            loadBankCards();
        } else {
            startSigning();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        if (container != null) {
            if (rootView == null) {
                initArguments();
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_loans_signing, null);
                initViews();
                loadBankCards();
            }
            view = super.onCreateView(inflater, rootView, savedInstanceState);
        }
        return view;
    }
}
