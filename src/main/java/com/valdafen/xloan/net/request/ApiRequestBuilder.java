/*
 * Builds Apache HttpClient GET and POST requests that carry a common set of client identity
 * headers: device ID, platform, device and OS versions, channel, auth token and app version. Both
 * builders read these values afresh on each call from KeyboardUtils, the application singleton,
 * UserChangeUtils and AppInfoUtil. A value-based header is added only when its value is non-empty,
 * while the platform, filter and server headers are fixed. The POST builder appends a query string
 * built from the parameter list to the URL and sends the body as a UTF-8 string entity, and its
 * four-argument overload defaults the content type to UTF-8 JSON. Request and header logging
 * happens only when AppConfig.isLogEnabled is set.
 */
package com.valdafen.xloan.net.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.prinoto.AppConfig;
import cn.com.dravirex.net.HttpUtils;
import cn.com.libutils.utils.AppInfoUtil;
import cn.com.libutils.utils.KeyboardUtils;

import com.valdafen.xloan.ApplicationMy;
import com.valdafen.xloan.module.users.UserChangeUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;

public abstract class ApiRequestBuilder {

	/**
	 * Tag for error logs only; the info logs use the fixed tag SmartApiHelper instead.
	 */
	public static final String tag = ApiRequestBuilder.class.getSimpleName();
	/**
	 * Captured once when the class loads, so both builders share one logging decision for the life
	 * of the process.
	 */
	private static final boolean debugEnabled = AppConfig.isLogEnabled;

	protected static HttpGet createGetRequest(Context mContext,
													 String strUrl) {
		HttpGet httpGet = null;
		// The device ID sent to the server is the KeyboardUtils prefix followed directly by the
		// suffix, with no separator.
		String strId = KeyboardUtils.getDeviceIdPrefix(mContext)
				+ KeyboardUtils.getDeviceIdSuffix(mContext);
        // 设备版本
		String strVersion = KeyboardUtils.getDeviceVersion();
		String strSystemVersion = KeyboardUtils.getOsVersion();
		String strChannels = ApplicationMy.getInstance()
				.getChannel();
		// When no token is available the x-auth-token header is left out, so the request goes out
		// without authentication.
		String strToken = UserChangeUtils.getUserToken2();
		String strAppVersion = AppInfoUtil
				.getVersionName(mContext);

		httpGet = new HttpGet(strUrl);

		try {
			// 设置Header字符集，防止网络传输内容乱码。
			httpGet.addHeader("Accept-Encoding", "gzip");
			httpGet.addHeader("Content-Type", "application/json;charset=utf-8");

			httpGet.addHeader("filter-key", "filter-header");
			if (!TextUtils.isEmpty(strId)) {
				httpGet.addHeader("xloanDeviceID", strId);
			}
			httpGet.addHeader("xloanPlatform", "ANDROID");

			if (!TextUtils.isEmpty(strVersion)) {
				httpGet.addHeader("xloanDeviceVersion", strVersion);
			}
			if (!TextUtils.isEmpty(strSystemVersion)) {
				httpGet.addHeader("xloanOSVersion", strSystemVersion);
			}
			if (!TextUtils.isEmpty(strChannels)) {
				httpGet.addHeader("xloanChannel", strChannels);
			}
			if (!TextUtils.isEmpty(strToken)) {
				httpGet.addHeader("x-auth-token", strToken);
			}
			if (!TextUtils.isEmpty(strAppVersion)) {
				httpGet.addHeader("xloanVersion", strAppVersion);
			}
			httpGet.addHeader("xloanServer", "1.0");
			if (debugEnabled) {
				// the auth token is masked so it never reaches the log
				String strLog="xloanDeviceID:"+strId
				+",xloanPlatform:ANDROID"
				+",xloanDeviceVersion:"+strVersion
				+",xloanOSVersion:"+strSystemVersion
				+",xloanChannel:"+strChannels
				+",x-auth-token:"+(TextUtils.isEmpty(strToken) ? strToken : "***")
				+",xloanVersion:"+strAppVersion
				+",xloanServer:1.0";
				Log.i("SmartApiHelper",
						"requset data from Server!------------------------------------\n");
				Log.i("SmartApiHelper", "callServerApi - begin[Header]: {"+strLog+"}");
				Log.i("SmartApiHelper",
						"requset data from Server!------------------------------------\n");
			}
		} catch (Exception e) {

			// Any failure while adding headers is only logged, and the request is still returned
			// with whatever headers were set before the failure.
			if (debugEnabled) {
				Log.e(tag, "getHttp", e);
			}
		}
		return httpGet;
	}

