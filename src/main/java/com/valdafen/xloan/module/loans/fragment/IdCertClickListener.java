/*
 * Handles the three clickable views of the ID certification page. Each click first uploads a track
 * event with page "identifyID", its own area tag and the stored applyId, then acts. The back icon
 * calls LivenessHelper.stop, the commit button submits when checkInput returns false, and the
 * front icon calls LivenessHelper.start, both liveness calls receiving the fragment's reserveBean.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.R;
import com.valdafen.xloan.liveness.LivenessHelper;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

import cn.com.libutils.utils.PrefsUtil;

class IdCertClickListener implements View.OnClickListener {
    final LoansIDCertificationFragment fragment;

    IdCertClickListener(LoansIDCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
        case R.id.iv_back:
            TrackEvent backEvent = new TrackEvent();
            backEvent.setPage("identifyID");
            backEvent.setEvent("ongoing");
            backEvent.setOperation("click");
            backEvent.setArea("ID_TAIL");
            backEvent.setId(PrefsUtil.getString("applyId"));
            // Each event gets its own no-op callback, so the result of tracking never changes what
            // the click does.
            ReportManager.getInstance().uploadTrackEvent(this.fragment.getContext(), backEvent, LoansIDCertificationFragment.class.getName(), new IdBackStatCallback(this));
            LivenessHelper.stop(this.fragment.context, this.fragment.reserveBean);
            return;
        case R.id.tv_commit:
            TrackEvent nextEvent = new TrackEvent();
            nextEvent.setPage("identifyID");
            nextEvent.setEvent("end");
            nextEvent.setOperation("submit");
            nextEvent.setArea("ID_NXT");
            nextEvent.setId(PrefsUtil.getString("applyId"));
            ReportManager.getInstance().uploadTrackEvent(this.fragment.getContext(), nextEvent, LoansIDCertificationFragment.class.getName(), new IdNextStatCallback(this));
            // The event is logged before the check, so it is recorded even when submit is not
            // called.
            if(!this.fragment.checkInput()) {
                this.fragment.submit();
            }
            break;
        case R.id.iv_front:
            TrackEvent frontEvent = new TrackEvent();
            frontEvent.setPage("identifyID");
            frontEvent.setEvent("ongoing");
            frontEvent.setOperation("click");
            frontEvent.setArea("ID_HEAD");
            frontEvent.setId(PrefsUtil.getString("applyId"));
            ReportManager.getInstance().uploadTrackEvent(this.fragment.getContext(), frontEvent, LoansIDCertificationFragment.class.getName(), new IdFrontStatCallback(this));
            // No default branch, so clicks on any other view id are ignored.
            LivenessHelper.start(this.fragment.context, this.fragment.reserveBean);
        }

    }
}
