/*
 * Recomputes the fund-type loan's monthly repayment range whenever the amount text changes. Only
 * the 12- and 24-month radios are considered. The rates come from fragment fields filled by
 * MainPageCallback from type-1 rate entries: overdueAmount, approvedAmount and dueDate for 12
 * months, and lastRepayDate, overdueDays and nextRepayDate for 24. The result is formatted like
 * the credit-card listeners.
 */
package com.valdafen.xloan.module.other.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.other.RepaymentCalculator;
import com.valdafen.xloan.util.NumberFormatter;

/**
 * fund 类贷款 - 金额输入监听（计算月供）。
 */
class FundAmountWatcher implements TextWatcher {
    final LimitTabSelectListener limitListener;

    FundAmountWatcher(LimitTabSelectListener limitListener) {
        this.limitListener = limitListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Reads the fragment's current radio state and amount text rather than the Editable passed in.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (limitListener.homeFragment.term12Radio.isChecked()) {
            float min_rate = 0.0f;
            if (!TextUtils.isEmpty(limitListener.homeFragment.overdueAmount)) {
                // The value stored in overdueAmount is the 12-month minimum rate in percent, so
                // "7" becomes 0.07.
                min_rate = Float.parseFloat(limitListener.homeFragment.overdueAmount) / 100.0f;
            }
            float max_rate = 0.0f;
            if (!TextUtils.isEmpty(limitListener.homeFragment.approvedAmount)) {
                // approvedAmount holds the 12-month maximum rate percentage.
                max_rate = Float.parseFloat(limitListener.homeFragment.approvedAmount) / 100.0f;
            }
            float monthlyFee = 0.0f;
            if (!TextUtils.isEmpty(limitListener.homeFragment.dueDate)) {
                // dueDate holds the 12-month monthly fee percentage, scaled by 12: "0.5" becomes
                // 0.06.
                monthlyFee = (Float.parseFloat(limitListener.homeFragment.dueDate) * 12.0f) / 100.0f;
            }
            float loanAmount;
            String loanText = limitListener.homeFragment.loanAmountInput.getText().toString().trim();
            // parseLoanAmount would also give 0 for empty text; this check only skips the call.
            if (TextUtils.isEmpty(loanText)) {
                loanAmount = 0.0f;
            } else {
                loanAmount = CreditCardAmountWatcher.parseLoanAmount(loanText);
            }
            // Lower and upper bound for 12 months, differing only in rate.
            float minPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, min_rate, 12.0f);
            float maxPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, max_rate, 12.0f);
            String minStr = NumberFormatter.formatMoney(minPayment);
            String maxStr = NumberFormatter.formatMoney(maxPayment);
            // Prefixes a zero when formatting yields a leading dot, such as ".30" becoming "0.30".
            if (minStr.charAt(0) == '.') minStr = "0" + minStr;
            if (maxStr.charAt(0) == '.') maxStr = "0" + maxStr;
            limitListener.homeFragment.monthlyRepaymentView.setText(minStr + "~" + maxStr + limitListener.homeFragment.getString(R.string.yuan));
        } else if (limitListener.homeFragment.term24Radio.isChecked()) {
            float min_rate = 0.0f;
            if (!TextUtils.isEmpty(limitListener.homeFragment.lastRepayDate)) {
                // lastRepayDate holds the 24-month minimum rate percentage and overdueDays the
                // maximum.
                min_rate = Float.parseFloat(limitListener.homeFragment.lastRepayDate) / 100.0f;
            }
            float max_rate = 0.0f;
            if (!TextUtils.isEmpty(limitListener.homeFragment.overdueDays)) {
                max_rate = Float.parseFloat(limitListener.homeFragment.overdueDays) / 100.0f;
            }
            float monthlyFee = 0.0f;
            if (!TextUtils.isEmpty(limitListener.homeFragment.nextRepayDate)) {
                // nextRepayDate holds the 24-month monthly fee percentage, scaled the same way.
                monthlyFee = (Float.parseFloat(limitListener.homeFragment.nextRepayDate) * 12.0f) / 100.0f;
            }
            float loanAmount;
            String loanText = limitListener.homeFragment.loanAmountInput.getText().toString().trim();
            if (TextUtils.isEmpty(loanText)) {
                loanAmount = 0.0f;
            } else {
                loanAmount = CreditCardAmountWatcher.parseLoanAmount(loanText);
            }
            // Term argument 24 for both bounds.
            float minPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, min_rate, 24.0f);
            float maxPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, max_rate, 24.0f);
            String minStr = NumberFormatter.formatMoney(minPayment);
            String maxStr = NumberFormatter.formatMoney(maxPayment);
            if (minStr.charAt(0) == '.') minStr = "0" + minStr;
            if (maxStr.charAt(0) == '.') maxStr = "0" + maxStr;
            limitListener.homeFragment.monthlyRepaymentView.setText(minStr + "~" + maxStr + limitListener.homeFragment.getString(R.string.yuan));
        } else {
            limitListener.homeFragment.monthlyRepaymentView.setText("0.00~0.00元");
        }
    }
}
