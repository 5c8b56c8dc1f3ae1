package com.taobao.hotfix.connector;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

class UrlEncoder {

	static String encode(Map<?, ?> params, String charset) {
		StringBuilder result = new StringBuilder();
		if (params != null) {
			try {
				for (Map.Entry<?, ?> param : params.entrySet()) {
					if (result.length() > 0) {
						result.append('&');
					}
					result.append(URLEncoder.encode(String.valueOf(param.getKey()), charset)).append('=')
							.append(URLEncoder.encode(String.valueOf(param.getValue()), charset));
				}
			} catch (UnsupportedEncodingException e) {
				return "";
			}
		}
		return result.toString();
	}
}
