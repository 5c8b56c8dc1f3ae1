/*
 * Passes NetworkRequestListener events from a handler to its AbstractNetworkRequest. A status
 * change marks the request running and calls execute. Success or failure notifies the request's
 * listener first and its callback second, then clears the running flag.
 */
package cn.com.dravirex.net.listener;

import cn.com.dravirex.net.BaseHandler;
import cn.com.dravirex.net.NetworkRequestListener;
import cn.com.dravirex.net.NetworkRequestListener.ErrorType;
import cn.com.dravirex.net.NetworkResult;

class ForwardingListener implements NetworkRequestListener {

	final AbstractNetworkRequest request;
	ForwardingListener(AbstractNetworkRequest abstractnetworkrequest) {
        request = abstractnetworkrequest;
    }

	@Override
	public void onStatusChanged(BaseHandler handler) {
		request.setRunning(true);
		request.execute();
	}

	@Override
	public void onRequestFailed(BaseHandler handler,
			ErrorType errorType, Exception exception) {
		if (request.listener != null) {
			request.listener.onRequestFailed(handler, errorType);
		}
		if (request.callback != null) {
			request.callback.onRequestFailed(handler, errorType, exception);
		}
		// The flag is cleared only after both notifications, so both still see the request as
		// running.
		request.setRunning(false);
	}

	@Override
	public void onRequestSucceeded(BaseHandler handler,
			NetworkResult result) {
		// A false parse result turns a network success into a PARSE_EXCEPTION failure with a null
		// exception.
		if (request.parseResponse(result)) {
			if (request.listener != null) {
				request.listener.onStatusChanged(handler);
			}
			if (request.callback != null) {
				request.callback.onRequestSucceeded(handler, result);
			}
		} else {
			if (request.listener != null) {
				request.listener.onRequestFailed(handler, ErrorType.PARSE_EXCEPTION);
			}
			if (request.callback != null) {
				request.callback.onRequestFailed(handler, ErrorType.PARSE_EXCEPTION, null);
			}
		}
		request.setRunning(false);
	}

}
