/*
 * One camera buffer with its sequence id and capture time. The static image config is shared by
 * all frames and set by IdCardCaptor.
 */
package com.cytalin.face.idcardcaptorsdk.capture.buffer;

import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeImageConfig;

public class Frame {
    public static NativeImageConfig nativeConfig = null;
    public int id;
    public byte[] data;
    public long timestamp;

    public Frame() {
    }
}
