// Stand-in for the liveness SDK's native frame (libfacial_action): one kept NV21 frame.
package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

public class NativeFrame {
    private byte[] data;
    private final int width;
    private final int height;

    public NativeFrame(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public byte[] getData() {
        return data;
    }

    public void recycle() {
        data = null;
    }
}
