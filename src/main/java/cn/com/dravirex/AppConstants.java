package cn.com.dravirex;

import android.os.Environment;

/**
 * 应用常量
 */
public class AppConstants {

	public static final String PACKAGE_NAME = "com.valdafen.xloan";

	/** 进程名 */
	public static final String MAIN_PROCESS = PACKAGE_NAME;
	public static final String BACKGROUND_PROCESS = PACKAGE_NAME + ":background";
	public static final String THIRD_PARTY_PROCESS = PACKAGE_NAME + ":thirdparty";

	public static final class Dirs {
		public static final String CACHE_DIR = Environment.getExternalStorageDirectory() + "/xloan/cache";
	}
}
