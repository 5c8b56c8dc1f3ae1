/*
 * Handles taps on the home screen. The progress and repayment entries route by which view id was
 * tapped, the message buttons open messages or login, and the apply button drives the loan form.
 * For an apply tap it reports a track event, then reads the chosen term and the typed amount from
 * the fragment and validates the amount. It then saves both into preferences under keys picked by
 * the fragment's loan type, and opens a next screen that depends on that type and on whether a
 * user is logged in.
 */
package com.valdafen.xloan.module.other.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.com.dravirex.util.ProgressToast;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.util.UserInfoManager;

/**
 * 首页Fragment中的监听器
 *
 */
class HomeFragmentClickListener extends ViewClickListener {
    /**
     * Hosting fragment; every click reads its activity, context, term radios, amount input and
     * loan type from here.
     */
    final HomeFragment fragment;

    HomeFragmentClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onViewClick(View v) {
        // Preference keys per loan type: the plain key stores the full term label, the 4Login key
        // stores its first two characters, and the amount key stores the typed amount text.
        final String creditLimt = "creditCardLimitDate";// 信用卡额度
        final String fundLimit = "fundLimitDate"; // 公积金额度
        final String accuunitLimit = "commonLimitDate";

        final String creditLimit4Login = "creditCardLimitDate4Login";// 信用卡额度
        final String fundLimit4Login = "fundLimitDate4Login"; // 公积金额度
        final String accuunitLimit4Login = "commonLimitDate4Login";

        final String creditAmount = "creditCardAmount";
        final String fundAmount = "fundAmount";
        final String accumulateAmount = "commonAmount";
        switch (v.getId()) {
            // The _logined variants are separate view ids, and these four cases route by which id
            // was tapped without checking login state.
            case R.id.ll_loan_progress:
                ActivityNavigator.startLogin(fragment.activity, 1, fragment.applyStatus);
                break;
            case R.id.ll_loan_progress_logined:
                UmengAnalytics.onEvent(fragment.context, "click5");
                ActivityNavigator.startMyLoansList(fragment.activity);
                break;
            case R.id.ll_quick_repayment:
                ActivityNavigator.startLoginWithWhere(fragment.activity, 2);
                break;
            case R.id.ll_quick_repayment_logined:// 快速还款
                UmengAnalytics.onEvent(fragment.context, "click6");
                ActivityNavigator.startMainActivityWithTab(2);
                MainActivity.sDefaultTab = 2;
                break;
            case R.id.btn_request_load: // 申请借款
                // The track event is uploaded before any validation, so it is sent even when the
                // amount below is empty or invalid; its callback ignores the outcome.
                TrackEvent t = new TrackEvent();
                t.setPage("loanINT");
                t.setEvent("end");
                t.setOperation("submit");
                t.setId(PrefsUtil.getString("applyId"));
                ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), t, HomeFragment.class.getName(), new HomeFragmentLoanCallback(this));

