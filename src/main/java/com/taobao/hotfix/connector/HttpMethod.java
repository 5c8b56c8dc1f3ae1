package com.taobao.hotfix.connector;

public enum HttpMethod {
	GET, POST
}
