/*
 * Callback for capture outcomes, either a JPEG image or a nonzero native return code.
 */
package com.cytalin.face.idcardcaptorsdk.capture;

public interface CaptureEventHandler {

    void onSuccess(ImageResult imageResult);

    void onError(int errorCode);
}
