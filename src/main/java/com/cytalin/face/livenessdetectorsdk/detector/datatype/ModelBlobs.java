package com.cytalin.face.livenessdetectorsdk.detector.datatype;

import android.util.Base64;

/**
 * 包含模型的文件的二进制数组
 * 
 */
public class ModelBlobs {
  public byte[] modelBytes;
  public byte[] paramBytes;
  public byte[] signatureBytes;
  public byte[] keyBytes;

  /**
   * 从base64的字符串中加载模型相关的数据, modelBytes不在这里赋值
   * 
   * @param modelBase64 base64 String, 解码后存入paramBytes
   * @param paramBase64 base64 String, 解码后存入signatureBytes
   * @param signatureBase64 base64 String, 解码后存入keyBytes
   */
  public ModelBlobs(String modelBase64, String paramBase64, String signatureBase64) {
    // Each argument is decoded into the field one slot later, as the Javadoc states. modelBytes
    // stays null after construction.
    paramBytes = Base64.decode(modelBase64, Base64.NO_WRAP);
    signatureBytes = Base64.decode(paramBase64, Base64.NO_WRAP);
    keyBytes = Base64.decode(signatureBase64, Base64.NO_WRAP);
  }
}
