package com.zenbevio.secure.ui;

/**
 * UiResources 的简称
 * 
 */
public class Res {

	public static class ColorRes extends UiResources.ColorResources {
	}

	public static class DimenRes extends UiResources.KeyIds {
	}

	public static class IdRes extends UiResources.ViewIds {
	}

	public static class StringRes extends UiResources.StringResources {
	}
}
