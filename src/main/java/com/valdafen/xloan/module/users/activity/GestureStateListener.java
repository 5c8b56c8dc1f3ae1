/*
 * Reacts to events from the gesture lock view on RegisterSetGestureActivity. Completion is routed
 * by the activity's gesture mode string, and messages, colours and checked points are pushed into
 * the activity's views. Too many wrong tries open a dialog whose confirm button logs out.
 */
package com.valdafen.xloan.module.users.activity;

import android.util.Log;

import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.ApplicationMy;
import com.valdafen.xloan.R;
import com.valdafen.xloan.widget.AlertHelper;
import com.valdafen.xloan.widget.gestureview.GesturePoint;
import com.valdafen.xloan.widget.gestureview.LocusPassWordView;

import java.util.List;

class GestureStateListener implements LocusPassWordView.OnGestureInformationListener {
	final RegisterSetGestureActivity activity;
	GestureStateListener(RegisterSetGestureActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each mode acts only for its own code. "11" just closes. "0" closes and opens the main
	 * screen. "3" reports success through onVerifyResult, which also closes. "12" empties the
	 * "gesturesPwd" store and closes. Any other value does nothing.
	 */
	@Override
	public void onGestureCompleted() {
		if ("11".equals(activity.gesture)) {
			activity.finish();
		}
		if ("0".equals(activity.gesture)) {
			activity.finish();
			ActivityNavigator.startMainActivity();
		}
		if ("3".equals(activity.gesture)) {
			activity.onVerifyResult(false, 0);
		}
		if("12".equals(activity.gesture)){
			// This empties the whole store, not only the current user's entries.
			PrefsUtil.clear("gesturesPwd");
			activity.finish();
		}
	}


	@Override
	public void showInformation(String information) {

		if (BaseTitleBarPageFragment.isDebug)
			Log.e(activity.logTag, "information:" + information);
		// The text colour is left as it was; only showColoredInformation changes it.
		activity.infoText.setText(information);
	}


	@Override
	public void showColoredInformation(String information, int type) {
		if (BaseTitleBarPageFragment.isDebug)
			Log.e(activity.logTag, "type:" + type + ",information:" + information);
		// Types 1 and 2 both use green, and type 3 uses the read_pro colour. Any other type keeps
		// the current colour while the text still changes.
		switch (type) {
			case 1:
				activity.infoText.setTextColor(ApplicationMy.getInstance().getResources().getColor(R.color.tv_addcard_green));
				break;
			case 2:
				activity.infoText.setTextColor(ApplicationMy.getInstance().getResources()
						.getColor(R.color.tv_addcard_green));
				break;
			case 3:
				activity.infoText.setTextColor(ApplicationMy.getInstance().getResources()
						.getColor(R.color.read_pro));

				break;
		}
		activity.infoText.setText(information);
	}

	@Override
	public void showCheckedPoints(List<GesturePoint> firstChoosePoint) {

		// Mirrors the chosen points onto the small preview above the grid.
		activity.gestureTitleView.setCheckedPoint(firstChoosePoint);

	}

	@Override
	public void showWrongTooManyDialog() {
		// The dialog's confirm button clears the user and opens login through
		// WrongGestureConfirmListener.
		AlertHelper.showAlertDialog(activity,
				activity.getString(R.string.tip),
				activity.getString(R.string.error_gesture_wrong_more),
				new WrongGestureConfirmListener(this));
	}


}
