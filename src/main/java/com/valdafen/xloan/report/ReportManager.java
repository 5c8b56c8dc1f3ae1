package com.valdafen.xloan.report;

import android.content.Context;

import cn.com.dravirex.message.handler.HandlerCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务埋点：记录当前页面的事件（日志服务器不在此处调用）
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
	 * 上传埋点事件
	 */
	public void uploadTrackEvent(Context context, TrackEvent event, String className, HandlerCallback callback) {
		if (callback instanceof ReportCallback) {
			((ReportCallback) callback).onStart();
		}
		event.setClassName(className);
		event.setTime(System.currentTimeMillis());
		synchronized (cache) {
			cache.add(event);
		}
		if (callback != null) {
			callback.onResult(event);
			callback.onComplete();
		}
	}

	/**
	 * 上传用户信息埋点
	 */
	public void uploadUserInfo(Context context, HandlerCallback callback, String applyId, String area, String account) {
		TrackEvent event = new TrackEvent();
		event.setPage("userInfo");
		event.setArea(area);
		event.setOperation(account);
		event.setId(applyId);
		uploadTrackEvent(context, event, null, callback);
	}
}
