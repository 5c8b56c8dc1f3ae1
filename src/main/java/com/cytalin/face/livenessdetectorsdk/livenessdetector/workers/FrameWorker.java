/*
 * A background thread that takes frames one at a time from the detector's frame buffer and feeds
 * each to the native session through appendFrame. It parses the returned JSON and posts listener
 * callbacks through the Handler, so they run on the Handler's thread. Session state 2 stops
 * processing, encodes the session's frames as Base64 JPEGs and posts the packed blobs as success.
 * States 3 and 4 stop processing and post a failure. Any other state only checks whether the
 * current action changed.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector.workers;

import android.os.Handler;
import android.util.Base64;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessDetector;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.detector.config.GlobalConfig;
import com.cytalin.face.livenessdetectorsdk.detector.datatype.FrameBuffer;
import com.cytalin.face.livenessdetectorsdk.detector.datatype.FrameData;
import com.cytalin.face.livenessdetectorsdk.detector.datatype.LivenessFrameResult;
import com.cytalin.face.livenessdetectorsdk.detector.datatype.ModelBlobs;
import com.cytalin.face.livenessdetectorsdk.utilities.common.ImageUtils;
import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeFrame;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * LivenessDetector主処理線程
 */
public class FrameWorker extends Thread {
    private LivenessDetector detector;
    private Handler handler;
    private LivenessResultListener resultListener;
    private FrameBuffer frameQueue;
    private SessionManager sessionManager;
    /**
     * Set to false on a terminal session state. After that, frames are still taken from the buffer
     * but ignored.
     */
    private boolean running;
    /**
     * Holds the actionType seen on the previous non-terminal frame, not an index; 0 means no
     * action has been recorded yet.
     */
    private int lastActionIndex = 0;
    private String content = "";


    /**
     * Copies the detector's handler, listener, buffer and session once, so the detector must have
     * set them before this runs.
     */
    public FrameWorker(LivenessDetector handle, String argContent) {
        this.setName("LivenessDetectorWorker");
        detector = handle;
        handler = detector.getHandler();
        resultListener = detector.getResultListener();
        frameQueue = detector.getFrameBuffer();
        sessionManager = detector.getSessionManager();
        running = true;

        content = argContent;
        if (content == null) {
            content = "";
        }
    }

