package cn.com.dravirex.net;

import cn.com.dravirex.util.HandlerUtil;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

final class TaskRunner implements Runnable {

	final TaskManager manager;
	final BaseHandler handler;
	HttpUriRequest request;
	NetworkResult result;
	NetworkRequestListener.ErrorType errorType;
	Exception exception;

	TaskRunner(TaskManager manager, BaseHandler handler) {
		this.manager = manager;
		this.handler = handler;
	}

	@Override
	public void run() {
		request = handler.createRequest();
		try {
			BasicHttpParams params = new BasicHttpParams();
			int timeout = NetConfig.getTimeout(manager.context);
			HttpConnectionParams.setConnectionTimeout(params, timeout);
			HttpConnectionParams.setSoTimeout(params, timeout);
			String url = request.getURI().toString();
			HttpClient client = HttpUtils.isHttps(url) ? HttpUtils.createHttpClient(params) : new DefaultHttpClient(params);
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = new NetworkResult(HttpUtils.readResponseBody(response, "UTF-8"));
			} else {
				errorType = NetworkRequestListener.ErrorType.SERVER_EXCEPTION;
			}
		} catch (Exception e) {
			errorType = NetworkRequestListener.ErrorType.NET_EXCEPTION;
			exception = e;
		}
		// 结果在主线程交付: 解析会写入列表页显示的数据
		HandlerUtil.runOnMainThread(new TaskResultRunnable(this));
	}
}
