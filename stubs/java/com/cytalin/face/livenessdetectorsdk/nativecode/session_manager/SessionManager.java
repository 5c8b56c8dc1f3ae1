// Stand-in for the liveness SDK's native session (libfacial_action): no face analysis, each configured action passes after a few frames.
package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {
    // 每个动作需要的帧数
    private static final int FRAMES_PER_ACTION = 3;

    private final List<Integer> actions = new ArrayList<>();
    // 每个动作完成时的帧
    private final List<byte[]> frames = new ArrayList<>();
    private int width;
    private int height;
    private int timeoutMs;
    private long startTimestamp = -1;
    private int frameCount = 0;
    private String sdcardPath;

    public int initialize(String configJson, int sessionMode) {
        try {
            JSONObject config = new JSONObject(configJson);
            JSONObject generator = config.getJSONObject("action_generator");
            JSONArray list = generator.has("action_list") ? generator.getJSONArray("action_list") : generator.getJSONArray("candidate_action_list");
            for (int i = 0; i < generator.getInt("total_actions") && i < list.length(); i++) {
                actions.add(list.getInt(i));
            }
            timeoutMs = config.getJSONObject("session_validator").getInt("timeout_ms");
            sdcardPath = config.getString("sdcard_path");
            return actions.isEmpty() ? -1 : 0;
        } catch (JSONException e) {
            return -2;
        }
    }

    public String appendFrame(byte[] yuv, NativeImageConfig config, int frameId, long timestamp, int quality, boolean debug) {
        if (startTimestamp < 0) {
            startTimestamp = timestamp;
        }
        int remain = (int) Math.max(0, timeoutMs - (timestamp - startTimestamp));
        int index = frameCount / FRAMES_PER_ACTION;
        boolean changed = frameCount > 0 && frameCount % FRAMES_PER_ACTION == 0;
        frameCount++;
        int passed = frameCount / FRAMES_PER_ACTION;
        if (frameCount % FRAMES_PER_ACTION == 0) {
            frames.add(yuv.clone());
            width = config.getWidth();
            height = config.getHeight();
        }
        int state = remain == 0 ? 3 : passed >= actions.size() ? 2 : 1;
        try {
            JSONArray results = new JSONArray();
            for (int i = 0; i <= index; i++) {
                results.put(new JSONObject().put("state", i < passed ? 1 : 0));
            }
            return new JSONObject().put("rtn", 0).put("sessionState", state).put("isActionChanged", changed)
                    .put("currentActionIndex", index).put("remainTimeoutMilliSecond", remain)
                    .put("actionTypes", new JSONArray(actions)).put("actionResults", results).toString();
        } catch (JSONException e) {
            return "{\"rtn\":-1}";
        }
    }

    public int getFrameCount() {
        return frames.size();
    }

    public NativeFrame getFrame(int index) {
        return new NativeFrame(frames.get(index), width, height);
    }

    public NativeFrame getLastFrame() {
        return getFrame(frames.size() - 1);
    }

    // 打包结果: content 与两组 jpeg 列表的 Base64
    public String packResult(String content, String jpegListJson, String jpegListJson2, int kind) {
        String pack = "{\"kind\":" + kind + ",\"content\":" + JSONObject.quote(content) + ",\"frames\":" + jpegListJson + ",\"selected\":" + jpegListJson2 + "}";
        return Base64.encodeToString(pack.getBytes(), Base64.NO_WRAP);
    }

    public void saveFrame(byte[] yuv, NativeImageConfig config, int frameId, long timestamp, String dir) throws IOException {
        File folder = new File(sdcardPath, dir);
        folder.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(folder, frameId + "_" + timestamp + ".yuv"));
        out.write(yuv);
        out.close();
    }

    public void destroy() {
        frames.clear();
    }

    public void release() {
        frames.clear();
    }
}
