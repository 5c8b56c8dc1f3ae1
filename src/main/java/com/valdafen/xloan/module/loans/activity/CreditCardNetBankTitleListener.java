/*
 * Title bar listener for LoansCreditCardCertificationNetBankActivity. When the back item is used,
 * it reports a leave-click track event tagged with the stored application id and then closes the
 * activity.
 */
package com.valdafen.xloan.module.loans.activity;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

	class CreditCardNetBankTitleListener implements TitleBar.OnTitleItemActionListener {

		final LoansCreditCardCertificationNetBankActivity activity;
		
		CreditCardNetBankTitleListener(LoansCreditCardCertificationNetBankActivity mActivity){
			activity = mActivity;
		}
		@Override
		public void onTitleItemAction(View source, String viewName, String key,
				String value) {
			// Only the "ID_BACK" key does anything. The key must be non-null, because a switch on
			// a null String throws NullPointerException.
			switch(key){
			case "ID_BACK":
					TrackEvent para = new TrackEvent();
					para.setPage("creditCardB");
					para.setEvent("leave");
					para.setArea("CRDT_PREV");
					para.setOperation("click");
					// The event id is the string stored under the "applyId" preference.
					para.setId(PrefsUtil.getString("applyId"));
					ReportManager.getInstance().uploadTrackEvent(activity,para, LoansCreditCardCertificationNetBankActivity.class.getName(),
						new EmptyRequestCallback(this));
					// finish is called straight after uploadTrackEvent returns, not from its
					// callback.
					activity.finish();
					break;
			}
		}
		
	}
