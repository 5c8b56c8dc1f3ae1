/*
 * Takes the net bank login form data from NetBankInputsAdapter, stores it on
 * LoansCreditCardNetBankTabFragment, reports the submit and then sends the login request. The
 * fragment fields it sets are shared state on that fragment. It clears the timer flags and the
 * last login status before the request goes out, and the track event upload uses
 * NetBankTrackEventCallback, which ignores its result.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.libutils.utils.PrefsUtil;
import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.loans.adapter.NetBankInputsAdapter.CreditCardNetBankLoginListener;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

class NetBankLoginSubmitListener implements CreditCardNetBankLoginListener {
	final LoansCreditCardNetBankTabFragment fragment;

	NetBankLoginSubmitListener(LoansCreditCardNetBankTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLogin(LoansCreditCardAuthNetBankLoginBean netBankLoginBean) {
		// A null bean is ignored: nothing is stored, reported or sent.
		if (netBankLoginBean != null) {
			// fragment.entryId keeps the entry id the bean arrived with, because it is read here
			// before the bean's entry id is overwritten a few lines below.
			fragment.entryId = netBankLoginBean.getEntryId();
			fragment.idCardNo = netBankLoginBean.getIdCardNo();
			fragment.loginName = netBankLoginBean.getLoginName();
			fragment.password = netBankLoginBean.getPassword();
			fragment.sessionId = netBankLoginBean.getSessionId();
			fragment.verifyCode = netBankLoginBean.getVerifyCode();
			fragment.code = netBankLoginBean.getCode();
			// The outgoing request carries the code as its verify type and the entry id of the
			// fragment's selected net bank list item.
			netBankLoginBean.setVerifyType(fragment.code);
			netBankLoginBean.setEntryId(fragment.netBankListBean.getEntryId());
			fragment.timerCancelled = false;
			fragment.canSchedule = true;
			fragment.loginStatusBean = null;
			UmengAnalytics.onEvent(fragment.activity, "click3_14");
			TrackEvent trackEvent = new TrackEvent();
			trackEvent.setPage("creditCardB");
			trackEvent.setEvent("leave");
			trackEvent.setArea("CRDT_VLD");
			trackEvent.setOperation("submit");
			trackEvent.setId(PrefsUtil
					.getString("applyId"));
			ReportManager.getInstance().uploadTrackEvent(
					fragment.getContext(),
					trackEvent,
					LoansCreditCardNetBankTabFragment.class.getName(),
					new NetBankTrackEventCallback(this));
			fragment.submitLogin(0, netBankLoginBean);
		}
	}
}
