/*
 * Routes title bar taps for MyMsgActivity: the ID_BACK tag finishes the activity and every other
 * tag is ignored.
 */
package com.valdafen.xloan.module.myaccountinfo.activity;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class MyMsgTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final MyMsgActivity activity;

    MyMsgTitleBarListener(MyMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleItemAction(View titleButton, String titleText, String titleButtonTag, String titleResId) {
        // Switching on a null tag would throw NullPointerException.
        switch (titleButtonTag) {
            case "ID_BACK": {
                activity.finish();
                break;
            }
        }
    }
}
