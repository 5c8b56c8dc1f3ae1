/*
 * Runs HTTP requests off the calling thread: each execute overload funnels into the seven-argument
 * version, which wraps the caller's HandlerCallback in a CallbackHandler and queues a RequestTask
 * on one static pool shared by every caller. Package-level helpers check connectivity, log request
 * failures and post a LogTask to the main thread.
 */
package cn.com.prinoto.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.client.methods.HttpUriRequest;

import cn.com.dravirex.message.handler.CallbackHandler;
import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.HandlerUtil;
import cn.com.prinoto.AppConfig;

public class HttpHelper {

	public static final String TAG = HttpHelper.class.getSimpleName();// 标签
	static final boolean DEBUG = AppConfig.isLogEnabled;

	/**
	 * Shared by all calls; at most five requests run at once and later ones wait in the pool's
	 * queue.
	 */
	private final static ExecutorService threadPool = Executors
			.newFixedThreadPool(5);

	public HttpHelper() {
	}

	public static void execute(Context context, HttpUriRequest request,
			HandlerCallback handler, Type type, boolean toastError) {
		// Defaults: the parsed result is sent (rawResponse false) and the timeout is 60000.
		execute(context, request, handler, type, toastError, false, 60000);
	}

	public static void execute(Context context, HttpUriRequest request,
			HandlerCallback handler, Type type, boolean toastError, int timeout) {
		execute(context, request, handler, type, toastError, false, timeout);
	}

	/**
	 * @param rawResponse
	 *            为 true 时不向 handler 发送解析结果
	 */
	public static void execute(Context context, HttpUriRequest request,
			HandlerCallback handler, Type type, boolean toastError,
			boolean rawResponse, int timeout) {
		CallbackHandler resultHandler = null;
		// With no handler, RequestTask gets null, so no result is delivered to anyone.
		if (handler != null) {
			resultHandler = new CallbackHandler(handler, toastError);
		}
		threadPool.execute(new RequestTask(context, timeout, request,
				resultHandler, rawResponse, type));
	}

	/**
	 * 提示
	 * 
	 * @param info
	 *            提示内容
	 */
	static void runInBackground(final String info) {
		// The LogTask is handed to the main thread, not run in the background.
		HandlerUtil.runOnMainThread(new LogTask(info));
	}

	/**
	 * 是否有网络
	 */
	static boolean isNetworkAvailable(Context context) {
		if (null == context) {
			return false;
		}
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// No active network yields null here, and so false.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			return true;
		}
		return false;
	}

	/**
	 * 输出提示日志
	 */
	static void logException(final String uri, final String info) {
		Log.i(TAG, String.format("--- Exception : Url = %s", uri));
		Log.i(TAG, String.format("--- DefaultHttpClient Exception : -- %s",
				info));
	}
}
