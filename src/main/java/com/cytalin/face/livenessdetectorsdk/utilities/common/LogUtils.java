package com.cytalin.face.livenessdetectorsdk.utilities.common;

import android.util.Log;

/**
 * SDK的日志输出
 */
public class LogUtils {

  public static void debug(String tag, String msg) {
    Log.d(tag, msg);
  }

  public static void info(String tag, String msg) {
    Log.i(tag, msg);
  }

  public static void warn(String tag, String msg) {
    Log.w(tag, msg);
  }

  public static void error(String tag, String msg) {
    Log.e(tag, msg);
  }

  public static void error(String tag, String msg, Throwable tr) {
    Log.e(tag, msg, tr);
  }
}
