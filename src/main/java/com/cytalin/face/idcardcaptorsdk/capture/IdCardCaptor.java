/*
 * Drives an ID card capture in three phases. init loads the native library, unpacks the model
 * files, starts a native session and a FrameWorker thread, and then sets the state to 1.
 * processFrame wraps each camera buffer in a Frame and offers it to a one-slot FrameBuffer, which
 * the worker drains. release sets the state back to 0 and stops the worker and the save pool.
 * init, processFrame and release's state reset all share one lock, so frame submission is
 * serialized and cannot overlap init. When saving is on, each submitted frame, accepted or
 * dropped, also becomes a FrameSaver task.
 */
package com.cytalin.face.idcardcaptorsdk.capture;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import com.cytalin.face.idcardcaptorsdk.capture.buffer.Frame;
import com.cytalin.face.idcardcaptorsdk.capture.buffer.FrameBuffer;
import com.cytalin.face.idcardcaptorsdk.capture.config.CaptorConfig;
import com.cytalin.face.idcardcaptorsdk.nativecode.session_manager.NativeSession;
import com.cytalin.face.idcardcaptorsdk.nativecode.session_manager.NativeSessionMode;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeImageConfig;
import com.cytalin.face.livenessdetectorsdk.utilities.common.FileUtils;
import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;
import com.cytalin.face.livenessdetectorsdk.utilities.common.ZipUtils;
import com.cytalin.face.livenessdetectorsdk.utilities.common.PackageUtils;

public class IdCardCaptor {
    public static final String TAG = IdCardCaptor.class.getSimpleName();
    /**
     * Set from the first processed frame and kept afterwards. Zero means not yet known, and init
     * passes the current values into the shared config.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;
    private Object lock = new Object();
    /**
     * 0 means not ready: before init, after release, or after a failed init. 1 means init finished
     * every step.
     */
    private int state = 0;
    private Handler handler;
    private CaptureEventHandler eventHandler;
    private FrameBuffer frameBuffer;
    private FrameWorker worker;
    private ExecutorService saveExecutor;
    private NativeSession session;
    private Activity activity;
    /**
     * Advances on every call that reaches the buffer, so frame ids also count frames the buffer
     * turned away.
     */
    private int frameIndex = 0;

    // Copies the bundled model archive to the sdcard and unpacks it
    private void extractModel() throws IOException {
        try {
            String zipPath = CaptorConfig.modelZipPath;
            // The archive is a raw resource looked up by name in the app's package. It is written
            // over any archive file already at the target path.
            InputStream modelStream = this.activity.getResources().openRawResource(this.activity.getResources().getIdentifier("cytalin_face_model", "raw", PackageUtils.getPackageName()));
            FileOutputStream zipOutput = new FileOutputStream(new File(zipPath), false);
            FileUtils.copyStream(modelStream, zipOutput);
            ZipUtils.unzip(zipPath, CaptorConfig.modelDirPath);
        } catch (IOException e) {
            // The failure is logged and rethrown, so init stops before a session is created.
            LogUtils.error(TAG, "\u65e0\u6cd5\u52a0\u8f7d\u8d44\u6e90\u6587\u4ef6\uff0c\u8bf7\u68c0\u67e5sdcard\u662f\u5426\u6709\u8bfb\u5199\u6743\u9650", e);
            throw e;
        }
    }

    /**
     * Removes the unpacked model directory and then the archive. Errors are only logged, so this
     * cleanup cannot make init fail.
     */
    private void deleteModelFiles() {
        try {
            File modelFile = new File(CaptorConfig.modelDirPath);
            FileUtils.deleteRecursively(modelFile);
            modelFile.delete();
            modelFile = new File(CaptorConfig.modelZipPath);
            modelFile.delete();
        } catch (Exception e) {
            LogUtils.error(TAG, "", e);
        }
    }

    /**
     * Setting the state to 0 first makes any later processFrame throw. The worker is interrupted,
     * not joined, so it may finish its current frame. The session and frame buffer are left as
     * they are.
     */
    public void release() {
        synchronized (this.lock) {
            this.state = 0;
        }

        if (this.worker != null) {
            this.worker.interrupt();
            this.worker = null;
        }

        if (this.saveExecutor != null) {
            // shutdown refuses new save tasks. shutdownNow then tries to interrupt running saves
            // and discards queued ones.
            this.saveExecutor.shutdown();
            this.saveExecutor.shutdownNow();
            this.saveExecutor = null;
        }

        this.activity = null;
        this.handler = null;
    }

