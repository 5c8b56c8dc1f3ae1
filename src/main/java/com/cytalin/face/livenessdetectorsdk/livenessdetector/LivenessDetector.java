/*
 * Runs one liveness session from start to end. init checks its arguments and loads the native
 * library. It then builds the static image config on FrameData, unpacks the model files and
 * initializes SessionManager. Last, it starts a FrameWorker thread that consumes a frame buffer.
 * doDetection is the producer side: it wraps each YUV frame with a timestamp and sequence number,
 * offers it to that buffer and, in debug mode, queues frame saves on an executor. uninit tears
 * everything down, signalling the worker to stop before destroying the session. All three calls
 * serialize on one lock, and state decides which of them may run.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector;

import android.app.Activity;
import android.os.Handler;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.workers.FrameWorker;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.workers.SaveFrameWorker;
import com.cytalin.face.livenessdetectorsdk.detector.config.GlobalConfig;
import com.cytalin.face.livenessdetectorsdk.detector.datatype.FrameBuffer;
import com.cytalin.face.livenessdetectorsdk.detector.datatype.FrameData;
import com.cytalin.face.livenessdetectorsdk.detector.datatype.ImageProcessParameter;
import com.cytalin.face.livenessdetectorsdk.detector.datatype.LivenessConfig;
import com.cytalin.face.livenessdetectorsdk.utilities.common.FileUtils;
import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;
import com.cytalin.face.livenessdetectorsdk.utilities.common.PackageUtils;
import com.cytalin.face.livenessdetectorsdk.utilities.common.ZipUtils;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeImageConfig;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 活体检测器类
 */
public class LivenessDetector {

    /** 活体检测的结果回调接口 */
    private LivenessResultListener              resultListener;
    /**
     * sdk输入图像的宽
     */
    private int                                 imageWidth              = 0;
    /**
     * sdk输入图像的高
     */
    private int                                 imageHeight             = 0;

    /** 执行线程 */
    private FrameWorker                         workerThread;
    /** Activiy sdk的宿主 */
    private Activity                            activity;
    /** 线程通讯 */
    private Handler                             handler;
    /** 图像缓冲池 */
    private FrameBuffer                         frameBuffer;
    /** session_manager  */
    private SessionManager                      sessionManager;

    /**
     * 检测器状态：1000 未初始化，1001 已初始化
     */
    private int                                 state                   = 1000;

    /** 输入图像的序号 */
    private int                                 frameCounter            = 0;
    /**
     * 线程池
     */
    private ExecutorService                     executor;

    /**
     * Set to the fixed value custemer_content in init and handed to FrameWorker, which passes it
     * to every packResult call.
     */
    private String                              contentType             = "";


    /**
     * Guards init, uninit and doDetection so that setup, teardown and frame input never
     * interleave; the getters and release do not take it.
     */
    private Object                              lock                    = new Object();

    /**
     * 将模型资源文件拷贝到sdcard上并解压
     *
     * @throws IOException
     */
    private void extractModelResource() throws IOException {
        // Copies the raw resource, looked up by name in the host package, into a zip file under
        // the sdcard path and overwrites any earlier copy. It then unzips that file into the model
        // directory; init calls this just before SessionManager.initialize.
        try {
            String zipFilePath = GlobalConfig.sdcardPath + "/" + "cytalin_face_model.zip";
            String modelPath = GlobalConfig.modelDirPath;
            String packageName = PackageUtils.getPackageName();
            InputStream inputStream = activity.getResources().openRawResource(
                    activity.getResources().getIdentifier("cytalin_face_model", "raw",
                            packageName));
            OutputStream out = new FileOutputStream(new File(zipFilePath), false);
            FileUtils.copyStream(inputStream, out);

            ZipUtils.unzip(zipFilePath, modelPath);

        } catch (IOException e) {
            LogUtils.error(
                    "LivenessDetector",
                    "无法加载资源文件，请检查sdcard是否有读写权限",
                    e);
            // Rethrown after logging, so init aborts before the session is created and state stays
            // 1000.
            throw e;

        }
    }

    /**
     * 删除解压出的模型文件
     */
    private void deleteTempModelFiles() {

        // Runs only after the session initialized successfully; any failure here is logged and
        // swallowed, so cleanup never makes init fail.
        try {
            // clean up
            File file = new File(GlobalConfig.modelDirPath);
            FileUtils.deleteRecursively(file);
            file.delete();
            new File(GlobalConfig.modelZipPath).delete();
        } catch (Exception e) {
            LogUtils.error("LivenessDetector", "", e);
        }
    }

