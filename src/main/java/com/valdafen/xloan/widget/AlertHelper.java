package com.valdafen.xloan.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdafen.xloan.R;

/**
 * 通用提示对话框
 */
public class AlertHelper extends Dialog {

	Button confirmButton;
	Button cancelButton;

	public AlertHelper(Context context) {
		super(context);
	}

	/**
	 * 只有确定按钮，返回键不能关闭
	 */
	public static AlertHelper showAlertDialog(Context context, String title, String message, View.OnClickListener listener) {
		CustomDialogBuilder builder = new CustomDialogBuilder(context, title, message, listener);
		AlertHelper dialog = builder.create(null, context.getString(R.string.confirm), null);
		dialog.confirmButton.setOnClickListener(new DismissAndCallbackClickListenerA(builder, dialog));
		dialog.setCancelable(false);
		dialog.setOnKeyListener(new DialogBackKeyListener(builder));
		dialog.show();
		return dialog;
	}

	public static AlertHelper showConfirmDialog(Activity activity, String title, String message, View.OnClickListener listener) {
		CustomDialogBuilder builder = new CustomDialogBuilder(activity, title, message, listener);
		AlertHelper dialog = builder.create(null, activity.getString(R.string.confirm), activity.getString(R.string.cancel));
		dialog.confirmButton.setOnClickListener(new DismissAndCallbackClickListenerB(builder, dialog));
		dialog.cancelButton.setOnClickListener(new DismissClickListener(builder, dialog));
		dialog.show();
		return dialog;
	}

	/**
	 * 联系客服
	 */
	public static AlertHelper showContactDialog(Activity activity, View.OnClickListener listener) {
		CustomDialogBuilder builder = new CustomDialogBuilder(activity, activity.getString(R.string.contact_service), activity.getString(R.string.service_phone), listener);
		AlertHelper dialog = builder.create(null, activity.getString(R.string.call), activity.getString(R.string.cancel));
		dialog.confirmButton.setOnClickListener(new DismissAndCallbackClickListenerC(builder, dialog));
		dialog.cancelButton.setOnClickListener(new DismissClickListenerB(builder, dialog));
		dialog.show();
		return dialog;
	}

	/**
	 * 显示自定义内容
	 */
	public static AlertHelper showAlert(Context context, View content, View.OnClickListener listener) {
		CustomDialogBuilder builder = new CustomDialogBuilder(context, null, null, listener);
		AlertHelper dialog = builder.create(content, context.getString(R.string.confirm), null);
		View contentButton = content.findViewById(R.id.confirmButton);
		if (contentButton != null) {
			dialog.confirmButton.setVisibility(View.GONE);
			contentButton.setOnClickListener(new DismissAndCallbackClickListenerD(builder, dialog));
		} else {
			dialog.confirmButton.setOnClickListener(new DismissAndCallbackClickListenerD(builder, dialog));
		}
		dialog.show();
		return dialog;
	}

	public static AlertHelper showAlert(Activity activity, String title, String message, String button, View.OnClickListener listener) {
		CustomDialogBuilder builder = new CustomDialogBuilder(activity, title, message, listener);
		AlertHelper dialog = builder.create(null, button, activity.getString(R.string.cancel));
		dialog.confirmButton.setOnClickListener(new DismissAndCallbackClickListenerE(builder, dialog));
		dialog.cancelButton.setOnClickListener(new DismissClickListenerD(builder, dialog));
		dialog.show();
		return dialog;
	}

	static class CustomDialogBuilder {
		Context context;
		String title;
		String message;
		View.OnClickListener clickListener;

		CustomDialogBuilder(Context context, String title, String message, View.OnClickListener clickListener) {
			this.context = context;
			this.title = title;
			this.message = message;
			this.clickListener = clickListener;
		}

		AlertHelper create(View content, String confirmText, String cancelText) {
			AlertHelper dialog = new AlertHelper(context);
			dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_alert_helper);
			TextView titleView = (TextView) dialog.findViewById(R.id.alert_title);
			TextView messageView = (TextView) dialog.findViewById(R.id.alert_message);
			titleView.setText(title);
			titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
			messageView.setText(message);
			messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
			if (content != null) {
				((FrameLayout) dialog.findViewById(R.id.alert_content)).addView(content);
			}
			dialog.confirmButton = (Button) dialog.findViewById(R.id.alert_confirm);
			dialog.confirmButton.setText(confirmText);
			dialog.cancelButton = (Button) dialog.findViewById(R.id.alert_cancel);
			dialog.cancelButton.setText(cancelText);
			dialog.cancelButton.setVisibility(cancelText == null ? View.GONE : View.VISIBLE);
			return dialog;
		}
	}
}
