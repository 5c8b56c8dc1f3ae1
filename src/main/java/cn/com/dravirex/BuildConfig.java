package cn.com.dravirex;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
