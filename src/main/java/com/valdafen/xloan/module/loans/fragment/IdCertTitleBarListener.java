/*
 * Dispatches title bar actions on the ID certification page by tag. "ID_TITLE_TEXT" calls locate,
 * and "ID_BACK" uploads a leave track event with area "ID_PREV" and then finishes the activity.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

class IdCertTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final LoansIDCertificationFragment fragment;

    IdCertTitleBarListener(LoansIDCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String text, String tag, String extra) {
        switch(tag) {
        case "ID_TITLE_TEXT":
            this.fragment.locate();
            return;
        case "ID_BACK":
            TrackEvent backEvent = new TrackEvent();
            backEvent.setPage("identifyID");
            backEvent.setEvent("leave");
            backEvent.setOperation("click");
            backEvent.setArea("ID_PREV");
            backEvent.setId(PrefsUtil.getString("applyId"));
            // The upload is started before finish, while the fragment's context is still
            // available, and its result is discarded by a no-op callback.
            ReportManager.getInstance().uploadTrackEvent(this.fragment.getContext(), backEvent, LoansIDCertificationFragment.class.getName(), new IdCertBackStatCallback(this));
            this.fragment.activity.finish();
            return;
        // Any other tag is ignored.
        default:
        }
    }
}
