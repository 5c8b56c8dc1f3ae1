/*
 * Reads log, debug and strict flags once from the AppBase singleton when this class loads, and
 * picks the API and web base addresses from isServerTest.
 */
package cn.com.prinoto;

import cn.com.dravirex.app.AppBase;

public class AppConfig {

    public final static boolean isLogEnabled = AppBase.getInstance().isLogEnabled();

    public static boolean isDebugMode = AppBase.getInstance().isDebugMode();
    public static final boolean isStrictMode = AppBase.getInstance().isStrictMode();

    public static boolean isServerTest = true;

    /**
     * Both addresses are computed once, when the class loads, so setting isServerTest later leaves
     * them unchanged.
     */
    public static final String apiBaseUrl = isServerTest ? "http://apiservice.lendingapp.example" : "http://10.100.138.14:8181";
    public static final String webBaseUrl = isServerTest ? "http://www.lendingapp.example/" : "http://10.100.138.109:8080/";

}
