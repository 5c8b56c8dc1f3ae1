// Stand-in for the ID-card SDK's native session (libidcard_captor): finds no card, asks to align it for the first frames, then captures the latest frame.
package com.cytalin.face.idcardcaptorsdk.nativecode.session_manager;

import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeImageConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeSession {
    // 捕获前提示对齐的帧数
    private static final int ALIGN_FRAMES = 3;
    // GuidanceMessages: 请将身份证跟边框四角对齐
    private static final int ALIGN_HINT = 2;

    private int frameCount;
    private NativeFrameResult result;
    private String sdcardPath;

    public int init(String configJson, NativeSessionMode mode) {
        try {
            sdcardPath = new JSONObject(configJson).getString("sdcard_path");
            return 0;
        } catch (JSONException e) {
            return -1;
        }
    }

    public void prepare() {
        frameCount = 0;
        result = null;
    }

    public int processFrame(byte[] yuv, NativeImageConfig config, int frameId, long timestamp, int quality, boolean debug) {
        if (++frameCount <= ALIGN_FRAMES) {
            return ALIGN_HINT;
        }
        result = new NativeFrameResult(yuv.clone(), config.getWidth(), config.getHeight());
        return 0;
    }

    public NativeFrameResult getResult() {
        return result;
    }

    public void saveFrame(byte[] yuv, NativeImageConfig config, int frameId, long timestamp, String dir) throws IOException {
        File folder = new File(sdcardPath, dir);
        folder.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(folder, frameId + "_" + timestamp + ".yuv"));
        out.write(yuv);
        out.close();
    }
}
