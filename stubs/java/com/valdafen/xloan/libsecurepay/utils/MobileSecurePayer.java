// Billing stand-in for LianLian's secure-pay call (MobileSecurePayer and its pay service): shows the pay form, answers unpaid unless a test has set it to paid.
package com.valdafen.xloan.libsecurepay.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.zenbevio.secure.ui.PayFormView;
import com.zenbevio.secure.ui.UiResources.ViewIds;
import com.zenbevio.secure.util.UiHelper;

public class MobileSecurePayer
{
	// 只由测试设置: 是否按支付成功作答
	private static boolean paid = false;

	Handler callback;
	int what;
	Dialog dialog;

	public static void setPaid(boolean paid)
	{
		MobileSecurePayer.paid = paid;
	}

	/**
	 * 认证支付: 弹出卡信息与短信验证码表单, 表单关闭时向 callback 发送 Message{what, JSON{ret_code, ret_msg}}
	 */
	public boolean payAuth(String orderInfo, Handler callback, int what, Activity activity, boolean isTest)
	{
		this.callback = callback;
		this.what = what;
		PayFormView form = new PayFormView(activity);
		form.findViewById(ViewIds.resId100109).setVisibility(View.VISIBLE);
		form.findViewById(ViewIds.resId100127).setVisibility(View.VISIBLE);
		View next = form.findViewById(ViewIds.resId100124);
		next.setEnabled(true);
		MobileSecurePayerListener listener = new MobileSecurePayerListener(this);
		next.setOnClickListener(listener);
		dialog = new Dialog(activity);
		UiHelper.styleDialog(dialog);
		dialog.setContentView(form);
		dialog.setOnDismissListener(listener);
		dialog.show();
		return true;
	}

	void answer()
	{
		String result = paid ? "{\"ret_code\":\"0000\",\"ret_msg\":\"交易成功\"}" : "{\"ret_code\":\"1006\",\"ret_msg\":\"支付未完成\"}";
		callback.sendMessage(callback.obtainMessage(what, result));
	}
}
