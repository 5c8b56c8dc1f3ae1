/*
 * Mutable global settings read across the app: a debug flag, the API and log server base
 * addresses, a fixed web page base, and a device id that Urls inserts between base address and
 * path.
 */
package com.valdafen.xloan;

public class AppConfig {

    /**
     * 是否开启调试模式
     */
    public static boolean debugMode = true;
    /**
     * 服务器地址
     */
    public static String baseUrl = "https://app.lending.example";
    /**
     * H5页面地址
     */
    public static final String appBaseUrl = "https://app.lending.example/loan-app";

    /**
     * 业务埋点接口地址
     */
    public static String logBaseUrl = "https://log.lending.example";

    public static String deviceId = "";
}
