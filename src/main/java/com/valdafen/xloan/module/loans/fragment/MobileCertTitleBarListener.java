/*
 * Handles title bar actions on the mobile phone certification page, and only the "ID_BACK" tag
 * does anything. It uploads a leave track event for page "operator" with area "OPR_PREV" and the
 * stored applyId, then finishes the activity.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

class MobileCertTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final LoansMobilePhoneCertificationFragment fragment;

    MobileCertTitleBarListener(LoansMobilePhoneCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String text, String tag, String extra) {
        switch(tag) {
        case "ID_BACK":
            TrackEvent backEvent = new TrackEvent();
            backEvent.setPage("operator");
            backEvent.setEvent("leave");
            backEvent.setOperation("click");
            backEvent.setArea("OPR_PREV");
            backEvent.setId(PrefsUtil.getString("applyId"));
            // The upload's result goes to a no-op callback, and finish is called right after
            // without waiting for it.
            ReportManager.getInstance().uploadTrackEvent(this.fragment.getContext(), backEvent, LoansMobilePhoneCertificationFragment.class.getName(), new MobileCertBackStatCallback(this));
            this.fragment.activity.finish();
            break;
        default:
        }
    }
}
