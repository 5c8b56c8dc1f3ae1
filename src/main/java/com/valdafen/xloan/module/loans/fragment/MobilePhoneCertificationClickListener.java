/*
 * Handles clicks on the operator-certification page of LoansMobilePhoneCertificationFragment. The
 * submit button and the service-number button each send a tracking event through ReportManager
 * before doing anything else. After that, submit asks the fragment to validate its input and load
 * step 1, and the service-number button dials through ActivityNavigator. The upload callbacks
 * ignore their results, so the reporting outcome never changes what a click does.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

import cn.com.libutils.utils.PrefsUtil;

/**
 * Holds the fragment so it can read its context, activity and type and call its validation and
 * loading methods.
 */
class MobilePhoneCertificationClickListener implements android.view.View.OnClickListener {

    final LoansMobilePhoneCertificationFragment fragment;

    MobilePhoneCertificationClickListener(LoansMobilePhoneCertificationFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
	            TrackEvent mTrackEvent = new TrackEvent();
	            mTrackEvent.setPage("operator");
	            mTrackEvent.setEvent("end");
	            mTrackEvent.setOperation("submit");
	            mTrackEvent.setArea("OPR_VLD");
	            // The application id is read from preferences on every click, so the event carries
	            // whatever id is stored at that moment.
	            mTrackEvent.setId(PrefsUtil.getString("applyId"));
	            // The upload starts before validation, so the submit event is reported even when
	            // the input check stops the flow.
	            ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), mTrackEvent, LoansMobilePhoneCertificationFragment.class.getName(), (new MobilePhoneCommitCallback(this)));
                // Only a false result from checkInput() leads to loadStep(1); a true result ends
                // the click here.
                if (!fragment.checkInput()) {
                    fragment.loadStep(1);
                }
                break;
                
            case R.id.tv_service_number:
	            TrackEvent mTrackEvent2 = new TrackEvent();
	            mTrackEvent2.setPage("operator");
	            mTrackEvent2.setEvent("ongoing");
	            mTrackEvent2.setOperation("click");
	            mTrackEvent2.setArea("OPR_SERV");
	            mTrackEvent2.setId(PrefsUtil.getString("applyId"));
	            // This event is also sent before the dial, and its callback discards the reply.
	            ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), mTrackEvent2, LoansMobilePhoneCertificationFragment.class.getName(), (new MobilePhoneServiceNumberCallback(this)));
                // 客服电话。
                ActivityNavigator.dialPhone(fragment.activity, fragment.type);
                // Ids other than the two buttons fall through to default and are ignored.
                break;
            default:
                break;
        }
    }
}
