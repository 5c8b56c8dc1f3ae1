/*
 * Maps a numeric result code to a Chinese on-screen prompt. Code 0 gives the success text. Some
 * codes share a prompt (4 and 6; 3, 10 and 11), and any unlisted code gets the same prompt as code
 * 2.
 */
package com.cytalin.face.idcardcaptorsdk.capture.buffer;

public class GuidanceMessages {
    private static final String TAG = GuidanceMessages.class.getSimpleName();

    public static String getMessage(int code) {
        switch (code) {
            case 0:
                return "捕获成功";
            case 1:
                return "请保持此姿势, 不要晃动";
            case 2:
                return "请将身份证跟边框四角对齐, 不要遮挡";
            case 3:
                return "请不要遮挡身份证, 将身份证跟边框四角对齐";
            case 4:
                return "请保持身份证清晰";
            case 5:
                return "身份证反光, 调整光照";
            case 6:
                return "请保持身份证清晰";
            case 7:
                return "请不要晃动";
            case 8:
                return "离得太远, 请将身份证跟边框四角对齐";
            case 9:
                return "离得太近, 请将身份证跟边框四角对齐";
            case 10:
                return "请不要遮挡身份证, 将身份证跟边框四角对齐";
            case 11:
                return "请不要遮挡身份证, 将身份证跟边框四角对齐";
            default:
                return "请将身份证跟边框四角对齐, 不要遮挡";
        }
    }
}
