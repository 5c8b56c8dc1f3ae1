/*
 * Runs the capture loop on its own thread. It pulls frames from the shared FrameBuffer, hands each
 * one to the native session, and posts the outcome to the captor's Handler as a SuccessRunnable or
 * ErrorRunnable, so callbacks run on that handler's thread. The session, handler, event handler
 * and buffer are copied from the IdCardCaptor at construction, so the captor must have created
 * them first. When the loop ends all four are cleared, and any runnables still queued then skip
 * their callbacks.
 */
package com.cytalin.face.idcardcaptorsdk.capture;

import android.os.Handler;
import android.util.Log;

import com.cytalin.face.idcardcaptorsdk.capture.buffer.Frame;
import com.cytalin.face.idcardcaptorsdk.capture.buffer.FrameBuffer;
import com.cytalin.face.idcardcaptorsdk.nativecode.session_manager.NativeFrameResult;
import com.cytalin.face.idcardcaptorsdk.nativecode.session_manager.NativeSession;
import com.cytalin.face.livenessdetectorsdk.utilities.common.ImageUtils;

public class FrameWorker extends Thread {
    public static final String TAG = FrameWorker.class.getSimpleName();
    private FrameBuffer frameBuffer;
    private NativeSession session;
    private Handler handler;
    /**
     * Package-private so the posted runnables can read it. It is read on the handler thread and
     * cleared on this thread.
     */
    CaptureEventHandler eventHandler;
    /**
     * Turns false after the first successful capture and is never set back, so later frames are
     * still taken from the buffer but ignored.
     */
    private boolean running;

    public FrameWorker(IdCardCaptor captor) {
        setName(TAG);
        this.session = captor.getSession();
        this.handler = captor.getHandler();
        this.eventHandler = captor.getEventHandler();
        this.frameBuffer = captor.getFrameBuffer();
        this.running = true;
    }

    private void processFrame(Frame frame) {
        if (running) {
            int rtn = this.session.processFrame(frame.data, frame.nativeConfig, frame.id, frame.timestamp, 100, false);
            // Only a zero return ends processing. Any other value is posted as an error for this
            // frame, and the next frame is processed as usual.
            if (rtn == 0) {
                running = false;
                NativeFrameResult frameResult = this.session.getResult();
                int width = frameResult.getWidth();
                int height = frameResult.getHeight();
                // The raw image is encoded to JPEG at quality 70, and only then is the native
                // result released.
                byte[] jpegImageData = ImageUtils.encodeJpeg(frameResult.getImageData(), width, height, 70);
                frameResult.release();
                ImageResult imageResult = new ImageResult(jpegImageData);
                this.handler.post(new SuccessRunnable(this, imageResult));
            } else {
                this.handler.post(new ErrorRunnable(this, rtn));
            }
        }
    }

    @Override
    public void run() {
        // release() interrupts this thread. An interrupt during take() exits through
        // InterruptedException; otherwise this check sees the flag.
        while (this.frameBuffer != null && !this.isInterrupted()) {
            try {
                Frame frame;
                try {
                    frame = this.frameBuffer.take();
                } catch (InterruptedException e) {
                    break;
                }
                // take() returns null when 200 ms pass with no frame. Frames are also skipped
                // until init has set the shared config.
                if (Frame.nativeConfig != null && frame != null) {
                    this.processFrame(frame);
                }
            } catch (Exception e) {
                // Other exceptions are logged and the loop goes on to the next frame.
                Log.e(TAG, "Unexpected Exception at LivenessDetectorWorker::run", e);
            }
        }

        this.handler = null;
        this.eventHandler = null;
        this.frameBuffer = null;
        this.session = null;
    }
}
