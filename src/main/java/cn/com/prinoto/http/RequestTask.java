/*
 * Runs one HTTP request on a pool thread and turns the outcome into a message code for the
 * CallbackHandler. The codes are 3 when offline, 0 with the parsed bean on success, 2 with the
 * bean (or null) on a business error or empty parse, and 1 on a non-200 status or any thrown
 * exception. Each run builds fresh parameters and a new client, reads the body as UTF-8 and parses
 * it with JsonUtils into resultType, which must describe a BaseBean type.
 */
package cn.com.prinoto.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.dravirex.net.HttpUtils;
import cn.com.dravirex.net.NetConfig;
import cn.com.dravirex.message.handler.CallbackHandler;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.utils.JsonUtils;
import cn.com.libutils.utils.LogUtils;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

final class RequestTask implements Runnable {

	final Context context;
	final int timeout;
	final HttpUriRequest request;
	final CallbackHandler handler;
	final boolean rawResponse;
	final Type resultType;

	RequestTask(Context context, int timeout, HttpUriRequest request,
			CallbackHandler handler, boolean rawResponse, Type tclass) {
		this.context = context;
		this.timeout = timeout;
		this.request = request;
		this.handler = handler;
		this.rawResponse = rawResponse;
		this.resultType = tclass;
	}

	@Override
	public void run() {
		// The offline check comes before any setup, so no client is built and code 3 is the only
		// message.
		if (HttpHelper.isNetworkAvailable(context) == false) {
			if (handler != null) {
				// 无网络
				handler.sendEmptyMessage(3);
			}
			return;
		}
		// Pool threads may carry another priority; 5 is Thread.NORM_PRIORITY.
		if (Thread.currentThread().getPriority() != 5) {
			Thread.currentThread().setPriority(5);
		}
		// Starts empty so the catch blocks can still log when failure comes before the URI is
		// read.
		String url = "";
		try {

			BasicHttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "utf-8");
			int msgTimeOut = NetConfig.getTimeout(context);
			// Only a timeout above 60000 ms overrides the configured one: 90000 is used as given,
			// while 60000 or 30000 both yield NetConfig.getTimeout(context). The same value bounds
			// both connecting and each socket read.
			if (timeout > 60000) {
				msgTimeOut = timeout;
			}
			HttpConnectionParams.setConnectionTimeout(params, msgTimeOut);
			HttpConnectionParams.setSoTimeout(params, msgTimeOut);
			HttpUtils.applyDefaultProxy(context, params);

			url = request.getURI().toString();
			// HTTPS URLs get their client from HttpUtils.createHttpClient; other URLs use a plain
			// DefaultHttpClient with the same params.
			HttpClient httpClient = HttpUtils.isHttps(url) ? HttpUtils
					.createHttpClient(params) : new DefaultHttpClient(params);

			HttpResponse response = httpClient.execute(request);

			// The body is read before the status is checked, so it is consumed and logged even for
			// non-200 replies.
			String result = HttpUtils.readResponseBody(response, HTTP.UTF_8);
			if (HttpHelper.DEBUG) {
				Log.i(HttpHelper.TAG, "callServerApi - End[URI]: " + url);
				LogUtils.log(HttpHelper.TAG, "callServerApi - End[response]: ",
						result);
			}

			if (handler == null) {
				return;
			}

			// In raw mode nothing is sent to the handler after the request completes.
			if (rawResponse == true) {
				// 如果有原生返回，则不做处理
				return;
			}

			int code = response.getStatusLine().getStatusCode();
			if (code == HttpStatus.SC_OK) {
				// A type that is not a BaseBean makes this cast throw, which lands in the generic
				// catch and sends code 1.
				BaseBean baseBean = (BaseBean) JsonUtils.fromJson(result,
						resultType);

				String errorCode = "";
				String errorMsg = "";
				if (baseBean != null) {
					BaseBean body = (BaseBean) baseBean;
					errorCode = body.getStatus();
					errorMsg = body.getMessage();

					// A null or empty status counts as success. A non-numeric status makes
					// Integer.valueOf throw, also ending in code 1. For example, status "0" gives
					// code 0 and "1019" gives code 2.
					if (!TextUtils.isEmpty(errorCode)
							&& Integer.valueOf(errorCode) != 0) {
						// For "5000" only a broadcast carrying the message is sent, and the
						// handler gets no message.
						if ("5000".equals(errorCode)) {
							// token 过期，发送广播
							HttpUtils.sendErrorBroadcast(context,
									"com.valdafen.xloan.token.timeout", errorMsg);
							return;
						}
						// 业务错误
						handler.obtainMessage(2, baseBean)
								.sendToTarget();
					} else {
						// 成功
						handler.obtainMessage(0, baseBean)
								.sendToTarget();
					}
				} else {
					// A null parse result is reported as a business error with no bean attached.
					handler.obtainMessage(2, null)
							.sendToTarget();
				}
			} else {
				// 请求失败
				handler.sendEmptyMessage(1);
			}
		} catch (ConnectTimeoutException e) {
			// Debug builds also log the URL and show a short notice; the handler gets code 1 in
			// every build.
			if (HttpHelper.DEBUG) {
				e.printStackTrace();
				HttpHelper.logException(url, "ConnectTimeoutException");
				HttpHelper.runInBackground("链接超时");
			}
			if (handler != null) {
				handler.sendEmptyMessage(1);
			}
		} catch (UnknownHostException e) {
			if (HttpHelper.DEBUG) {
				e.printStackTrace();
				HttpHelper.logException(url, "UnknownHostException");
				HttpHelper.runInBackground("没有找到HOST");
			}
			if (handler != null) {
				handler.sendEmptyMessage(1);
			}
		} catch (SocketTimeoutException e) {
			if (HttpHelper.DEBUG) {
				e.printStackTrace();
				HttpHelper.logException(url, "SocketTimeoutException");
				HttpHelper.runInBackground("请求超时");
			}
			if (handler != null) {
				handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			// Catches everything else, including parse and cast failures from the success path.
			if (HttpHelper.DEBUG) {
				e.printStackTrace();
				HttpHelper.logException(url, "Exception");
				HttpHelper.runInBackground("请求服务端异常");
			}
			if (handler != null) {
				handler.sendEmptyMessage(1);
			}
		}
	}
}
