/*
 * Wraps the JPEG bytes encoded from a successful capture.
 */
package com.cytalin.face.idcardcaptorsdk.capture;

public class ImageResult {
    public byte[] data;

    public ImageResult(byte[] imageData) {
        this.data = imageData;
    }
}
