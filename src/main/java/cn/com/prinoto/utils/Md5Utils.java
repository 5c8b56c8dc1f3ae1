/*
 * Computes MD5 digests of strings or byte arrays and returns them as 32-character uppercase
 * hexadecimal text. Strings are first encoded as UTF-8, and every failure is printed and turned
 * into a null result.
 */
package cn.com.prinoto.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Md5Utils {
    static Lock lock = new ReentrantLock();


    /**
     * A null string gives null bytes, so the digest update throws. The byte overload catches that,
     * and the result is null.
     */
    public static String md5(String content) {
        String md5Str = null;
        try {
            md5Str = md5(toUtf8Bytes(content));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Str;
    }

    public static String md5(byte[] content) {
        String md5Str = null;
        try {
            MessageDigest messageDigest;

            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(content);
            byte[] md5Bytes = messageDigest.digest();
            md5Str = toHex(md5Bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Str;
    }

    /**
     * Each byte is masked with 0xff to drop its sign, so byte -1 becomes 255 and "ff". One-digit
     * values get a leading zero, so 0x0a gives "0a". Null or empty input returns null.
     */
    private static String toHex(byte[] bytes) {
        String md5Str = null;
        if (bytes != null) {
            int byteCount = bytes.length;
            if (byteCount > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < byteCount; i++) {
                    String tempHex = Integer.toHexString(bytes[i] & 0xff);
                    if (tempHex.length() == 1) {
                        sb.append("0" + tempHex);
                    } else {
                        sb.append(tempHex);
                    }
                }
                md5Str = sb.toString().toUpperCase();
            }
        }
        return md5Str;
    }

    /**
     * 将字符串转换为字节空间，utf-8编码
     */
    private static byte[] toUtf8Bytes(String str) {
        byte[] utf8Bytes = null;
        if (str != null) {
            try {
                utf8Bytes = str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return utf8Bytes;
    }
}
