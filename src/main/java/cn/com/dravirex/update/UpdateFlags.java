/*
 * Holds a global switch that, when set, suppresses the update dialog and its notifications.
 */
package cn.com.dravirex.update;

import cn.com.dravirex.BuildConfig;

/**
 * 下载更新程序标志
 */
public class UpdateFlags {

    private static final boolean DEBUG = BuildConfig.DEBUG;

    private static UpdateFlags instance = null;

    /**
     * 是否禁用更新提示
     */
    public static boolean disabled = false;
}
