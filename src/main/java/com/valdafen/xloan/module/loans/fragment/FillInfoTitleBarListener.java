/*
 * Handles title-bar actions on the fill-info screen. The ID_BACK item sends a leave event under
 * page identifyDI and closes the host activity. Other ids are ignored.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

class FillInfoTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final LoansFillInfoFragment fragment;

    FillInfoTitleBarListener(LoansFillInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String type, String id, String extra) {
        // The switch is on the item id. A null id would throw, because Java's string switch
        // rejects null.
        switch (id) {
            case "ID_BACK":
                TrackEvent event = new TrackEvent();
                event.setPage("identifyDI");
                event.setEvent("leave");
                event.setOperation("click");
                event.setArea("IDDI_PREV");
                event.setId(PrefsUtil.getString("applyId"));
                ReportManager.getInstance().uploadTrackEvent(this.fragment.getContext(), event, LoansFillInfoFragment.class.getName(), new FillInfoTitleBarCallback(this));
                // hostActivity is finished right after the upload call returns. The callback
                // passed does nothing with the outcome.
                this.fragment.hostActivity.finish();
                return;
            default:
                return;
        }
    }
}
