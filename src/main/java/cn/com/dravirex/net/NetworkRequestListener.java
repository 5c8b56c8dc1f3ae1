package cn.com.dravirex.net;

/**
 * 网络请求状态监听
 */
public interface NetworkRequestListener {

	enum ErrorType {
		NO_EXCEPTION, NET_EXCEPTION, PARSE_EXCEPTION, FILE_NOT_FOUND_EXCEPITON, IO_EXCEPTION, UNKNOW_EXCEPTION, SERVER_EXCEPTION, CACHE_EXCEPTION
	}

	void onStatusChanged(BaseHandler handler);

	void onRequestFailed(BaseHandler handler, ErrorType errorType, Exception exception);

	void onRequestSucceeded(BaseHandler handler, NetworkResult result);
}
