/*
 * Routes taps on the account screen's entries to their screens through the navigator. The contact
 * entry instead shows a dialog whose clicks go to AskServerClickListener, and ids not listed are
 * ignored.
 */
package com.valdafen.xloan.module.other.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.Urls;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.widget.AlertHelper;

class MyAccountClickListener extends ViewClickListener {
    final MyAccountFragment fragment;

    MyAccountClickListener(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            // No break: the login label logs its analytics event and then falls through to open
            // user info, the same screen the avatar opens.
            case R.id.tv_userlogin:
                UmengAnalytics.onEvent(fragment.context, "click15");
            case R.id.iv_usericon: // 设置头像
                ActivityNavigator.startUserInfo(fragment);
                break;
            case R.id.fl_myloan: // 我的借款

                ActivityNavigator.startMyLoansList(fragment.activity);
                break;
            case R.id.fl_b_card: // 银行卡信息
                ActivityNavigator.startBindBankCardList(fragment.activity, 6);
                break;
            case R.id.fl_mytransactionrecord: // 交易记录
                ActivityNavigator.startTransactionRecords(fragment.activity, MainActivity.TAB_ACCOUNT);
                break;
            case R.id.fl_askserver: // 联系客服
                AlertHelper.showContactDialog(fragment.activity, new AskServerClickListener(MyAccountClickListener.this));
                break;
            case R.id.fl_brandintro:
                // Opens a web page at a fixed path from Urls rather than starting a screen, so no
                // activity is passed.
                ActivityNavigator.openWebPage(Urls.PagePaths.brandIntroducePath);
                break;
            case R.id.fl_aboutversion: // 关于版本
                ActivityNavigator.startAboutVersion(fragment.activity, MainActivity.TAB_ACCOUNT);
                break;
        }
    }
}
