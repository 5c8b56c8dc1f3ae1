package com.cytalin.face.livenessdetectorsdk.utilities.common;

/**
 * 宿主应用的包信息
 */
public class PackageUtils {

  // 宿主应用的包名, 模型等资源在它的 R 里
  private static final String PACKAGE_NAME = "com.valdafen.xloan";

  public static String getPackageName() {
    return PACKAGE_NAME;
  }
}
