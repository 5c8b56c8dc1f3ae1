/*
 * Passes a native error code to the worker's event handler on the handler thread, and does nothing
 * once the worker has cleared that handler.
 */
package com.cytalin.face.idcardcaptorsdk.capture;

class ErrorRunnable implements Runnable {
    final FrameWorker worker;
    final int errorCode;

    ErrorRunnable(FrameWorker frameWorker, int errorCode) {
        this.worker = frameWorker;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (this.worker.eventHandler != null) {
            this.worker.eventHandler.onError(this.errorCode);
        }
    }
}
