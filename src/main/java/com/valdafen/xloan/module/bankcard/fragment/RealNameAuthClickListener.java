/*
 * The next button logs an analytics event, then lets RealNameAuthFragment check its input. A true
 * result from validateInput stops the tap, and only false submits the real-name data.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import com.valdafen.xloan.R;

import com.valdafen.xloan.libumeng.UmengAnalytics;

/**
 * 实名认证界面的点击事件监听器
 */
class RealNameAuthClickListener implements View.OnClickListener {

    final RealNameAuthFragment fragment;

    RealNameAuthClickListener(RealNameAuthFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The event is logged before validation, so rejected taps are counted too.
                UmengAnalytics.onEvent(fragment.context, "click32");
                if (fragment.validateInput()) {
                    return;
                }
                fragment.submitRealName();
                break;
            default:
                break;
        }

    }
}
