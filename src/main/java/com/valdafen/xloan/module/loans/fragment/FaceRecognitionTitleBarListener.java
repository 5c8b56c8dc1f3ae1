/*
 * Handles title-bar actions on the face-recognition screen. The item with id ID_BACK sends a leave
 * event and closes the host activity. Every other id does nothing.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

class FaceRecognitionTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final LoansFaceRecognitionFragment fragment;

    FaceRecognitionTitleBarListener(LoansFaceRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String type, String id, String extra) {
        // The switch matches on the item id, not on type or extra. A null id would throw, because
        // Java's string switch does not accept null.
        switch (id) {
            case "ID_BACK":
                TrackEvent event = new TrackEvent();
                event.setPage("identifyF");
                event.setEvent("leave");
                event.setOperation("click");
                event.setArea("IDF_PREV");
                event.setId(PrefsUtil.getString("applyId"));
                ReportManager.getInstance().uploadTrackEvent(this.fragment.getContext(), event, LoansFaceRecognitionSucessFragment.class.getName(), new FaceRecognitionTitleBarCallback(this));
                // The activity is finished right after the upload call returns, and the callback
                // passed ignores the result.
                this.fragment.activity.finish();
                return;
            default:
                return;
        }
    }
}
