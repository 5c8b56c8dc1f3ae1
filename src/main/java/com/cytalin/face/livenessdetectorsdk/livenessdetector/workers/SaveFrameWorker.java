/*
 * Saves one input frame through the native saveFrame for debugging. It uses the static image
 * config on FrameData and a folder label. LivenessDetector submits it to its executor only when
 * debugEnabled is set, with frames_processed or frames_dropped depending on whether the buffer
 * accepted the frame.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector.workers;

import com.cytalin.face.livenessdetectorsdk.detector.datatype.FrameData;
import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.SessionManager;

/**
 * 将一帧图像保存到指定路径的工作线程
 */
public class SaveFrameWorker extends Thread {

    private FrameData frame;
    private String path;
    private SessionManager sessionManager;

    public SaveFrameWorker(SessionManager argSessionManager, FrameData argFrame, String argPath) {
        this.sessionManager = argSessionManager;
        this.frame = argFrame;
        this.path = argPath;
    }

    @Override
    public void run() {
        // A null session makes the save a no-op.
        if (sessionManager != null) {
            setPriority(Thread.MIN_PRIORITY);
            try {
                LogUtils.debug("SaveFrameWorker", "[SAVE FRAME]================> Call Native SaveFrame with frameId#" + frame.size + " to path: " + path + ", imageConfigForVerify: " + FrameData.sessionManager);
                sessionManager.saveFrame(frame.data, FrameData.sessionManager, frame.size, frame.timestamp, path);
            } catch (Exception e) {
                // A failed save is logged with the frame's sequence number and never reaches the
                // caller.
                LogUtils.error("SaveFrameWorker", "failed to save frame, frame id: " + frame.size, e);
            }
        }
    }
}
