package com.taobao.hotfix.connector;

class ErrorMessages {

	static String getMessage(int code) {
		switch (code) {
			case -100:
				return "服务器返回错误";
			case -102:
				return "请求参数错误";
			case -200:
				return "无网络";
			case -400:
				return "连接超时";
			case -401:
				return "读取超时";
			case -404:
				return "读取响应失败";
			case -405:
				return "域名解析失败";
			default:
				return "请求异常";
		}
	}
}
