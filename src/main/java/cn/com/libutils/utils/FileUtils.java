package cn.com.libutils.utils;

import java.io.File;

/**
 * 文件
 */
public class FileUtils {

	/**
	 * 目录不存在时先创建
	 */
	public static File getFile(String dir, String name) {
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		return new File(folder, name);
	}
}
