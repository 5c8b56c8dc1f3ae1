/*
 * Handles the gesture-password switch on the user info screen. After logging an analytics event,
 * it opens the gesture setup screen. Turning the switch off passes a prepared bundle; turning it
 * on uses the navigator's defaults.
 */
package com.valdafen.xloan.module.users.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.zcw.togglebutton.ToggleButton;

class GestureToggleListener implements ToggleButton.OnToggleChanged{
    final UserInfoFragment fragment;

    GestureToggleListener(UserInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onToggle(boolean isOn) {
        UmengAnalytics.onEvent(fragment.context, "click16");
        if (!isOn) {
            Bundle bundle = new Bundle();
            bundle.putString("gesture", "12");
            ActivityNavigator.startRegisterSetGesture(
                    (Activity) fragment.activity, bundle);
        } else {
            ActivityNavigator.startRegisterSetGestureWithDefaults(fragment.activity);
        }
    }
}
