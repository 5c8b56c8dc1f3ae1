/*
 * On the face-recognition failure screen, a tap on the restart button sends a tracking event and
 * then reopens face recognition with the fragment's reserveBean. Taps on any other view id are
 * ignored.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

import cn.com.libutils.utils.PrefsUtil;

class FaceRecognitionFailureClickListener implements View.OnClickListener {
    final LoansFaceRecognitionFailureFragment fragment;

    FaceRecognitionFailureClickListener(LoansFaceRecognitionFailureFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_restart:
                TrackEvent t = new TrackEvent();
                t.setPage("identifyF");
                t.setEvent("ongoing");
                t.setOperation("submit");
                t.setArea("IDF_R");
                // The event id is the applyId read from preferences at the moment of the tap.
                t.setId(PrefsUtil.getString("applyId"));
                ReportManager.getInstance().uploadTrackEvent(this.fragment.getContext(), t, LoansFaceRecognitionFailureFragment.class.getName(), new FaceRecognitionFailureCallback(this));
                // Navigation starts as soon as the upload call returns. The callback passed does
                // nothing with the upload's outcome, so the restart does not wait on it.
                ActivityNavigator.startFaceRecognition(this.fragment.activity, this.fragment.reserveBean);
                return;
            default:
                return;
        }
    }
}
