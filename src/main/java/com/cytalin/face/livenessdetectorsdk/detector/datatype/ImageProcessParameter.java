/*
 * Immutable image-processing options, checked in the constructor: mirroring, crop width as a
 * fraction of preview width, a vertical offset fraction for the face box, and a pre-rotation in
 * right-angle steps. Bad values throw IllegalArgumentException.
 */
package com.cytalin.face.livenessdetectorsdk.detector.datatype;

import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;

/**
 * 图像处理流程预定义的参数和相关的参数类
 * 
 */
public class ImageProcessParameter {
  // 摄像头画面是否为镜像输出
  private boolean mirrored;

  // crop宽度占preview宽度的百分比，如果为1.0，表示直接和preview宽度一致
  private float cropWidthPercent;

  // 人脸框的垂直偏移比例, 取值[0,1)
  private float verticalOffsetPercent;

  // 在crop之前对原图进行角度的预旋转. 0, 90, 180, 270可选.
  private int preRotationDegree;


  public ImageProcessParameter(
      boolean mirrored, float cropWidthPercent, float verticalOffsetPercent, int preRotationIndeg) {
    // The accepted range is (0, 1]; 1.0 keeps the full preview width and 0 is rejected.
    if (cropWidthPercent <= 0F || cropWidthPercent > 1F) {
      throw new IllegalArgumentException("cropWidthPercent应当在[0,1)区间");
    }
    // The accepted range is [0, 1).
    if (verticalOffsetPercent < 0F || verticalOffsetPercent >= 1F) {
      throw new IllegalArgumentException("verticalOffsetPercent应当在(0,1]区间");
    }
    if (preRotationIndeg != 0
        && preRotationIndeg != 90
        && preRotationIndeg != 180
        && preRotationIndeg != 270) {
      throw new IllegalArgumentException("preRotationDegree 应当是 0 90 180 270");
    }
    // Only logs a warning and does not throw. With crop 0.8 the side margin is (1 - 0.8) / 2 =
    // 0.1, so any offset above 0.2 triggers the warning.
    if ((1-cropWidthPercent)/2F < verticalOffsetPercent/2F) {
      LogUtils.warn("ImageProcessParameter ", "verticalOffsetPercent太大，人脸框超出图片范围");
    }

    this.mirrored = mirrored;
    this.cropWidthPercent = cropWidthPercent;
    this.verticalOffsetPercent = verticalOffsetPercent;
    this.preRotationDegree = preRotationIndeg;
  }

  public boolean isMirrored() {
    return mirrored;
  }

  public float getCropWidthPercent() {
    return cropWidthPercent;
  }

  public float getVerticalOffsetPercent() {
    return verticalOffsetPercent;
  }

  public int getPreRotationDegree() {
    return preRotationDegree;
  }
}
