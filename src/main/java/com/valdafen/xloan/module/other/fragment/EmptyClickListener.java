/*
 * Item click handler that ignores every click; it keeps a HomeFragment reference but never reads
 * it.
 */
package com.valdafen.xloan.module.other.fragment;

import android.view.View;

/**
 * 空点击监听 - 点击回调不做任何处理。
 */
class EmptyClickListener implements com.dalong.library.listener.OnItemClickListener {
    final HomeFragment homeFragment;

    EmptyClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(int index, View view) {
        // no-op
    }
}
