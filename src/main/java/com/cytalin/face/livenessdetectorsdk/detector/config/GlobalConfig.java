/*
 * Holds process-wide static settings for preview size, threshold, offset, rotation, minimum frame
 * count and debug output, plus fixed model paths under external storage.
 */
package com.cytalin.face.livenessdetectorsdk.detector.config;

import android.os.Environment;

/**
 * SDK的配置参数
 *
 */
public class GlobalConfig {

  public static int previewWidth = 300;
  public static int previewHeight = 400;
  public static float threshold = 0.9F;
  public static float offset = 0F;
  public static int rotation = 90;
  public static int minFrameCount = 100;
  public static boolean debugEnabled = false;

  /**
   * Resolved once when the class loads; both model paths below are built from it.
   */
  public static final String sdcardPath = Environment.getExternalStorageDirectory().getPath();
  public static final String modelZipPath = sdcardPath + "/cytalin_face_model.zip";
  public static final String modelDirPath = sdcardPath + "/model/";
  public static boolean useFlag = false;
  public static int mode = 1;
}
