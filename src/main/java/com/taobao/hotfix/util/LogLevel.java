package com.taobao.hotfix.util;

public enum LogLevel {
	V, D, I, W, E
}
