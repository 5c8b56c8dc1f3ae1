/*
 * Carries one action-change notification from the worker thread to the Handler's thread. The four
 * values are captured at the moment of posting and delivered to onActionChanged when the runnable
 * runs.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector.workers;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;

class ActionChangedRunnable implements Runnable {
    final FrameWorker worker;
    final LivenessResultListener listener;
    final int lastActionType;
    final int lastActionResult;
    final int actionType;
    final int actionIndex;

    ActionChangedRunnable(
            FrameWorker worker,
            LivenessResultListener listener,
            int lastActionType,
            int lastActionResult,
            int actionType,
            int actionIndex) {
        this.worker = worker;
        this.listener = listener;
        this.lastActionType = lastActionType;
        this.lastActionResult = lastActionResult;
        this.actionType = actionType;
        this.actionIndex = actionIndex;
    }

    public void run() {
        LogUtils.debug("LivenessDetectorWorker", "[LivenessDetectorWorker] Will call onActionChanged();");
        // A null listener makes this a no-op. Exceptions thrown by the listener are logged rather
        // than propagated into the Handler's message loop.
        if (listener != null) {
            try {
                listener.onActionChanged(lastActionType, lastActionResult, actionType, actionIndex);
            } catch (Exception e) {
                LogUtils.error("LivenessDetectorWorker", "Unexpected Exception calling onActionChanged()", e);
            }
        }
    }
}
