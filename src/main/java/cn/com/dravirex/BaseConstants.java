package cn.com.dravirex;

import android.os.Environment;

/**
 * 框架常量
 */
public class BaseConstants {

	public static final String PACKAGE_NAME = AppConstants.PACKAGE_NAME;
	public static final String VERSION_NAME = "1.0";
	public static final String NOTIFICATION_TAG = PACKAGE_NAME + ".update";
	public static final String APK_FILE_NAME = "xloan.apk";

	public static final class StorageConstants {
		public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + "/xloan/download";
	}
}
