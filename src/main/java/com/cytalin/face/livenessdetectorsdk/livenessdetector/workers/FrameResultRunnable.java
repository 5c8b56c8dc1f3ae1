/*
 * Delivers one per-frame status update from the worker thread to the Handler's thread. It is
 * posted for every parsed frame result, so it is the most frequent of the callback runnables.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector.workers;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;

class FrameResultRunnable implements Runnable {
    final FrameWorker worker;
    final LivenessResultListener listener;
    final int actionType;
    final int actionResult;
    final int sessionState;
    /**
     * remainingTimeoutMs is forwarded unchanged from the native frame result.
     */
    final int remainingTimeoutMs;

    FrameResultRunnable(
            FrameWorker worker,
            LivenessResultListener listener,
            int actionType,
            int actionResult,
            int sessionState,
            int remainingTimeoutMs) {
        this.worker = worker;
        this.listener = listener;
        this.actionType = actionType;
        this.actionResult = actionResult;
        this.sessionState = sessionState;
        this.remainingTimeoutMs = remainingTimeoutMs;
    }

    /**
     * Unlike the other callback runnables, this one writes no debug log, since it runs once per
     * frame. Listener exceptions are still caught and logged.
     */
    public void run() {
        if (listener != null) {
            try {
                listener.onFrameResult(actionType, actionResult, sessionState, remainingTimeoutMs);
            } catch (Exception e) {
                LogUtils.error("LivenessDetectorWorker", "Unexpected Exception", e);
            }
        }
    }
}
