/*
 * Lets the dialog drive UpdateService by broadcast: it can hide the notification and get the byte
 * counts back, re-show the notification, or stop the download.
 */
package cn.com.dravirex.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ServiceReceiver extends BroadcastReceiver {

	final UpdateService service;

	ServiceReceiver(UpdateService service) {
		this.service = service;
	}

	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();

		if (UpdateConstants.actionHide.equals(action)) {

			service.binder.hideNotification();
			Intent updateIntent = new Intent(UpdateConstants.actionMax);
			// The reply goes to DialogReceiver; bytes done are added only once some have arrived,
			// since zero would be ignored there anyway.
			updateIntent.putExtra(UpdateConstants.extraValue, service.totalBytes);
			if (service.downloadedBytes != 0) {
				updateIntent.putExtra(UpdateConstants.extraCompletedSize, service.downloadedBytes);
			}
			service.sendBroadcast(updateIntent);

		} else if (UpdateConstants.actionShow.equals(action)) {
			if (!UpdateFlags.disabled) {

			// The percent extra is passed where showNotification expects completedSize, which it
			// draws directly as a percent.
			service.binder.showNotification(intent.getIntExtra(UpdateConstants.extraMax, 0),
					intent.getIntExtra(UpdateConstants.extraPercent, 0));
			}

		} else if (UpdateConstants.actionStop.equals(action)) {

			service.binder.setStopRequested(intent.getBooleanExtra(UpdateConstants.extraValue, false));
		}
	}

}
