/*
 * Gives the bill scroll view a single-direction refresh listener whose onRefresh is empty, so a
 * refresh delivered through it does nothing; pull handling is in MyBillPullListener.
 */
package com.valdafen.xloan.module.other.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyBillRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final MyBillFragment fragment;

    MyBillRefreshListener(MyBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(
            PullToRefreshBase<ScrollView> refreshView) {
    }
}