    /**
     * 检测每帧的动作结果
     *
     * @param frameData 每帧图像數據
     */
    private void processFrame(FrameData frameData) {
        // Returns once the session has ended, so no frame reaches appendFrame after a terminal
        // state.
        if (!running || sessionManager == null) {
            return;
        }
        //  append frame can apply image_config
        String json = sessionManager.appendFrame(frameData.data,
                FrameData.sessionManager,
                frameData.size,
                frameData.timestamp,
                70,
                GlobalConfig.debugEnabled);

        // If the JSON does not parse, fromJson returns false and the frame is dropped without any
        // callback.
        LivenessFrameResult result = new LivenessFrameResult();
        LogUtils.debug("LivenessDetectorWorker", "LivenessFrameResult: " + json);
        if (result.fromJson(json)) {
            // A non-zero resultCode is only logged; the frame result is still reported.
            if (result.resultCode != 0) {
                LogUtils.warn("LivenessDetectorWorker", "AppendFrame Unexpected Return Value: " + result.resultCode);
            }

            // read the current action state
            int index = result.currentActionIndex;
            // actionType is looked up at currentActionIndex, while actionResult is always the last
            // entry of actionResults. Example: with index 1 and three results, actionResult comes
            // from position 2.
            int actionType = result.actionTypes.get(index);
            int actionResult = result.actionResults.get(result.actionResults.size() - 1);
            int stateFlag = result.sessionState;
            int remainingTimeoutMs = result.remainingTimeoutMs;
            // update info
            handler.post(new FrameResultRunnable(this, resultListener, actionType, actionResult, stateFlag, remainingTimeoutMs));
            // check state and send stop flag to client if need
            if (result.sessionState == 2 ||
                    result.sessionState == 3 ||
                    result.sessionState == 4) {
                // Cleared before the callbacks are built, so frames that arrive during the packing
                // are skipped.
                running = false;

                // 2: session succeeded
                if (result.sessionState == 2) {

                    int nframe = sessionManager.getFrameCount();

                    // jids2's jpeg_list starts empty for the first two packResult calls and is
                    // replaced by the last frame alone for the third.
                    JSONObject jids = new JSONObject();
                    JSONObject jids2 = new JSONObject();
                    JSONArray jarray = new JSONArray();

                    String selectedimge = null;
                    String selectedjts = null;
                    String alljts = null;


                    try {
                        jids2.put("jpeg_list", new JSONArray());

                        // Every session frame is encoded and recycled in turn, and its Base64
                        // string is appended to jarray.
                        for (int i = 0; i < sessionManager.getFrameCount(); i++) {
                            NativeFrame frame = sessionManager.getFrame(i);

                            int width = frame.getWidth();
                            int height = frame.getHeight();

                            byte[] jpeg_buffer = ImageUtils.encodeJpeg(frame.getData(), width, height,
                                    70);

                            frame.recycle();

                            // change jpeg to base64 string
                            jarray.put(Base64.encodeToString(jpeg_buffer, Base64.NO_WRAP));
                            // On the first pass jarray holds only frame 0, so selectedimge packs
                            // that single image.
                            if (i == 0) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("jpeg_list", jarray);
                                selectedimge = sessionManager.packResult(content, jsonObject.toString(), jids2.toString(), 2);
                            }

                        }
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("jpeg_list", jarray);
                        // selectedjts packs the JPEGs of all frames with mode 2.
                        selectedjts = sessionManager.packResult(content, jsonObject2.toString(), jids2.toString(), 2);


                        // The last frame is encoded separately with 95 instead of 70. alljts packs
                        // all frames together with this single image, using mode 3.
                        NativeFrame frame = sessionManager.getLastFrame();
                        int width = frame.getWidth();
                        int height = frame.getHeight();

                        byte[] jpeg_buffer = ImageUtils.encodeJpeg(frame.getData(), width, height,
                                95);

                        frame.recycle();
                        // change jpeg to base64 string

                        String jpeg_base64_string = Base64.encodeToString(jpeg_buffer, Base64.NO_WRAP);
                        JSONArray jarray2 = new JSONArray();
                        jarray2.put(jpeg_base64_string);
                        jids2.put("jpeg_list", jarray2);
                        alljts = sessionManager.packResult(content, jsonObject2.toString(), jids2.toString(), 3);

                    } catch (JSONException e) {
                        // A JSONException nulls only alljts, and values packed earlier are kept.
                        // Other exceptions reach run's handler, so no success callback is posted
                        // even though running is already false.
                        alljts = null;
                        LogUtils.error("LivenessDetectorWorker", "Failed to pack JPEG List Json", e);
                    }

                    ModelBlobs blobs = new ModelBlobs(selectedimge, selectedjts, alljts);

                    handler.post(new ActionSuccessRunnable(this, resultListener, blobs));

                } else {
                    // States 3 and 4 are passed through as the error code.
                    int errState = result.sessionState;
                    handler.post(new ActionFailRunnable(this, resultListener, errState));
                }
            }
            else {
                // current action changed
                if (actionType == lastActionIndex && !result.actionChanged) {
                    // skip if action is the same
                } else {
                    // Reached when the action type differs from the stored one or the native side
                    // flags actionChanged. Before any action has been stored, the previous type
                    // and result are reported as 0.
                    int prev_index = -1;
                    // previous action index correct if not first frame
                    if (lastActionIndex != 0) {
                        // Otherwise the previous action is the one just before currentActionIndex.
                        // Example: index 2 reports actionTypes[1] and actionResults[1].
                        prev_index = index - 1;

                        if (prev_index < 0) {
                            //  impossible to run here
                            LogUtils.error("LivenessDetectorWorker", "First Action should never be 'isActionChanged'.");
                        }
                    }

                    int lastActionType = (lastActionIndex == 0) ? 0 : result.actionTypes.get(prev_index);
                    int lastActionResult = (lastActionIndex == 0) ? 0 : result.actionResults.get(prev_index);
                    int currentActionType = result.actionTypes.get(index);
                    handler.post(new ActionChangedRunnable(this, resultListener, lastActionType, lastActionResult, currentActionType, index));
                }

                // save last action type
                lastActionIndex = actionType;
            }
        }
    }

    /**
     * 线程主处理过程
     */
    @Override
    public void run() {
        // Loops until the thread is interrupted; take blocks while the buffer is empty.
        while (frameQueue != null && !isInterrupted()) {
            try {
                FrameData frame = null;
                try {

                    frame = frameQueue.take();
                } catch (InterruptedException e) {
                    break;
                }
                // Frames are discarded without processing once the session has ended or the static
                // image config is missing.
                if (running && FrameData.sessionManager != null && frame != null) {
                    processFrame(frame);
                }
            } catch (Exception e) {
                // An exception on one frame is logged and the loop moves on to the next frame.
                LogUtils.error("LivenessDetectorWorker", "Unexpected Exception at LivenessDetectorWorker::run", e);
            }
        }

        // References are dropped on exit so that the detector and session can be released.
        detector = null;
        resultListener = null;
        frameQueue = null;
        sessionManager = null;
    }

}
