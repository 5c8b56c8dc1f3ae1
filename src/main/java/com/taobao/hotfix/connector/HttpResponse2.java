package com.taobao.hotfix.connector;

import java.util.Map;

public class HttpResponse2 {

	public int statusCode;

	public Map<String, String> headers;

	public byte[] body;
}
