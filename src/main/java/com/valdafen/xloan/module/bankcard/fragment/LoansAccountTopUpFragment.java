package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.dravirex.util.ProgressToast;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansAccountTopUpBean;
import com.valdafen.xloan.bean.LoansBindBankCardBean;
import com.valdafen.xloan.bean.LoansBindBankCardListBean;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.libsecurepay.utils.MobileSecurePayer;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.net.request.UtilTools;
import com.valdafen.xloan.ui.base.BaseActivity;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.util.MaskUtil;

/**
 * @description 账户充值
 */
public class LoansAccountTopUpFragment extends BaseFragment {

    Activity activity;
    EditText amountField;
    TextView amountHintView;
    TextView balanceView;
    private TextView billView;
    private TextView bankNameView;
    private TextView cardNoView;
    String applyId;
    String repayType;
    int sourceType;
    private String cardNo;
    LoansGetAccountInfoTopUpBean topUpBean;
    LoansBindBankCardListBean bankCardListBean;
    LoansAccountTopUpBean topUpResultBean;
    InputMethodManager inputMethodManager;

    private View.OnClickListener clickListener = new LoansAccountTopUpClickListener(this);

    /**
     * 0：查询账户信息 1：查询绑定的银行卡 2：充值
     */
    static void requestAction(LoansAccountTopUpFragment fragment, int action) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showLoading();
        switch (action) {
            case 0:
                LoanRequestSender.getAccountTopUpInfo(fragment.activity, fragment.topUpBean,
                        new LoansAccountTopUpInfoCallback(fragment));
                break;
            case 1:
                LoanRequestSender.getBoundBankCards(fragment.activity, new LoansAccountTopUpBankCardCallback(fragment));
                break;
            case 2:
                LoansAccountTopUpBean bean = new LoansAccountTopUpBean();
                bean.setApplyId(fragment.applyId);
                bean.setRepayType(fragment.repayType);
                bean.setAmount(fragment.amountField.getText().toString());
                bean.setCardNo(fragment.cardNo);
                LoanRequestSender.topUpLoansAccount(fragment.activity, bean, new LoansAccountTopUpDetailCallback(fragment));
                break;
            default:
                break;
        }
    }

    /**
     * 充值后账户余额
     */
    static void requestAmount(LoansAccountTopUpFragment fragment, String amount) {
        double balance = Double.parseDouble(fragment.balanceView.getText().toString());
        fragment.amountHintView.setText(String.format("%.2f", balance + Double.parseDouble(amount)));
    }

    private void initArguments() {
        activity = getActivity();
        context = getActivity().getBaseContext();
        sourceType = activity.getIntent().getIntExtra("BIND_KEY_FLAG", 0);
        topUpBean = (LoansGetAccountInfoTopUpBean) activity.getIntent().getSerializableExtra("LoansGetAccountInfoTopUpBean");
        if (topUpBean != null) {
            applyId = topUpBean.getApplyId();
            repayType = topUpBean.getRepayType();
        }
    }

    private void initViews() {
        setOnRetryListener(new LoansAccountTopUpRetryListener(this));
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "账户充值", -1);
        titleBar.setOnTitleItemActionListener(new LoansAccountTopUpTitleBarListener(this));
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ((BaseActivity) activity).addTouchListener(new LoansAccountTopUpTouchListener(this));

        billView = (TextView) rootView.findViewById(R.id.tv_amount);
        balanceView = (TextView) rootView.findViewById(R.id.tv_account_balance);
        amountHintView = (TextView) rootView.findViewById(R.id.tv_balance_after);
        bankNameView = (TextView) rootView.findViewById(R.id.tv_bank_name);
        cardNoView = (TextView) rootView.findViewById(R.id.tv_bank_card_no);
        amountField = (EditText) rootView.findViewById(R.id.et_amount);
        amountField.addTextChangedListener(new LoansAccountTopUpAmountWatcher(this));
        rootView.findViewById(R.id.rl_all).setOnClickListener(clickListener);
        rootView.findViewById(R.id.tv_top_up).setOnClickListener(clickListener);
    }

    final void refreshViews() {
        billView.setText(topUpBean.getBillAmount());
        balanceView.setText(topUpBean.getMyBalance());
        amountHintView.setText(topUpBean.getMyBalance());
    }

    /**
     * 显示选中的银行卡, 没有选中时显示第一张(主卡)
     */
    final void refreshBankCards() {
        LoansBindBankCardBean card = null;
        for (LoansBindBankCardBean bean : bankCardListBean.getBankCardList()) {
            if (card == null || bean.getCardNo().equals(BindBankCardListFragment.params.getCardNo())) {
                card = bean;
            }
        }
        if (card != null) {
            cardNo = card.getCardNo();
            bankNameView.setText(card.getBankName());
            cardNoView.setText(MaskUtil.maskBankCard(cardNo));
        }
    }

    /**
     * 对输入检验, 有误时返回true
     */
    final boolean validateInput() {
        String amount = amountField.getText().toString();
        if (TextUtils.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
            ProgressToast.showText("请输入充值金额");
        } else if (TextUtils.isEmpty(cardNo)) {
            ProgressToast.showText("请选择银行卡");
        } else {
            return false;
        }
        return true;
    }

    /**
     * 充值订单已生成, 调起支付
     */
    final void handleTopUpResult() {
        new MobileSecurePayer().payAuth(UtilTools.toJson(topUpResultBean.getPayResult(), "", ""),
                new LoansAccountTopUpPayHandler(this), 1, activity, false);
    }

    /**
     * 每次显示时查询账户信息(部分还款后余额已变)
     */
    @Override
    public void onResume() {
        super.onResume();
        requestAction(this, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        if (container != null) {
            if (rootView == null) {
                initArguments();
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_loans_account_top_up, null);
                initViews();
                requestAction(this, 1);
            }
            view = super.onCreateView(inflater, rootView, savedInstanceState);
        }
        return view;
    }
}
