/*
 * Shows a loan's bill amount against the account balance and offers top-up and settlement actions.
 * The first onCreateView reads the top-up bean from the intent, builds the views and runs
 * requestAction(ACTION_CHECK). Requests report back through checkCallback and settleCallback, and
 * the click, title and dialog listeners are all built with this fragment. Through it they can call
 * the package-visible refreshViews, hideContent, showSettledDialog, handleSettlementResult and
 * requestAction, and set topUpBean or settlementBean. refreshViews enables top-up only when the
 * balance is below the amount, and handleSettlementResult turns the settlement result code into an
 * alert or a toast.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansGetAccountInfoSettlementBean;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.widget.AlertHelper;

public class LoansAccountSettlementFragment extends BaseFragment {

    private static final String TAG = LoansAccountSettlementFragment.class.getSimpleName();

    Activity activity;
    private LinearLayout contentLayout;
    private TextView amountView;
    private TextView balanceView;
    private TextView topUpView;
    private TextView settlementView;

    TitleBar.OnTitleItemActionListener titleItemListener = new LoansAccountSettlementTitleListener(this);

    LoansGetAccountInfoSettlementBean settlementBean;
    LoansGetAccountInfoTopUpBean topUpBean;
    /**
     * Copied from the intent bean in initData. Both stay null when that extra is missing.
     */
    String applyId;
    String repayType;
    /**
     * Action codes that requestAction switches on. Any other value only shows loading and sends
     * nothing.
     */
    private final int ACTION_CHECK = 0;
    private final int ACTION_SETTLE = 1;

    final void requestAction(int action) {
        if (!this.isAdded()) {
            return;
        }
        // Loading is shown before the switch, so it is also shown for an action code that sends no
        // request.
        this.showLoading();
        switch (action) {
            case ACTION_CHECK:
                LoansGetAccountInfoTopUpBean bean = new LoansGetAccountInfoTopUpBean();
                bean.setApplyId(applyId);
                bean.setRepayType(repayType);
                // The check request sends the topUpBean field taken from the intent, and its
                // result arrives through checkCallback.
                LoanRequestSender.getAccountTopUpInfo(activity, topUpBean,
                        checkCallback);
                break;
            case ACTION_SETTLE:
                LoansGetAccountInfoTopUpBean bean1 = new LoansGetAccountInfoTopUpBean();
                bean1.setApplyId(applyId);
                // The settlement request always uses repayType "2", whatever repayType the intent
                // carried.
                bean1.setRepayType("2");
                LoanRequestSender.getAccountSettlementInfo(activity, bean1,
                        settleCallback);
                break;
            default:
                break;
        }
    }


    private void initData() {
        activity = getActivity();
        this.context = getActivity().getBaseContext();
        topUpBean = (LoansGetAccountInfoTopUpBean) activity
                .getIntent()
                .getSerializableExtra("LoansGetAccountInfoTopUpBean");
        if (topUpBean != null) {
            applyId = topUpBean.getApplyId();
            repayType = topUpBean.getRepayType();
        }
    }

    private void initViews() {
        this.titleBar = (TitleBar) this.rootView.findViewById(R.id.title_bar);
        this.titleBar.setTitleItem("ID_BACK", 0, "", -1);
        this.titleBar.setTitleItem("ID_TITLE_TEXT", 0, "提前结清", -1);
        this.titleBar.setOnTitleItemActionListener(titleItemListener);
        contentLayout = (LinearLayout) this.rootView
                .findViewById(R.id.ll_all_layout);
        amountView = (TextView) this.rootView.findViewById(R.id.tv_amount);
        balanceView = (TextView) this.rootView
                .findViewById(R.id.tv_account_balance);
        topUpView = (TextView) this.rootView.findViewById(R.id.tv_top_up);
        topUpView.setOnClickListener(clickListener);
        settlementView = (TextView) this.rootView.findViewById(R.id.tv_settlement);
        settlementView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new LoansAccountSettlementClickListener(this);

    /**
     * Reads both numbers back from the on-screen text, so it must run after refreshViews has set
     * them. Double.parseDouble throws NumberFormatException for empty or non-numeric text. For
     * example, balance "150.00" and amount "200.50" give 150.0 < 200.5, which returns true.
     */
    private boolean isBalanceInsufficient() {
        String balanceValue = balanceView.getText().toString();
        String amountValue = amountView.getText().toString();
        double balance = Double.parseDouble(balanceValue);
        double amount = Double.parseDouble(amountValue);
        return balance < amount;
    }

    private HandlerCallback checkCallback = new LoansAccountSettlementCallback(this);

    private HandlerCallback settleCallback = new LoansAccountSettlementRequestCallback(this);

    final void hideContent() {
        contentLayout.setVisibility(View.GONE);
    }

    final void showSettledDialog() {
        AlertHelper.showAlert(
                activity,
                "提示",
                "账户已结清，请等待扣款", "确认", new LoansAccountSettlementCloseListener(this));
    }

    /**
     * topUpBean must be non-null. The texts are set before isBalanceInsufficient reads them back.
     * For example, amount "200" and balance "500" leave top-up disabled, while balance "100"
     * enables it.
     */
    final void refreshViews() {
        amountView.setText(topUpBean.getBillAmount());
        balanceView.setText(topUpBean.getMyBalance());
        if (isBalanceInsufficient()) {
            topUpView.setEnabled(true);
        } else {
            topUpView.setEnabled(false);
        }
    }

    /**
     * settlementBean must be set first. A null or empty code returns without any feedback, and a
     * code not listed below is also ignored.
     */
    final void handleSettlementResult() {
        String code = settlementBean.getCode();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        switch (code) {
            // Codes 0000 and 0002 open alerts whose confirm buttons use different listeners. Codes
            // 0001, 0003, 0007 and 0008 only show a toast.
            case "0000":
                AlertHelper.showAlert(activity, "操作成功", "您的借款已成功提前结清", "确定", new LoansAccountSettlementBackListener(this));
                break;
            case "0001":
                ProgressToast.showText("已执行提前结清操作，请勿重复");
                break;
            case "0002":
                AlertHelper.showAlert(activity, "余额不足", "您的余额不足，请充值后再进行结清操作。", "马上充值", new LoansAccountSettlementTopUpListener(this));
                break;
            case "0003":
                ProgressToast.showText("状态不正常，不可进行提前结清");
                break;
            case "0007":
                ProgressToast.showText("最后一期不可提前结清");
                break;
            case "0008":
                ProgressToast.showText("账户金额前后不匹配");
                break;
            default:
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View pageView = null;
        if (container != null) {
            if (this.rootView == null) {
                initData();
                this.rootView = (ViewGroup) inflater.inflate(
                        R.layout.fragment_loans_account_settlement, null);
                initViews();
                // The check request is sent only on first creation, not each time the view is
                // recreated.
                requestAction(ACTION_CHECK);
            }
            pageView = super.onCreateView(inflater, this.rootView, savedInstanceState);
        }
        return pageView;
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
