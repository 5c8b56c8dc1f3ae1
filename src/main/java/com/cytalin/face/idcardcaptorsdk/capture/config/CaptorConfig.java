/*
 * Static, mutable settings read by IdCardCaptor. Most are read once in init, so they must be set
 * before it to take effect, while saveFrames is checked on every submitted frame. The storage
 * paths are computed once, when the class loads, from the external storage directory.
 */
package com.cytalin.face.idcardcaptorsdk.capture.config;

import android.os.Environment;

public class CaptorConfig {
    public static int previewWidth = 300;
    public static int previewHeight = 400;
    public static float matchThreshold = 0.9F;
    public static float minScore = 0.0F;
    public static int rotationDegree = 0;
    public static int jpegQuality = 100;
    public static boolean verboseLogging = false;
    // sdcard路径
    public static final String sdcardPath = Environment.getExternalStorageDirectory().getPath();
    public static final String modelZipPath = sdcardPath + "/vendor_face_model.zip";
    public static final String modelDirPath = sdcardPath + "/model/";
    // 是否保存帧图片
    public static boolean saveFrames = false;
    // 保存帧的线程池大小
    public static int threadPoolSize = 1;

    public CaptorConfig() {
    }
}
