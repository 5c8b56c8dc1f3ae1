/*
 * Computes an HMAC-SHA1 over a string or a byte array, keyed by the UTF-8 bytes of a secret, and
 * returns it as lowercase hex. Both overloads share the same key setup and pass the raw MAC bytes
 * to toHex.
 */
package com.taobao.hotfix.util;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Generate HmacSha1
 * 
 */
public class HmacUtils {

    private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * generate HmacSha1 by appSecret
     */
    public static String hmacSha1(String content, String appSecret) {
        String ret = null;
        // Empty content or an empty secret gives null, as does any exception in the try block, so
        // callers must treat null as "no signature".
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(appSecret)) {
            return ret;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec secret = new SecretKeySpec(appSecret.getBytes("UTF-8"), "HmacSHA1");
            mac.init(secret);
            // SHA-1 gives 20 MAC bytes, so the result is 40 hex characters.
            char[] hex = toHex(mac.doFinal(content.getBytes("UTF-8")));
            ret = hex == null ? null : new String(hex);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * generate HmacSha1 by appSecret
     */
    public static String hmacSha1(byte[] content, String appSecret) {
        String ret = null;
        if (content == null || TextUtils.isEmpty(appSecret)) {
            return ret;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec secret = new SecretKeySpec(appSecret.getBytes("UTF-8"), "HmacSHA1");
            mac.init(secret);
            char[] hex = toHex(mac.doFinal(content));
            ret = hex == null ? null : new String(hex);
        } catch (Exception e) {
        }
        return ret;
    }
    
    private static char[] toHex(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // Masking before the shift removes the byte's sign extension. For 0xA5 (-91), 0xF0 &
            // -91 is 0xA0, which shifts to 10 and gives 'a'; then 0x0F & -91 is 5, so the pair is
            // "a5".
            out[j++] = hexDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = hexDigits[0x0F & data[i]];
        }

        return out;
    }

}
