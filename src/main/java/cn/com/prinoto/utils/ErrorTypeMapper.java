/*
 * Translates network-layer error kinds into the coarser error categories shown by the status view.
 */
package cn.com.prinoto.utils;

import android.content.Context;

import cn.com.dravirex.net.NetworkRequestListener;
import cn.com.taldelio.view.status.StatusView.UiErrorType;
import cn.com.taldelio.view.titlebar.TitleBar;

/**
 * 错误类型映射,配置
 */
public class ErrorTypeMapper {
    private static String defaultText = "";

    /**
     * Connection and server failures become NetError; parse, file-not-found and I/O failures
     * become RequsetError; unknown, cache and any other kind fall to OtherError, so the result is
     * never null. A null argument throws NullPointerException from the enum switch.
     */
    public static UiErrorType convertErrorType(
            NetworkRequestListener.ErrorType errType) {
        UiErrorType uiErrType = null;

        switch (errType) {
            case NET_EXCEPTION:
                uiErrType = UiErrorType.NetError;
                break;
            case PARSE_EXCEPTION:
                uiErrType = UiErrorType.RequsetError;
                break;
            case FILE_NOT_FOUND_EXCEPITON:
                uiErrType = UiErrorType.RequsetError;
                break;
            case IO_EXCEPTION:
                uiErrType = UiErrorType.RequsetError;
                break;
            case UNKNOW_EXCEPTION:
                uiErrType = UiErrorType.OtherError;
                break;
            case SERVER_EXCEPTION:
                uiErrType = UiErrorType.NetError;
                break;
            case CACHE_EXCEPTION:
                uiErrType = UiErrorType.OtherError;
                break;
            default:
                uiErrType = UiErrorType.OtherError;
                break;
        }

        return uiErrType;
    }

    public static void setupTitleBar(Context context, Object extData, TitleBar titleBar) {
    }

}
