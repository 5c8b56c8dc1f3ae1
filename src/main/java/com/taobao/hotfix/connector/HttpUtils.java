package com.taobao.hotfix.connector;

import java.io.Closeable;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HttpUtils {

	/**
	 * 响应头,键为小写,取第一个值
	 */
	static Map<String, String> parseHeaders(Map<String, List<String>> fields) {
		Map<String, String> headers = new HashMap<String, String>();
		if (fields != null) {
			for (Map.Entry<String, List<String>> field : fields.entrySet()) {
				if (field.getKey() != null && field.getValue() != null && !field.getValue().isEmpty()) {
					headers.put(field.getKey().toLowerCase(), field.getValue().get(0));
				}
			}
		}
		return headers;
	}

	/**
	 * 需要重定向时改写请求地址
	 */
	static boolean handleRedirect(HttpRequest request, int statusCode, Map<String, String> headers) {
		if (request.isAutoRedirect() && request.canRetry()
				&& (statusCode == HttpURLConnection.HTTP_MOVED_PERM || statusCode == HttpURLConnection.HTTP_MOVED_TEMP
						|| statusCode == HttpURLConnection.HTTP_SEE_OTHER || statusCode == 307)
				&& headers.get("location") != null) {
			request.setUrl(headers.get("location"));
			return true;
		}
		return false;
	}

	static boolean isGzip(Map<String, String> headers) {
		return headers != null && "gzip".equalsIgnoreCase(headers.get("content-encoding"));
	}

	static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
				// ignore
			}
		}
	}
}
