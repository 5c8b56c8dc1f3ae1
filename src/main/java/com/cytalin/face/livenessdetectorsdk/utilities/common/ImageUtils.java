package com.cytalin.face.livenessdetectorsdk.utilities.common;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * 图像工具
 */
public class ImageUtils {

  /**
   * 将NV21格式的帧编码为JPEG
   *
   * @param data    NV21数据
   * @param width   宽
   * @param height  高
   * @param quality JPEG质量 0-100
   * @return JPEG数据
   */
  public static byte[] encodeJpeg(byte[] data, int width, int height, int quality) {
    YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    image.compressToJpeg(new Rect(0, 0, width, height), quality, out);
    return out.toByteArray();
  }
}