    /**
     * 初始化函数
     *
     * @param activity              Activiy sdk的宿主
     * @param handler               线程通讯
     * @param result_listener       检测结果回调接口
     * @param imageProcessParameter 图像处理参数，为空时使用默认值
     * @param livenessConfig        活体检测配置，为空时使用默认值
     * @param sessionmode           会话模式
     * @throws Exception
     */
    public void init(Activity activity, Handler handler,
            LivenessResultListener result_listener,
            ImageProcessParameter imageProcessParameter,
            LivenessConfig livenessConfig,
            int sessionmode) throws Exception {

        synchronized (lock) {
            LogUtils.info("LivenessDetector", "[BEGIN] LivenessDetector::init");

            // A second init without uninit is rejected. state becomes 1001 only as the very last
            // step, so if any later step throws, the detector stays uninitialized and init may be
            // called again.
            if (state == 1001) {
                throw new Exception("LivenessDetector 已初始化, 不再进行初始化操作");
            }

            if (activity == null) {
                throw new IllegalArgumentException("Activity不能为空");
            }
            if (handler == null) {
                throw new IllegalArgumentException("Handler不能为空");
            }
            if (result_listener == null) {
                throw new IllegalArgumentException("LivenessResultListenerIf不能为空");
            }

            // A load failure is ignored here, so init carries on and the error shows up at the
            // first native call instead.
            try { System.loadLibrary("facial_action"); } catch (UnsatisfiedLinkError e) { }

            // These must be assigned before the FrameWorker is built, because its constructor
            // copies them once through the getters.
            this.activity = activity;
            this.handler = handler;
            this.resultListener = result_listener;
            // 这里只需要一个空间
            frameBuffer = new FrameBuffer(1);

            contentType = "custemer_content";

            //  convert verifyparam to image_config
            if (imageProcessParameter == null) {
                // Default processing parameters are used when the caller passes null.
                imageProcessParameter = new ImageProcessParameter(false, 0.9F, 0.0F, 90);

            }

            // The image config is static on FrameData, so only the first init in the process
            // builds it. Later inits, even with other parameters, reuse it. It is created with
            // imageWidth and imageHeight, which stay 0 until doDetection takes the first frame's
            // size and pushes it through setWidth and setHeight.
            if (FrameData.sessionManager == null) {

                FrameData.sessionManager = new NativeImageConfig(
                        imageWidth,
                        imageHeight,
                        GlobalConfig.previewWidth,
                        GlobalConfig.previewHeight,
                        imageProcessParameter.getCropWidthPercent(),
                        imageProcessParameter.getVerticalOffsetPercent(),
                        imageProcessParameter.getPreRotationDegree(),
                        GlobalConfig.minFrameCount
                        , imageProcessParameter.isMirrored());

            }
            // use the default livenessConfig if null
            if (livenessConfig == null) {

                livenessConfig = new LivenessConfig();

            }

            // 关键： 获取modeldir
            extractModelResource();
            sessionManager = new SessionManager();

            // The config reaches native code as its toString form. Any non-zero return aborts init
            // before deleteTempModelFiles, so the extracted model files stay on disk.
            int rtn = sessionManager.initialize(livenessConfig.toString(), sessionmode);
            if (rtn != 0) {
                throw new Exception("Can't initialize session manager, rtn: " + rtn);
            }
            //  clear the extracted model files
            deleteTempModelFiles();

            // The pool serves only the debug frame saves in doDetection; its thread count comes
            // from GlobalConfig.mode.
            executor = Executors.newFixedThreadPool(GlobalConfig.mode);

            /**
             * 开启检测主线程
             */
            workerThread = new FrameWorker(this, contentType);
            // Started only after frameBuffer and sessionManager exist, since the worker captures
            // both at construction.
            workerThread.start();

            state = 1001;

            LogUtils.info("LivenessDetector", "[END] LivenessDetector::init");
        }
    }