    public void init(Activity activity, Handler handler, CaptureEventHandler eventHandler, int captureMode) throws Exception {
        synchronized (this.lock) {
            Log.i(TAG, "[BEGIN] IDCardCaptor::init");
            // The checks run in order and the first failure throws, leaving every field unchanged.
            // A second init while the state is 1 is refused.
            if (this.state == 1) {
                throw new Exception("IDCardCaptor \u5df2\u521d\u59cb\u5316, \u4e0d\u518d\u8fdb\u884c\u521d\u59cb\u5316\u64cd\u4f5c");
            } else if (activity == null) {
                throw new IllegalArgumentException("Activity\u4e0d\u80fd\u4e3a\u7a7a");
            } else if (handler == null) {
                throw new IllegalArgumentException("Handler\u4e0d\u80fd\u4e3a\u7a7a");
            } else if (eventHandler == null) {
                throw new IllegalArgumentException("IDCardCaptureEventHandlerIf\u4e0d\u80fd\u4e3a\u7a7a");
            } else {
                try {
                    System.loadLibrary("idcard_captor");
                } catch (UnsatisfiedLinkError e) {
                    // fall back to the alternative native library
                    try { System.loadLibrary("facial_action"); } catch (UnsatisfiedLinkError e2) { }
                }

                this.activity = activity;
                this.handler = handler;
                this.eventHandler = eventHandler;
                // With capacity 1, at most one frame waits for the worker. FrameBuffer decides
                // which extra frames are dropped.
                this.frameBuffer = new FrameBuffer(1);
                // The config is static on Frame, so the worker and the savers share it. On a first
                // init, width and height are still zero here, and the first processFrame fills
                // them in.
                Frame.nativeConfig = new NativeImageConfig(this.imageWidth, this.imageHeight, CaptorConfig.previewWidth, CaptorConfig.previewHeight, CaptorConfig.matchThreshold, CaptorConfig.minScore, CaptorConfig.rotationDegree, 1, false);
                this.extractModel();
                this.session = new NativeSession();
                JSONObject sessionConfig = new JSONObject();
                sessionConfig.put("model_path", CaptorConfig.modelDirPath);
                sessionConfig.put("sdcard_path", CaptorConfig.sdcardPath);

                // Mode 272 selects PRIMARY and any other value selects SECONDARY. A nonzero return
                // aborts init while the state is still 0.
                int rtn = this.session.init(sessionConfig.toString(), captureMode == 272 ? NativeSessionMode.PRIMARY : NativeSessionMode.SECONDARY);
                if (rtn != 0) {
                    throw new Exception("Can't initialize , rtn: " + rtn);
                }

                this.session.prepare();
                // The unpacked model is deleted only after the session has been initialized and
                // prepared with the model path.
                this.deleteModelFiles();
                this.saveExecutor = Executors.newFixedThreadPool(CaptorConfig.threadPoolSize);
                this.worker = new FrameWorker(this);
                this.worker.start();
                // The state becomes 1 only after every earlier step has succeeded. A failed init
                // therefore leaves it at 0, and init can be called again.
                this.state = 1;
                Log.i(TAG, "[END] LivenessDetector::init");
            }
        }
    }

    public void processFrame(byte[] data, int width, int height) throws Exception {
        synchronized (this.lock) {
            if (this.state == 0) {
                throw new Exception("IDCardCaptor \u672a\u521d\u59cb\u5316\u6216\u5df2\u88ab\u6790\u6784, \u65e0\u6cd5\u8fdb\u884c\u68c0\u6d4b");
            } else {
                // The first frame fixes the size. For example, a 640x480 first frame sets both
                // fields and the shared config, and a later 480x640 frame throws
                // IllegalArgumentException.
                if (this.imageWidth == 0 && this.imageHeight == 0) {
                    this.imageHeight = height;
                    this.imageWidth = width;
                    Frame.nativeConfig.setHeight(height);
                    Frame.nativeConfig.setWidth(width);
                } else if (this.imageWidth != width || this.imageHeight != height) {
                    throw new IllegalArgumentException("\u56fe\u50cf\u5bbd\u9ad8\u4e0d\u5e94\u8be5\u6539\u53d8");
                }

                // The size check runs before this one, so an empty first frame still fixes the
                // image size before it is rejected.
                if (data == null || data.length == 0) {
                    throw new NullPointerException("yuv\u6570\u636e\u4e0d\u80fd\u4e3a\u7a7a");
                }

                if (this.frameBuffer != null) {
                    Frame frame = new Frame();
                    frame.data = data;
                    frame.timestamp = System.currentTimeMillis();
                    frame.id = this.frameIndex;
                    ++this.frameIndex;
                    // put returns false when the sampler or the full slot turns the frame away.
                    // The caller gets no error in that case.
                    boolean accepted = this.frameBuffer.put(frame);
                    // With saving on, accepted frames are saved under "frames_processed" and
                    // refused ones under "frames_dropped", each as its own pool task.
                    if (CaptorConfig.saveFrames) {
                        if (accepted) {
                            Log.d(TAG, "[SAVE FRAME]-> Ready To Save Frame #" + frame.id);
                            ExecutorService processedExecutor = this.saveExecutor;
                            FrameSaver processedSaver = new FrameSaver(this.session, frame, "frames_processed");
                            processedExecutor.submit(processedSaver);
                        } else {
                            Log.d(TAG, "[SAVE FRAME]------> About To Drop Frame #" + frame.id);
                            ExecutorService droppedExecutor = this.saveExecutor;
                            FrameSaver droppedSaver = new FrameSaver(this.session, frame, "frames_dropped");
                            droppedExecutor.submit(droppedSaver);
                        }
                    }
                }

            }
        }
    }

    public Handler getHandler() {
        return this.handler;
    }

    public NativeSession getSession() {
        return this.session;
    }

    public FrameBuffer getFrameBuffer() {
        return this.frameBuffer;
    }

    public CaptureEventHandler getEventHandler() {
        return this.eventHandler;
    }
}
