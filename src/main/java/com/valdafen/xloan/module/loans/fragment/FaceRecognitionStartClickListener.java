/*
 * Starts the liveness check from the face-recognition screen. A tap on the start button first
 * sends a tracking event. Only if the fragment's permission check then passes does it log an
 * analytics event chosen by the loan flag and launch SampleLivenessActivity with the reserve bean.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valdafen.xloan.R;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.liveness.SampleLivenessActivity;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

import cn.com.libutils.utils.PrefsUtil;

class FaceRecognitionStartClickListener implements View.OnClickListener {
    final LoansFaceRecognitionFragment fragment;

    FaceRecognitionStartClickListener(LoansFaceRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                TrackEvent t = new TrackEvent();
                t.setPage("identifyF");
                t.setEvent("ongoing");
                t.setOperation("submit");
                t.setArea("IDF_S");
                t.setId(PrefsUtil.getString("applyId"));
                ReportManager.getInstance().uploadTrackEvent(this.fragment.getContext(), t, LoansFaceRecognitionFragment.class.getName(), new FaceRecognitionStartCallback(this));
                // If checkPermissions returns false, nothing else happens here, but the tracking
                // event has already been sent.
                if (this.fragment.checkPermissions()) {
                    // Flag "0" logs load3_2 and flag "1" logs load2_2. An empty flag, or any other
                    // value, logs nothing but still launches the activity.
                    if (!TextUtils.isEmpty(this.fragment.reserveBean.getLoansFlag())) {
                        if ("0".equals(this.fragment.reserveBean.getLoansFlag())) {
                            UmengAnalytics.onEvent(this.fragment.context, "load3_2");
                        } else if ("1".equals(this.fragment.reserveBean.getLoansFlag())) {
                            UmengAnalytics.onEvent(this.fragment.context, "load2_2");
                        }
                    }
                    Intent intent = new Intent(this.fragment.activity, SampleLivenessActivity.class);
                    Bundle bundle = new Bundle();
                    // The bean travels as a Serializable extra under the key LoansSaveReserveBean.
                    // The raw flag, which may be null or empty, is also sent under loanType.
                    bundle.putSerializable("LoansSaveReserveBean", this.fragment.reserveBean);
                    intent.putExtras(bundle);
                    intent.putExtra("loanType", this.fragment.reserveBean.getLoansFlag());
                    // The activity is started from the fragment, not from the host activity, and
                    // the host activity stays open.
                    this.fragment.startActivity(intent);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
