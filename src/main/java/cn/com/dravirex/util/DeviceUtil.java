/*
 * Device helpers: one reads the telephony device ID with a fixed fallback string, the other reads
 * an asset file into a string, utf-8 by default.
 */
package cn.com.dravirex.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

import cn.com.dravirex.BuildConfig;

public class DeviceUtil {
    private static final boolean DEBUG = BuildConfig.DEBUG;

    /**
     * 获取设备号
     */
    public static String getDeviceId2(Context context) {
        // Returned unchanged only when the service lookup or getDeviceId throws; a null from
        // getDeviceId replaces it and is returned as null.
        String deviceId = "000000000000";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
        }
        return deviceId;
    }

    public static String readAsset(Context context, String fileName) {
        return readAssetWithCharset(context, fileName, "utf-8");
    }

    public static String readAssetWithCharset(Context context, String fileName, String charset) {
        InputStream inputStream;
        String text = "";
        try {
            inputStream = context.getResources().getAssets().open(fileName);
            // The buffer size comes from available() and is filled by one read call; any exception
            // leaves text as the empty string.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            text = EncodingUtils.getString(buffer, charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }
}
