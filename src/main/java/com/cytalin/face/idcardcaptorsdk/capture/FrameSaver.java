/*
 * Writes one frame to storage through the native session as a task on the captor's save pool, so
 * saving stays off the caller's path. The image config is read from the static Frame.nativeConfig
 * when the task runs, not when it is built, so it reflects whatever width and height have been set
 * by then. With a null session the task does nothing.
 */
package com.cytalin.face.idcardcaptorsdk.capture;

import android.util.Log;

import com.cytalin.face.idcardcaptorsdk.capture.buffer.Frame;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeImageConfig;
import com.cytalin.face.idcardcaptorsdk.nativecode.session_manager.NativeSession;

public class FrameSaver extends Thread {
    private static final String TAG = FrameSaver.class.getSimpleName();
    private NativeSession session;
    private Frame frame;
    private String savePath;

    public FrameSaver(NativeSession session, Frame frame, String savePath) {
        this.session = session;
        this.frame = frame;
        this.savePath = savePath;
    }

    @Override
    public void run() {
        if (this.session != null) {
            this.setPriority(1);
            // An exception while saving is logged with the frame id and swallowed, so a failed
            // save does not reach the capture flow.
            try {
                Log.d(TAG, "[SAVE FRAME]================> Call Native SaveFrame with frameId#" + this.frame.id + " to path: " + this.savePath + ", imageConfigForVerify: " + Frame.nativeConfig + ", pre rotate degree:" + Frame.nativeConfig.getPreRotateDegree());
                NativeImageConfig nativeConfig = Frame.nativeConfig;
                session.saveFrame(frame.data, nativeConfig, this.frame.id, this.frame.timestamp, this.savePath);
            } catch (Exception e) {
                Log.e(TAG, "failed to save frame, frame id: " + this.frame.id, e);
            }

        }
    }
}
