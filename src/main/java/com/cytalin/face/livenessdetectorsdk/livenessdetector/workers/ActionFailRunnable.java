/*
 * Carries one failure notification from the worker thread to the Handler's thread. It delivers the
 * terminal session state as the error code.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector.workers;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;

class ActionFailRunnable implements Runnable {
    final FrameWorker worker;
    final LivenessResultListener listener;
    final int sessionState;

    ActionFailRunnable(
            FrameWorker worker,
            LivenessResultListener listener,
            int sessionState) {
        this.worker = worker;
        this.listener = listener;
        this.sessionState = sessionState;
    }

    public void run() {
        LogUtils.debug("LivenessDetectorWorker", "[LivenessDetectorWorker] Will call onActionFail();");
        if (listener != null) {
            try {
                // Passes null for the blobs, so a failure callback never receives packed data.
                listener.onActionFail(sessionState, null);
            } catch (Exception e) {
                LogUtils.error("LivenessDetectorWorker", "Unexpected Exception", e);
            }
        }
    }
}
