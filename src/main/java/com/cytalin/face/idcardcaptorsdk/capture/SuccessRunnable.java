/*
 * Passes a captured image to the worker's event handler on the handler thread, and does nothing
 * once the worker has cleared that handler.
 */
package com.cytalin.face.idcardcaptorsdk.capture;

class SuccessRunnable implements Runnable {
    final FrameWorker worker;
    final ImageResult result;

    SuccessRunnable(FrameWorker frameWorker, ImageResult imageResult) {
        this.worker = frameWorker;
        this.result = imageResult;
    }

    @Override
    public void run() {
        if (this.worker.eventHandler != null) {
            this.worker.eventHandler.onSuccess(this.result);
        }
    }
}
