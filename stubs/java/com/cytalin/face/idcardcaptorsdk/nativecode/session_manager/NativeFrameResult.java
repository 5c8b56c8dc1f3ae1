// Stand-in for the ID-card SDK's native capture result (libidcard_captor): the captured NV21 frame.
package com.cytalin.face.idcardcaptorsdk.nativecode.session_manager;

public class NativeFrameResult {
    private byte[] imageData;
    private final int width;
    private final int height;

    public NativeFrameResult(byte[] imageData, int width, int height) {
        this.imageData = imageData;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void release() {
        imageData = null;
    }
}
