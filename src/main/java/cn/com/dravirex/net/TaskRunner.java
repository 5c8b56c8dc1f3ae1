package cn.com.dravirex.net;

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

	TaskRunner(TaskManager manager, BaseHandler handler) {
		this.manager = manager;
		this.handler = handler;
	}

	@Override
	public void run() {
		HttpUriRequest request = handler.createRequest();
		try {
			BasicHttpParams params = new BasicHttpParams();
			int timeout = NetConfig.getTimeout(manager.context);
			HttpConnectionParams.setConnectionTimeout(params, timeout);
			HttpConnectionParams.setSoTimeout(params, timeout);
			String url = request.getURI().toString();
			HttpClient client = HttpUtils.isHttps(url) ? HttpUtils.createHttpClient(params) : new DefaultHttpClient(params);
			HttpResponse response = client.execute(request);
			if (request.isAborted()) {
				return;
			}
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				handler.forwardingListener.onRequestSucceeded(handler, new NetworkResult(HttpUtils.readResponseBody(response, "UTF-8")));
			} else {
				handler.forwardingListener.onRequestFailed(handler, NetworkRequestListener.ErrorType.SERVER_EXCEPTION, null);
			}
		} catch (Exception e) {
			if (!request.isAborted()) {
				handler.forwardingListener.onRequestFailed(handler, NetworkRequestListener.ErrorType.NET_EXCEPTION, e);
			}
		}
	}
}
