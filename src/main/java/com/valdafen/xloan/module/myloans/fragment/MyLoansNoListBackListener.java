/*
 * Click handler for the empty-list screen: it opens the main activity on tab 1, records tab 1 as
 * MainActivity's default tab, then finishes the current activity.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;

/**
 * 点击按钮事件
 *
 */
class MyLoansNoListBackListener implements View.OnClickListener {

    final MyloansNoListFragment fragment;

    MyLoansNoListBackListener(MyloansNoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startMainActivityWithTab(1);
        MainActivity.sDefaultTab = 1;
        fragment.activity.finish();
    }
}
