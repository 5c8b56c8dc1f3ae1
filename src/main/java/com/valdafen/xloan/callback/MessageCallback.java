package com.valdafen.xloan.callback;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

/**
 * Callback that only surfaces the server message to the user.
 */
public class MessageCallback implements HandlerCallback {

	@Override
	public void onResult(Object object) {
	}

	@Override
	public void onComplete() {
	}

	/**
	 * Shows the message of the received bean as a toast; never delivers it further.
	 */
	@Override
	public boolean shouldDeliver(Object object) {
		if (object != null) {
			// Throws ClassCastException if the object is not a BaseBean.
			final BaseBean bean = (BaseBean) object;
			if (bean != null) {
				ProgressToast.showText(bean.getMessage());
			}
		}
		// Always false, whatever was received.
		return false;
	}
}
