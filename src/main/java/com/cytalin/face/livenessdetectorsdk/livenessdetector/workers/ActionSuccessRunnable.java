/*
 * Carries the packed result blobs from the worker thread to the Handler's thread and delivers them
 * to onActionSuccess.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector.workers;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.detector.datatype.ModelBlobs;
import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;

class ActionSuccessRunnable implements Runnable {
    final FrameWorker worker;
    final LivenessResultListener listener;
    final ModelBlobs blobs;

    ActionSuccessRunnable(
            FrameWorker worker,
            LivenessResultListener listener,
            ModelBlobs blobs) {
        this.worker = worker;
        this.listener = listener;
        this.blobs = blobs;
    }

    public void run() {
        LogUtils.debug("LivenessDetectorWorker", "[LivenessDetectorWorker] Will call onActionSuccess();");
        if (listener != null) {
            try {
                // Exceptions from the listener are logged and swallowed; a null listener skips the
                // callback.
                listener.onActionSuccess(blobs);
            } catch (Exception e) {
                LogUtils.error("LivenessDetectorWorker", "Unexpected Exception", e);
            }
        }
    }
}
