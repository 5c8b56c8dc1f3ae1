package com.valdafen.xloan.report;

import android.content.Context;

import cn.com.dravirex.message.handler.HandlerCallback;

import com.valdafen.xloan.Urls.ApiUrls;
import com.valdafen.xloan.net.request.LoanRequestSender;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 埋点：业务埋点和设备埋点上传到日志服务器(AppConfig.logBaseUrl)
 */
public class ReportManager {

	private static final ReportManager instance = new ReportManager();

	/** 当前页面已记录的事件 */
	static final List<TrackEvent> cache = new ArrayList<TrackEvent>();

	public static ReportManager getInstance() {
		return instance;
	}

	/** 页面切换时清空已记录的事件 */
	public static void clearCache() {
		synchronized (cache) {
			cache.clear();
		}
	}

	/**
	 * 上传埋点事件(业务埋点)
	 */
	public void uploadTrackEvent(Context context, TrackEvent event, String className, HandlerCallback callback) {
		event.setClassName(className);
		event.setTime(System.currentTimeMillis());
		synchronized (cache) {
			cache.add(event);
		}
		upload(context, ApiUrls.burialPointUrl(), event, callback);
	}

	/**
	 * 上传用户信息埋点(设备埋点)：申请编号、区域、账号
	 */
	public void uploadUserInfo(Context context, HandlerCallback callback, String applyId, String area, String account) {
		Map<String, String> info = new LinkedHashMap<String, String>();
		info.put("applyId", applyId);
		info.put("area", area);
		info.put("account", account);
		upload(context, ApiUrls.pointEquipmentUrl(), info, callback);
	}

	private void upload(Context context, String url, Object report, HandlerCallback callback) {
		if (callback instanceof ReportCallback) {
			((ReportCallback) callback).onStart();
		}
		LoanRequestSender.uploadReport(context, url, report, callback);
	}
}
