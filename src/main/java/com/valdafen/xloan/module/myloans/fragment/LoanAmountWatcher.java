/*
 * Watches the loan amount field. On each change it recomputes the period figures by passing the
 * current period to onPeriodsChange. When the typed number is larger than the selected amount, it
 * also shows a warning toast.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.R;

class LoanAmountWatcher implements TextWatcher {

	final MyLoansConfirmFragment fragment;

	LoanAmountWatcher(MyLoansConfirmFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		try {
			String amount = fragment.getSelectedAmount();
			if (TextUtils.isEmpty(s)) {
				fragment.onPeriodsChange(fragment.getSelectedPeriod());
			} else {
				// If the text is not a whole number, or does not fit in a long, the catch below
				// skips onPeriodsChange for that keystroke. For example, typing 5000 when the
				// selected amount is 3000 shows the toast and still recalculates.
				Long amountValue = Long.valueOf(s.toString());
				if (amountValue > Long.valueOf(amount)) {
					ProgressToast.showText(fragment.context
							.getString(R.string.my_loans_confirm));
				}
				fragment.onPeriodsChange(fragment.getSelectedPeriod());
			}
			Float.parseFloat(amount);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
