package com.cytalin.face.livenessdetectorsdk.utilities.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作工具
 */
public class FileUtils {

  /**
   * 将输入流全部写入输出流, 完成后关闭两者
   */
  public static void copyStream(InputStream in, OutputStream out) throws IOException {
    try {
      byte[] buffer = new byte[8192];
      int len;
      while ((len = in.read(buffer)) != -1) {
        out.write(buffer, 0, len);
      }
      out.flush();
    } finally {
      in.close();
      out.close();
    }
  }

  /**
   * 删除文件, 目录则连同其中所有内容一起删除
   */
  public static void deleteRecursively(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        deleteRecursively(child);
      }
    }
    file.delete();
  }
}
