/*
 * Handles the credit card certification page's title bar: on the back item it uploads a "leave"
 * tracking event tagged with the stored applyId, then finishes the activity.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

class CertificationTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final LoansCreditCardCertificationFragment fragment;

    CertificationTitleBarListener(LoansCreditCardCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String text, String id, String data) {
        switch (id) {
            case "ID_BACK":  //返回按钮
                //埋点
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setPage("creditCard");
                trackEvent.setEvent("leave");
                trackEvent.setOperation("click");
                trackEvent.setId(PrefsUtil.getString("applyId"));
                ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), trackEvent, LoansCreditCardCertificationFragment.class.getName(),new CertificationBackCallback(this));
               
                // The activity is finished straight after the upload call;
                // CertificationBackCallback discards the upload's outcome.
                fragment.activity.finish();
                break;
        }
    }

}
