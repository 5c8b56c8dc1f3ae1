/*
 * Recomputes the credit-card repayment range when the user picks a term radio button. Each handled
 * id, rb_12, rb_18 and rb_24, follows the same steps as CreditCardAmountWatcher: read that term's
 * rate and fee strings from the shared HomeFragment, parse the amount, call RepaymentCalculator
 * for the minimum and maximum rate, and write "min~max" plus the yuan suffix. Any other checked id
 * leaves the repayment view unchanged.
 */
package com.valdafen.xloan.module.other.fragment;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.other.RepaymentCalculator;
import com.valdafen.xloan.util.NumberFormatter;

/**
 * 信用卡贷款 - 期限选择监听（计算月供）。
 */
class CreditCardTermCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Owning tab listener; the fragment whose rates and views are read is reached through its
     * homeFragment field.
     */
    final LimitTabSelectListener limitListener;

    CreditCardTermCheckListener(LimitTabSelectListener limitListener) {
        this.limitListener = limitListener;
    }

    /**
     * The term comes from checkedId, the button just selected, rather than from querying each
     * radio's isChecked as the amount watcher does.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        float min_rate_12;
        float monthlyFee;
        float loanAmount;
        float minPayment;
        float maxPayment;
        float min_rate_tv;
        float monthlyPaymentPerYen;
        switch (checkedId) {
            case R.id.rb_12: {
                // With an empty amount the zero range is shown at once and no rate string is
                // parsed.
                if (TextUtils.isEmpty(limitListener.homeFragment.loanAmountInput.getText().toString().trim())) {
                    limitListener.homeFragment.monthlyRepaymentView.setText("0.00~0.00元");
                    return;
                }
                min_rate_12 = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.minRate12)) {
                    // Percentage to fraction: "6.5" becomes 0.065. Rate strings are parsed without
                    // a catch, so they must be empty or numeric.
                    min_rate_12 = Float.parseFloat(limitListener.homeFragment.minRate12) / 100.0f;
                }
                float max_rate_12 = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.maxRate12)) {
                    max_rate_12 = Float.parseFloat(limitListener.homeFragment.maxRate12) / 100.0f;
                }
                monthlyFee = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.monthlyFee12)) {
                    // Monthly fee percentage scaled to twelve months: "0.5" × 12 / 100 = 0.06.
                    monthlyFee = (Float.parseFloat(limitListener.homeFragment.monthlyFee12) * 12.0f) / 100.0f;
                }
                String loanText = limitListener.homeFragment.loanAmountInput.getText().toString().trim();
                // Non-empty but non-numeric text such as "." still passes the check above and is
                // treated as 0 here.
                loanAmount = CreditCardAmountWatcher.parseLoanAmount(loanText);
                // Lower and upper bound share amount, fee and the 12-month term and differ only in
                // rate.
                minPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, min_rate_12, 12.0f);
                maxPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, max_rate_12, 12.0f);
                String minStr = NumberFormatter.formatMoney(minPayment);
                String maxStr = NumberFormatter.formatMoney(maxPayment);
                // Prefixes a zero when the formatted value begins with a dot, turning ".40" into
                // "0.40".
                if (minStr.charAt(0) == '.') minStr = "0" + minStr;
                if (maxStr.charAt(0) == '.') maxStr = "0" + maxStr;
                // The view text is the two bounds joined by "~" and followed by the R.string.yuan
                // text.
                limitListener.homeFragment.monthlyRepaymentView.setText(minStr + "~" + maxStr + limitListener.homeFragment.getString(R.string.yuan));
                return;
            }

            case R.id.rb_18: {
                if (TextUtils.isEmpty(limitListener.homeFragment.loanAmountInput.getText().toString().trim())) {
                    limitListener.homeFragment.monthlyRepaymentView.setText("0.00~0.00元");
                    return;
                }
                // min_rate_12 is reused here to hold the 18-month minimum rate.
                min_rate_12 = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.minRate18)) {
                    min_rate_12 = Float.parseFloat(limitListener.homeFragment.minRate18) / 100.0f;
                }
                float max_rate_18 = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.maxRate18)) {
                    max_rate_18 = Float.parseFloat(limitListener.homeFragment.maxRate18) / 100.0f;
                }
                monthlyFee = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.monthlyFee18)) {
                    // Same fee scaling with the 18-month fee string.
                    monthlyFee = (Float.parseFloat(limitListener.homeFragment.monthlyFee18) * 12.0f) / 100.0f;
                }
                String loanText = limitListener.homeFragment.loanAmountInput.getText().toString().trim();
                loanAmount = CreditCardAmountWatcher.parseLoanAmount(loanText);
                // Term argument 18 for both bounds.
                minPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, min_rate_12, 18.0f);
                maxPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, max_rate_18, 18.0f);
                String minStr = NumberFormatter.formatMoney(minPayment);
                String maxStr = NumberFormatter.formatMoney(maxPayment);
                if (minStr.charAt(0) == '.') minStr = "0" + minStr;
                if (maxStr.charAt(0) == '.') maxStr = "0" + maxStr;
                limitListener.homeFragment.monthlyRepaymentView.setText(minStr + "~" + maxStr + limitListener.homeFragment.getString(R.string.yuan));
                return;
            }

            case R.id.rb_24: {
                // 24-month case; the empty-amount check repeats so no parsing happens without an
                // amount.
                if (TextUtils.isEmpty(limitListener.homeFragment.loanAmountInput.getText().toString().trim())) {
                    limitListener.homeFragment.monthlyRepaymentView.setText("0.00~0.00元");
                    return;
                }
                // min_rate_tv becomes 0 when minRate24 is empty, otherwise the percentage divided
                // by 100.
                if (TextUtils.isEmpty(limitListener.homeFragment.minRate24)) {
                    min_rate_tv = 0.0f;
                } else {
                    min_rate_tv = Float.parseFloat(limitListener.homeFragment.minRate24) / 100.0f;
                }
                float max_rate_24 = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.maxRate24)) {
                    max_rate_24 = Float.parseFloat(limitListener.homeFragment.maxRate24) / 100.0f;
                }
                if (TextUtils.isEmpty(limitListener.homeFragment.monthlyFee24)) {
                    monthlyPaymentPerYen = 0.0f;
                } else {
                    // "0.4" gives 0.4 × 12 / 100 = 0.048.
                    monthlyPaymentPerYen = (Float.parseFloat(limitListener.homeFragment.monthlyFee24) * 12.0f) / 100.0f;
                }
                String loanText = limitListener.homeFragment.loanAmountInput.getText().toString().trim();
                float loanAmount2 = CreditCardAmountWatcher.parseLoanAmount(loanText);
                // Separate locals are used in this case; the term argument is 24 for both bounds.
                float minPayment2 = RepaymentCalculator.calculateMonthlyPayment(loanAmount2, monthlyPaymentPerYen, min_rate_tv, 24.0f);
                float maxPayment2 = RepaymentCalculator.calculateMonthlyPayment(loanAmount2, monthlyPaymentPerYen, max_rate_24, 24.0f);
                String minStr = NumberFormatter.formatMoney(minPayment2);
                String maxStr = NumberFormatter.formatMoney(maxPayment2);
                // Same leading-zero correction before display.
                if (minStr.charAt(0) == '.') minStr = "0" + minStr;
                if (maxStr.charAt(0) == '.') maxStr = "0" + maxStr;
                limitListener.homeFragment.monthlyRepaymentView.setText(minStr + "~" + maxStr + limitListener.homeFragment.getString(R.string.yuan));
                return;
            }
        }
    }
}