	protected static HttpPost createPostRequest(Context mContext,
			String strUrl, ArrayList<NameValuePair> parameters, String request) {

		// Same as the five-argument builder with Content-Type fixed to
		// application/json;charset=utf-8.
		return createPostRequest(mContext, strUrl, parameters, request,
				"application/json;charset=utf-8");

	}

	protected static HttpPost createPostRequest(Context mContext,
			String strUrl, ArrayList<NameValuePair> parameters, String request,
			String strEncode) {
		HttpPost httpPost = null;
		// Parameters travel in the URL, and the request string travels separately as the body.
		String strApiUrl = strUrl + HttpUtils.buildQueryString(parameters);
		// Logs the full URI and the raw body before any header values are read.
		if (debugEnabled) {
			Log.i("SmartApiHelper",
					"requset data from Server!------------------------------------\n");
			Log.i("SmartApiHelper", "callServerApi - begin[URI]: " + strApiUrl);
			Log.i("SmartApiHelper", "callServerApi - begin[RequestEntity]: "
					+ request);
		}
		String strId = KeyboardUtils.getDeviceIdPrefix(mContext)
				+ KeyboardUtils.getDeviceIdSuffix(mContext);
        // 设备版本
		String strVersion = KeyboardUtils.getDeviceVersion();
		String strSystemVersion = KeyboardUtils.getOsVersion();
		String strChannels = ApplicationMy.getInstance()
				.getChannel();
		String strToken = UserChangeUtils.getUserToken2();
		String strAppVersion = AppInfoUtil
				.getVersionName(mContext);
		httpPost = new HttpPost(strApiUrl);
		// Headers and body are set only for a non-empty request; a null or empty request yields a
		// bare POST to strApiUrl with no headers and no entity.
		if (request != null && !request.isEmpty()) {
			try {
				// 设置Header字符集，防止网络传输内容乱码。
				httpPost.addHeader("Accept-Encoding", "gzip");
				// An empty strEncode leaves out Content-Type entirely rather than sending a
				// default.
				if (!TextUtils.isEmpty(strEncode)) {
					httpPost.addHeader("Content-Type", strEncode);
				}
				httpPost.addHeader("filter-key", "filter-header");
				if (!TextUtils.isEmpty(strId)) {
					httpPost.addHeader("xloanDeviceID", strId);
				}
				httpPost.addHeader("xloanPlatform", "ANDROID");

				if (!TextUtils.isEmpty(strVersion)) {
					httpPost.addHeader("xloanDeviceVersion", strVersion);
				}
				if (!TextUtils.isEmpty(strSystemVersion)) {
					httpPost.addHeader("xloanOSVersion", strSystemVersion);
				}
				if (!TextUtils.isEmpty(strChannels)) {
					httpPost.addHeader("xloanChannel", strChannels);
				}
				if (!TextUtils.isEmpty(strToken)) {
					httpPost.addHeader("x-auth-token", strToken);
				}
				if (!TextUtils.isEmpty(strAppVersion)) {
					httpPost.addHeader("xloanVersion", strAppVersion);
				}
				httpPost.addHeader("xloanServer", "1.0");
				if (debugEnabled) {
					// the auth token is masked so it never reaches the log
					String strLog="xloanDeviceID:"+strId
							+",xloanPlatform:ANDROID"
							+",xloanDeviceVersion:"+strVersion
							+",xloanOSVersion:"+strSystemVersion
							+",xloanChannel:"+strChannels
							+",x-auth-token:"+(TextUtils.isEmpty(strToken) ? strToken : "***")
							+",xloanVersion:"+strAppVersion
							+",xloanServer:1.0";
					Log.i("SmartApiHelper",
							"requset data from Server!------------------------------------\n");
					Log.i("SmartApiHelper", "callServerApi - begin[Header]: {"+strLog+"}");
					Log.i("SmartApiHelper",
							"requset data from Server!------------------------------------\n");
				}
				// The body bytes are always UTF-8, whatever charset strEncode names in the
				// Content-Type header.
				StringEntity entity = new StringEntity(request, "UTF-8");
				httpPost.setEntity(entity);
			} catch (java.nio.charset.UnsupportedCharsetException e) {
				// If the charset is rejected, the POST is still returned with its headers but
				// without an entity.
				if (debugEnabled) {
					Log.e(tag, "getHttpRequestByApi-", e);
				}
			}
		}
		return httpPost;
	}
}
