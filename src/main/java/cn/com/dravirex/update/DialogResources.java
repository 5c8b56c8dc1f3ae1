package cn.com.dravirex.update;

import java.io.Serializable;

/**
 * 下载提示框和通知栏使用的布局、控件和文字,由宿主应用提供
 */
public class DialogResources implements Serializable {

	private static final long serialVersionUID = 1L;

	public int layoutId;
	public int titleViewId;
	public int messageViewId;
	public int progressBarId;
	public int percentViewId;
	public int sizeViewId;
	public int backgroundButtonId;
	public int stopButtonId;

	public int notificationIconId;
	public int notificationLayoutId;
	public int notificationIconViewId;
	public int notificationTitleViewId;
	public int notificationPercentId;
	public int notificationProgressId;

	public String titleText;
	public String backgroundButtonText;
	public String stopButtonText;
	public String notificationTickerText;
	public String notificationTitleText;
	public String networkErrorText;
	public String ioErrorText;
}