    /**
     * 反初始化函数
     *
     * @throws Exception
     */
    public boolean uninit() throws Exception {
        synchronized (lock) {

            // Calling uninit before init, or a second time, throws.
            if (state == 1000) {
                throw new Exception("LivenessDetector 未初始化或已被析构, 无法进行析构");
            }

            if (workerThread != null) {
                // Interrupting wakes the worker out of its blocking take so that its loop exits.
                // join waits at most 400 ms, and teardown continues whether or not the thread has
                // ended.
                workerThread.interrupt();
                try {
                    workerThread.join(400L);
                    LogUtils.info("LivenessDetector", "[UNINIT] WorkerThread Ended.");
                } catch (InterruptedException e) {
                    // Only the calling thread's interruption lands here; it is logged and teardown
                    // carries on.
                    LogUtils.error("LivenessDetector", "InterruptedException at LivenessDetector::uninit", e);
                }
                workerThread = null;
            }

            if (sessionManager != null) {
                // The session is destroyed after the worker has been signalled to stop.
                sessionManager.destroy();
                sessionManager = null;
            }

            if (frameBuffer != null) {
                frameBuffer.clear();
                frameBuffer = null;
            }

            if (executor != null) {
                // shutdownNow drops queued debug saves and interrupts the ones already running.
                executor.shutdownNow();
                executor = null;
            }

            // handler, imageWidth, imageHeight and frameCounter are not reset. A later init on
            // this object therefore still expects the first frame size and continues the frame
            // numbering.
            activity = null;
            resultListener = null;

            state = 1000;

            LogUtils.info("LivenessDetector", "[END] LivenessDetector::uninit");
        }
        return true;
    }

    /**
     * 外部图像输入数据的接口
     *
     * @param yuvData        一帧图像
     * @param display_width  宽
     * @param display_height 高
     * @throws Exception
     *
     * @return 始终返回false
     */
    public boolean doDetection(
            byte[] yuvData,
            int display_width,
            int display_height
    ) throws Exception {
        synchronized (lock) {
            // Frames are refused until init completes and after uninit.
            if (state == 1000) {
                throw new Exception("LivenessDetector 未初始化或已被析构, 无法进行检测");
            }
            LogUtils.debug("LivenessDetector", "[BEGIN] LivenessDetector::doDetection, with width=" + display_width + ", height=" + display_height);

            // The first frame fixes the size for this object and updates the shared image config;
            // a later frame of another size is rejected. Example: a first call at 640x480 sets
            // both fields, and a later call at 480x640 throws. This check runs before the
            // null-data check, so an empty first frame still fixes the size. A first call of 0x0
            // leaves the size unset.
            if (imageWidth == 0 && imageHeight == 0) {
                imageHeight = display_height;
                imageWidth = display_width;
                FrameData.sessionManager.setHeight(display_height);
                FrameData.sessionManager.setWidth(display_width);
            }
            else if (imageWidth != display_width || imageHeight != display_height) {
                throw new IllegalArgumentException("图像宽高不应该改变");
            }

            if (yuvData == null || yuvData.length == 0) {
                throw new NullPointerException("yuv数据不能为空");
            }

            // frame.size holds the running sequence number (0 for the first frame), not a byte
            // count. timestamp is the wall-clock time in milliseconds at input.
            if (frameBuffer != null) {
                FrameData frame = new FrameData();
                frame.data = yuvData;
                frame.timestamp = System.currentTimeMillis();
                frame.size = frameCounter++;
                // offer's result only picks the debug folder the frame is saved under,
                // frames_processed or frames_dropped; with debugEnabled off it is unused.
                boolean ret = frameBuffer.offer(frame);
                if (GlobalConfig.debugEnabled) {
                    if (ret) {
                        LogUtils.debug("LivenessDetector", "[SAVE FRAME]-> Ready To Save Frame #" + frame.size);
                        executor.submit(new SaveFrameWorker(sessionManager, frame, "frames_processed"));
                    } else {
                        LogUtils.debug("LivenessDetector", "[SAVE FRAME]------> About To Drop Frame #" + frame.size);

                        executor.submit(new SaveFrameWorker(sessionManager, frame, "frames_dropped"));
                    }
                }
            }

        }
        // Logged after the lock has been released.
        LogUtils.debug("LivenessDetector", "[END] LivenessDetector::doDetection");
        return false;
    }

    /**
     * These getters are read by FrameWorker's constructor and take no lock.
     */
    public Handler getHandler() {
        return handler;
    }

    public LivenessResultListener getResultListener() {
        return resultListener;
    }

    public FrameBuffer getFrameBuffer() {
        return frameBuffer;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }


    /**
     * Delegates straight to the session without taking the lock or checking state.
     */
    public void release() {
        sessionManager.release();
    }
}