                // If neither the 12 nor the 18 radio is checked, the 24 radio's label is used,
                // even when it is not checked either.
                String creditLimitDate;
                if (fragment.term12Radio.isChecked()) {
                    creditLimitDate = fragment.term12Radio.getText().toString().trim();
                } else if (fragment.term18Radio.isChecked()) {
                    creditLimitDate = fragment.term18Radio.getText().toString().trim();
                } else {
                    creditLimitDate = fragment.term24Radio.getText().toString().trim();
                }
                // Empty or whitespace-only input shows an error toast and returns before anything
                // is saved or any screen opens.
                String amountStr = fragment.loanAmountInput.getText().toString().trim();
                if (TextUtils.isEmpty(amountStr)) {
                    ProgressToast.showText(fragment.getResources().getString(R.string.apply_loan_amount_error4));
                    return;
                }
                // The parsed value stays on the fragment for checkLoanAmount and the beans below:
                // input "5000" gives loanAmount 5000.0, while the raw text "5000" goes into
                // preferences.
                try {
                    fragment.loanAmount = Float.parseFloat(amountStr);
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                    ProgressToast.showText(fragment.getResources().getString(R.string.apply_loan_amount_exception));
                    return;
                }
                // Each type first checks the amount with its own index and returns without saving
                // if the check fails. substring(0, 2) needs a term label of at least two
                // characters, or it throws StringIndexOutOfBoundsException; a label starting with
                // "12" stores "12". An index outside 0–2 matches no case here or below, so nothing
                // is saved and nothing opens.
                switch (fragment.loanTypeIndex) {
                    case 0://信用卡
                        if (!fragment.checkLoanAmount(0)) return;
                        PrefsUtil.put(creditLimt, creditLimitDate);
                        PrefsUtil.put(creditLimit4Login, creditLimitDate.substring(0, 2));
                        PrefsUtil.put(creditAmount, amountStr);
                        PrefsUtil.put("credit_type", "0");
                        UmengAnalytics.onEvent(fragment.context, "click11");
                        break;
                    case 1://公积金
                        if (!fragment.checkLoanAmount(1)) return;
                        PrefsUtil.put(fundLimit, creditLimitDate);
                        PrefsUtil.put(fundLimit4Login, creditLimitDate.substring(0, 2));
                        PrefsUtil.put(fundAmount, amountStr);
                        PrefsUtil.put("fund_type", "1");
                        UmengAnalytics.onEvent(fragment.context, "click10");
                        break;
                    case 2://纯信用
                        if (!fragment.checkLoanAmount(2)) return;
                        PrefsUtil.put(accuunitLimit, creditLimitDate);
                        PrefsUtil.put(accuunitLimit4Login, creditLimitDate.substring(0, 2));
                        PrefsUtil.put(accumulateAmount, amountStr);
                        PrefsUtil.put("fund_type", "2");
                        UmengAnalytics.onEvent(fragment.context, "click12");
                        break;
                }
                // Types 0 and 1 build a bean whose amount is String.valueOf of the float (5000.0
                // gives "5000.0") and whose loans flag equals the type, then open the data
                // organising screen. Type 2 sets no flag and opens the simple loan screen.
                if (UserInfoManager.getInstance().isLoggedIn()) {//已登录
                    switch (fragment.loanTypeIndex) {
                        case 0:
                            UmengAnalytics.onEvent(fragment.context, "click11");

                            LoansSaveReserveBean bean = new LoansSaveReserveBean();
                            bean.setApplyAmount(String.valueOf(fragment.loanAmount));
                            bean.setApplyPeriod(creditLimitDate.substring(0, 2));
                            bean.setLoansFlag(String.valueOf(0));

                            ActivityNavigator.startOrganizingData(fragment.activity, bean);
                            break;
                        case 1:
                            UmengAnalytics.onEvent(fragment.context, "click10");

                            LoansSaveReserveBean bean_1 = new LoansSaveReserveBean();
                            bean_1.setApplyAmount(String.valueOf(fragment.loanAmount));
                            bean_1.setApplyPeriod(creditLimitDate.substring(0, 2));
                            bean_1.setLoansFlag(String.valueOf(1));

                            ActivityNavigator.startOrganizingData(fragment.activity, bean_1);
                            break;
                        case 2:
                            UmengAnalytics.onEvent(fragment.context, "click12");
                            LoansSaveReserveBean bean_2 = new LoansSaveReserveBean();
                            bean_2.setApplyAmount(String.valueOf(fragment.loanAmount));
                            bean_2.setApplyPeriod(creditLimitDate.substring(0, 2));

                            ActivityNavigator.startSimpleLoans(fragment.activity, bean_2);
                            break;
                    }
                } else {//没有登录
                    // Types 0 and 1 go to login with different where codes. Type 2 opens the
                    // simple loan screen with the same bean as the logged-in path, without
                    // requiring login.
                    switch (fragment.loanTypeIndex) {
                        case 0:
                            UmengAnalytics.onEvent(fragment.context, "click11");
                            ActivityNavigator.startLoginWithWhere(fragment.activity, 4);
                            break;
                        case 1:
                            UmengAnalytics.onEvent(fragment.context, "click10");
                            ActivityNavigator.startLoginWithWhere(fragment.activity, 3);
                            break;
                        case 2:
                            UmengAnalytics.onEvent(fragment.context, "click12");

                            LoansSaveReserveBean bean_2 = new LoansSaveReserveBean();
                            bean_2.setApplyAmount(String.valueOf(fragment.loanAmount));
                            bean_2.setApplyPeriod(creditLimitDate.substring(0, 2));

                            ActivityNavigator.startSimpleLoans(fragment.activity, bean_2);
                            break;
                    }
                }
                break;
            // Both message buttons share this case. The notice flag is written before the login
            // check, so it changes even when the user is sent to login.
            case R.id.ib_message:
            case R.id.ib_message_hl:
                UmengAnalytics.onEvent(fragment.context, "click9");
                PrefsUtil.put("hasNotice", "3");
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    ActivityNavigator.startMyMsg(fragment.activity, MainActivity.TAB_ACCOUNT);
                } else {
                    ActivityNavigator.startLoginWithWhere(fragment.activity, 6);
                }
                break;
        }
    }
}
