package com.cytalin.face.livenessdetectorsdk.utilities.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * zip解压工具
 */
public class ZipUtils {

  /**
   * 将zip文件解压到目标目录
   */
  public static void unzip(String zipPath, String destDir) throws IOException {
    File dest = new File(destDir);
    dest.mkdirs();
    ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath));
    try {
      byte[] buffer = new byte[8192];
      ZipEntry entry;
      while ((entry = zin.getNextEntry()) != null) {
        File file = new File(dest, entry.getName());
        if (!file.getCanonicalPath().startsWith(dest.getCanonicalPath() + File.separator)) {
          throw new IOException("zip entry outside " + destDir + ": " + entry.getName());
        }
        if (entry.isDirectory()) {
          file.mkdirs();
          continue;
        }
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
          int len;
          while ((len = zin.read(buffer)) != -1) {
            out.write(buffer, 0, len);
          }
        } finally {
          out.close();
        }
      }
    } finally {
      zin.close();
    }
  }
}
