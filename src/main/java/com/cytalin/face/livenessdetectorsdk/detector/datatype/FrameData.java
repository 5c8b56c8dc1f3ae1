package com.cytalin.face.livenessdetectorsdk.detector.datatype;

import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeImageConfig;

/**
 * 单帧图片的封装类
 *
 */
public class FrameData {
  // 帧图片的byte数据
  public byte[] data;
  // 帧的时间戳
  public long timestamp;
  // 数据size
  public int size;

  // native层的会话管理对象
  public static NativeImageConfig sessionManager = null;
}
