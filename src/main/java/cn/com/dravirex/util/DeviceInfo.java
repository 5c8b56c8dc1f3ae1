/*
 * Builds a user agent shaped as package/version |model,release,deviceId,hardware, with the device
 * ID taken from DeviceUtil.getDeviceId2.
 */
package cn.com.dravirex.util;

import android.content.Context;
import android.os.Build;

import cn.com.dravirex.BaseConstants;
import cn.com.dravirex.BuildConfig;

public class DeviceInfo {
    private static final boolean DEBUG = BuildConfig.DEBUG;

    public static String buildUserAgent(Context context) {
        return BaseConstants.PACKAGE_NAME + "/" + BaseConstants.VERSION_NAME + " |" + (Build.MODEL + "," + Build.VERSION.RELEASE + "," + DeviceUtil.getDeviceId2(context) + "," + Build.HARDWARE);
    }
}
