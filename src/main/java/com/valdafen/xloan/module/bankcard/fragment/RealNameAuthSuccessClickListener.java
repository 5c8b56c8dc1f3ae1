/*
 * The bind button starts the bind-card screen with the fragment's bindFlag and then finishes the
 * current activity, so this success screen is removed from the back stack.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;

/**
 * 实名认成功后的点击事件
 */
class RealNameAuthSuccessClickListener implements View.OnClickListener {

    final RealNameAuthSuccessFragment fragment;

    RealNameAuthSuccessClickListener(RealNameAuthSuccessFragment s) {
        this.fragment = s;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_bind:
                ActivityNavigator.startBindBankCard(fragment.activity, fragment.bindFlag);
                fragment.activity.finish();
                break;
            default:
                break;

        }
    }
}
