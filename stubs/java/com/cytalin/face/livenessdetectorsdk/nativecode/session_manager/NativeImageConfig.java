// Stand-in for the native image config of both face SDKs (libfacial_action, libidcard_captor): the frame geometry.
package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

public class NativeImageConfig {
    private int width;
    private int height;
    private final int preRotateDegree;

    public NativeImageConfig(int width, int height, int previewWidth, int previewHeight, float cropWidthPercent,
            float verticalOffsetPercent, int preRotateDegree, int minFrameCount, boolean mirrored) {
        this.width = width;
        this.height = height;
        this.preRotateDegree = preRotateDegree;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPreRotateDegree() {
        return preRotateDegree;
    }
}
