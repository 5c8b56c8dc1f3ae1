/*
 * Handles the email certification page's title bar: the back item sends a "leave" tracking event
 * tagged with the stored applyId and then finishes the hosting activity.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

class CertificationEmailTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final LoansCreditCardCertificationEmailFragment fragment;

    CertificationEmailTitleBarListener(LoansCreditCardCertificationEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String text, String id, String data) {
        // Only the ID_BACK item is handled; any other title-bar id falls through and does nothing.
        switch (id) {
            case "ID_BACK":
                //埋点
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setPage("creditCardE");
                trackEvent.setEvent("leave");
                trackEvent.setArea("CRDT_PREV");
                trackEvent.setOperation("click");
                trackEvent.setId(PrefsUtil.getString("applyId"));
                ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), trackEvent, LoansCreditCardCertificationEmailFragment.class.getName(), new CertificationEmailBackCallback(this));
               
                // finish is called right after the upload call, and the upload's callback does
                // nothing, so closing the page does not depend on the upload's result.
                fragment.activity.finish();
                break;
        }
    }
}
