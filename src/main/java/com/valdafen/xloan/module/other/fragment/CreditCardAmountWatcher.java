/*
 * Recomputes the credit-card loan's monthly repayment range each time the amount text changes. It
 * reaches the shared HomeFragment through the LimitTabSelectListener it holds and checks which
 * term radio button is selected. It then takes that term's minimum rate, maximum rate and monthly
 * fee strings and feeds the typed amount with each rate to RepaymentCalculator. The result is
 * written as "min~max" plus the yuan suffix into the repayment view. The static parseLoanAmount is
 * also called by the term listener and by the fund listeners in this package.
 */
package com.valdafen.xloan.module.other.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.other.RepaymentCalculator;
import com.valdafen.xloan.util.NumberFormatter;

/**
 * 信用卡贷款 - 金额输入监听（计算月供）。
 */
class CreditCardAmountWatcher implements TextWatcher {
    /**
     * Owning tab listener; every form view and rate string is read through its homeFragment, so
     * both must be set before any text change fires.
     */
    final LimitTabSelectListener limitListener;

    CreditCardAmountWatcher(LimitTabSelectListener limitListener) {
        this.limitListener = limitListener;
    }

    /**
     * Returns 0 for null or empty text and for text Float.parseFloat rejects, such as "." or
     * "12a", so half-typed input never throws; "5000" gives 5000.0.
     */
    static float parseLoanAmount(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0.0f;
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0.0f;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Works from the fragment's current views rather than from s. The 12-month radio is tested
     * first; 18 and 24 are handled in the nested branch, and with no term checked a fixed zero
     * range is shown.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // These two hold the minimum rate and annualised fee for the 12-month path only.
        float min_rate_tv;
        float monthlyPaymentPerYen;
        if (!limitListener.homeFragment.term12Radio.isChecked()) {
            if (limitListener.homeFragment.term18Radio.isChecked()) {
                float min_rate = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.minRate18)) {
                    // Rate strings are percentages, so "8" becomes 0.08. Unlike the amount, they
                    // are parsed without a catch, so they must be empty or numeric.
                    min_rate = Float.parseFloat(limitListener.homeFragment.minRate18) / 100.0f;
                }
                float max_rate = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.maxRate18)) {
                    max_rate = Float.parseFloat(limitListener.homeFragment.maxRate18) / 100.0f;
                }
                float monthlyFee = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.monthlyFee18)) {
                    // The monthly fee percentage is scaled by 12 and divided by 100, so "0.5"
                    // becomes 0.06, which is passed as the second calculator argument.
                    monthlyFee = (Float.parseFloat(limitListener.homeFragment.monthlyFee18) * 12.0f) / 100.0f;
                }
                String loanText = limitListener.homeFragment.loanAmountInput.getText().toString().trim();
                float loanAmount = parseLoanAmount(loanText);
                // Both calls share the amount, the fee and the 18-month term, and differ only in
                // rate; this yields the lower and upper bound of the range.
                float minPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, min_rate, 18.0f);
                float maxPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, max_rate, 18.0f);
                String minStr = NumberFormatter.formatMoney(minPayment);
                String maxStr = NumberFormatter.formatMoney(maxPayment);
                // If the formatted text starts with a dot, such as ".75", a zero is prefixed to
                // give "0.75".
                if (minStr.charAt(0) == '.') minStr = "0" + minStr;
                if (maxStr.charAt(0) == '.') maxStr = "0" + maxStr;
                // With bounds "0.75" and "1.20" the view shows "0.75~1.20" followed by the
                // R.string.yuan text.
                limitListener.homeFragment.monthlyRepaymentView.setText(minStr + "~" + maxStr + limitListener.homeFragment.getString(R.string.yuan));
                return;
            } else if (limitListener.homeFragment.term24Radio.isChecked()) {
                float min_rate = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.minRate24)) {
                    min_rate = Float.parseFloat(limitListener.homeFragment.minRate24) / 100.0f;
                }
                float max_rate = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.maxRate24)) {
                    max_rate = Float.parseFloat(limitListener.homeFragment.maxRate24) / 100.0f;
                }
                float monthlyFee = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.monthlyFee24)) {
                    monthlyFee = (Float.parseFloat(limitListener.homeFragment.monthlyFee24) * 12.0f) / 100.0f;
                }
                String loanText = limitListener.homeFragment.loanAmountInput.getText().toString().trim();
                float loanAmount = parseLoanAmount(loanText);
                float minPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, min_rate, 24.0f);
                float maxPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, max_rate, 24.0f);
                String minStr = NumberFormatter.formatMoney(minPayment);
                String maxStr = NumberFormatter.formatMoney(maxPayment);
                if (minStr.charAt(0) == '.') minStr = "0" + minStr;
                if (maxStr.charAt(0) == '.') maxStr = "0" + maxStr;
                limitListener.homeFragment.monthlyRepaymentView.setText(minStr + "~" + maxStr + limitListener.homeFragment.getString(R.string.yuan));
                return;
            } else {
                // Neither the 12, 18 nor 24 option is checked, so a literal zero range with 元 is
                // shown and no calculation runs.
                limitListener.homeFragment.monthlyRepaymentView.setText("0.00~0.00元");
                return;
            }
        }
        // 12-month path, reached only when term12Radio is checked.
        float min_rate = 0.0f;
        if (!TextUtils.isEmpty(limitListener.homeFragment.minRate12)) {
            min_rate = Float.parseFloat(limitListener.homeFragment.minRate12) / 100.0f;
        }
        float max_rate = 0.0f;
        if (TextUtils.isEmpty(limitListener.homeFragment.maxRate12)) {
            // min_rate_tv takes min_rate in both branches; only max_rate depends on maxRate12
            // being present.
            min_rate_tv = min_rate;
        } else {
            max_rate = Float.parseFloat(limitListener.homeFragment.maxRate12) / 100.0f;
            min_rate_tv = min_rate;
        }
        if (TextUtils.isEmpty(limitListener.homeFragment.monthlyFee12)) {
            monthlyPaymentPerYen = 0.0f;
        } else {
            // Same fee scaling as the other terms: "1" becomes 1 × 12 / 100 = 0.12.
            monthlyPaymentPerYen = (Float.parseFloat(limitListener.homeFragment.monthlyFee12) * 12.0f) / 100.0f;
        }
        String loanText = limitListener.homeFragment.loanAmountInput.getText().toString().trim();
        float loanAmount = parseLoanAmount(loanText);
        // The term argument is 12 for both bounds here.
        float minPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyPaymentPerYen, min_rate_tv, 12.0f);
        float maxPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyPaymentPerYen, max_rate, 12.0f);
        String minStr = NumberFormatter.formatMoney(minPayment);
        String maxStr = NumberFormatter.formatMoney(maxPayment);
        if (minStr.charAt(0) == '.') minStr = "0" + minStr;
        if (maxStr.charAt(0) == '.') maxStr = "0" + maxStr;
        limitListener.homeFragment.monthlyRepaymentView.setText(minStr + "~" + maxStr + limitListener.homeFragment.getString(R.string.yuan));
    }
}
