/*
 * Recomputes the fund-type repayment range when a term radio button is picked. It handles rb_12
 * and rb_24 using the same fragment fields as FundAmountWatcher. For each it shows a zero range if
 * the amount is empty, otherwise it calls RepaymentCalculator for the minimum and maximum rate and
 * shows "min~max" plus the yuan suffix.
 */
package com.valdafen.xloan.module.other.fragment;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.other.RepaymentCalculator;
import com.valdafen.xloan.util.NumberFormatter;

/**
 * fund 类贷款 - 期限选择监听（计算月供）。
 */
class FundTermCheckListener implements RadioGroup.OnCheckedChangeListener {
    final LimitTabSelectListener limitListener;

    FundTermCheckListener(LimitTabSelectListener limitListener) {
        this.limitListener = limitListener;
    }

    /**
     * rb_18 and any other id match no case, so picking 18 months in fund mode leaves the previous
     * text in the view.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        float min_rate;
        float monthlyFee;
        float loanAmount;
        float minPayment;
        float maxPayment;
        switch (checkedId) {
            case R.id.rb_12: {
                // An empty amount shows the zero range and skips parsing.
                if (TextUtils.isEmpty(limitListener.homeFragment.loanAmountInput.getText().toString().trim())) {
                    limitListener.homeFragment.monthlyRepaymentView.setText("0.00~0.00元");
                    return;
                }
                min_rate = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.overdueAmount)) {
                    // The overdueAmount string is the 12-month minimum rate in percent; "7"
                    // becomes 0.07. It is parsed without a catch.
                    min_rate = Float.parseFloat(limitListener.homeFragment.overdueAmount) / 100.0f;
                }
                float max_rate_12 = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.approvedAmount)) {
                    // approvedAmount supplies the 12-month maximum rate.
                    max_rate_12 = Float.parseFloat(limitListener.homeFragment.approvedAmount) / 100.0f;
                }
                monthlyFee = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.dueDate)) {
                    // dueDate supplies the 12-month fee, scaled by 12/100: "0.5" becomes 0.06.
                    monthlyFee = (Float.parseFloat(limitListener.homeFragment.dueDate) * 12.0f) / 100.0f;
                }
                String loanText = limitListener.homeFragment.loanAmountInput.getText().toString().trim();
                // Text such as "." passes the empty check but is parsed as 0 here.
                loanAmount = CreditCardAmountWatcher.parseLoanAmount(loanText);
                // Both bounds use term 12 and differ only in rate.
                minPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, min_rate, 12.0f);
                maxPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, max_rate_12, 12.0f);
                String minStr = NumberFormatter.formatMoney(minPayment);
                String maxStr = NumberFormatter.formatMoney(maxPayment);
                // Leading-dot values such as ".25" are shown as "0.25".
                if (minStr.charAt(0) == '.') minStr = "0" + minStr;
                if (maxStr.charAt(0) == '.') maxStr = "0" + maxStr;
                limitListener.homeFragment.monthlyRepaymentView.setText(minStr + "~" + maxStr + limitListener.homeFragment.getString(R.string.yuan));
                return;
            }

            // 24-month case, with the same empty-amount shortcut.
            case R.id.rb_24: {
                if (TextUtils.isEmpty(limitListener.homeFragment.loanAmountInput.getText().toString().trim())) {
                    limitListener.homeFragment.monthlyRepaymentView.setText("0.00~0.00元");
                    return;
                }
                min_rate = 0.0f;
                // lastRepayDate supplies the 24-month minimum rate percentage.
                if (!TextUtils.isEmpty(limitListener.homeFragment.lastRepayDate)) {
                    min_rate = Float.parseFloat(limitListener.homeFragment.lastRepayDate) / 100.0f;
                }
                float max_rate_24 = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.overdueDays)) {
                    // overdueDays supplies the 24-month maximum rate percentage.
                    max_rate_24 = Float.parseFloat(limitListener.homeFragment.overdueDays) / 100.0f;
                }
                monthlyFee = 0.0f;
                if (!TextUtils.isEmpty(limitListener.homeFragment.nextRepayDate)) {
                    // nextRepayDate supplies the 24-month fee, scaled by 12/100.
                    monthlyFee = (Float.parseFloat(limitListener.homeFragment.nextRepayDate) * 12.0f) / 100.0f;
                }
                String loanText = limitListener.homeFragment.loanAmountInput.getText().toString().trim();
                loanAmount = CreditCardAmountWatcher.parseLoanAmount(loanText);
                // Both bounds use term 24.
                minPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, min_rate, 24.0f);
                maxPayment = RepaymentCalculator.calculateMonthlyPayment(loanAmount, monthlyFee, max_rate_24, 24.0f);
                String minStr = NumberFormatter.formatMoney(minPayment);
                String maxStr = NumberFormatter.formatMoney(maxPayment);
                if (minStr.charAt(0) == '.') minStr = "0" + minStr;
                if (maxStr.charAt(0) == '.') maxStr = "0" + maxStr;
                // The view text is the two bounds joined by "~" and followed by the yuan resource
                // text.
                limitListener.homeFragment.monthlyRepaymentView.setText(minStr + "~" + maxStr + limitListener.homeFragment.getString(R.string.yuan));
                return;
            }
        }
    }
}
