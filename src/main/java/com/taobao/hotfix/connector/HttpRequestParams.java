package com.taobao.hotfix.connector;

import java.util.Map;

/**
 * 构造 {@link HttpRequest} 的参数
 */
public class HttpRequestParams {

	public HttpMethod method = HttpMethod.GET;
	public Map headers;
	public Map params;
	public RequestBody body;
	public String charset;
	public boolean followRedirects = true;
	public boolean useCache = true;
	public String url;
	public String requestTag;
	public int readTimeout = HttpRequest.defaultReadTimeout;
	public int connectTimeout = HttpRequest.defaultConnectTimeout;
	public int maxRedirects;
	public String tag;
	public String extra;
}
