/*
 * Switches the home form between loan types when a tab item is selected. Each switch applies the
 * type to the fragment and restores the amount and term saved in preferences for that type. For
 * credit card and fund it also installs the matching amount watcher and term listener, which read
 * rates from the fragment through this object.
 */
package com.valdafen.xloan.module.other.fragment;

import android.text.TextWatcher;
import android.view.View;

import cn.com.libutils.utils.PrefsUtil;

/**
 * 额度Tab选择监听 - creditCard(0) / fund(1) / common(2)。
 */
class LimitTabSelectListener implements com.dalong.library.listener.OnItemSelectedListener {
    final HomeFragment homeFragment;
    /**
     * The amount watcher currently attached to loanAmountInput, kept so it can be removed on the
     * next switch; it stays null after the common tab is chosen.
     */
    private TextWatcher currentAmountWatcher;

    LimitTabSelectListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemSelected(int index, View view) {
        // loanTypeIndex is kept within 0 to 2, but the switch below tests the raw index, so an
        // index of 3 or more updates loanTypeIndex and runs no case.
        homeFragment.loanTypeIndex = index % 3;
        // Removing the old watcher first keeps a single watcher on the input; otherwise every
        // earlier type's watcher would also rewrite the repayment view.
        homeFragment.loanAmountInput.removeTextChangedListener(currentAmountWatcher);
        currentAmountWatcher = null;
        switch (index) {
            case 0:
                // 信用卡
                homeFragment.applyLoanType(0);
                String creditDate = PrefsUtil.getString("creditCardLimitDate");
                String creditAmount = PrefsUtil.getString("creditCardAmount");
                // The saved form is restored before the new watcher is attached, so restoring the
                // text does not fire this type's watcher.
                homeFragment.restoreLoanForm(creditAmount, creditDate);
                currentAmountWatcher = new CreditCardAmountWatcher(this);
                homeFragment.loanAmountInput.addTextChangedListener(currentAmountWatcher);
                // setOnCheckedChangeListener replaces whatever term listener was set before.
                homeFragment.termRadioGroup.setOnCheckedChangeListener(new CreditCardTermCheckListener(this));
                break;
            case 1:
                // fund
                homeFragment.applyLoanType(1);
                String fundDate = PrefsUtil.getString("fundLimitDate");
                String fundAmount = PrefsUtil.getString("fundAmount");
                homeFragment.restoreLoanForm(fundAmount, fundDate);
                currentAmountWatcher = new FundAmountWatcher(this);
                homeFragment.loanAmountInput.addTextChangedListener(currentAmountWatcher);
                homeFragment.termRadioGroup.setOnCheckedChangeListener(new FundTermCheckListener(this));
                break;
            case 2:
                // common
                homeFragment.applyLoanType(2);
                String commonDate = PrefsUtil.getString("commonLimitDate");
                String commonAmount = PrefsUtil.getString("commonAmount");
                // The common type installs no amount watcher and sets no term listener.
                homeFragment.restoreLoanForm(commonAmount, commonDate);
                break;
        }
    }
}
