/*
 * Routes clicks on the confirm screen by view id. The three period buttons set the period to 12,
 * 18 or 24. Each of the five agreement links opens its own web page path. The OK button submits
 * the form.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.Urls;
import com.valdafen.xloan.libumeng.UmengAnalytics;

class ConfirmClickListener implements View.OnClickListener {
	final MyLoansConfirmFragment fragment;

	ConfirmClickListener(MyLoansConfirmFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rb_12:
				// The period is passed as text, the same way LoanAmountWatcher passes
				// getSelectedPeriod back into onPeriodsChange.
				fragment.onPeriodsChange("12");
				break;
			case R.id.rb_18:
				fragment.onPeriodsChange("18");
				break;
			case R.id.rb_24:
				fragment.onPeriodsChange("24");
				break;
			case R.id.tv_protrol5:
				ActivityNavigator.openWebPage(Urls.PagePaths.insureArgument2Path);
				break;
			case R.id.tv_protrol1:
				ActivityNavigator.openWebPage(Urls.PagePaths.authorityArgument2Path);
				break;
			case R.id.tv_protrol2:
				ActivityNavigator.openWebPage(Urls.PagePaths.loanArgument2Path);
				break;
			case R.id.tv_protrol3:
				ActivityNavigator.openWebPage(Urls.PagePaths.serveArgument2Path);
				break;
			case R.id.tv_protrol4:
				ActivityNavigator.openWebPage(Urls.PagePaths.withholdArgument2Path);
				break;
			case R.id.btn_ok:
				// Submits with sendRequest(1) and records the click event only when isInputInvalid
				// returns false. The refresh and retry listeners use sendRequest(0) instead.
				if (!fragment.isInputInvalid()) {
					fragment.sendRequest(1);
					UmengAnalytics.onEvent(fragment.context, "click21");
				}
				break;
			default:
				break;
		}
	}

}
