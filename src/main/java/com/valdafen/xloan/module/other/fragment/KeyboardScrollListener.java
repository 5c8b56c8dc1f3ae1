/*
 * Scrolls the home layout when the soft keyboard appears and back to the top when it hides.
 * Keyboard visibility is inferred from the gap between the root view height and the bottom of the
 * visible window frame.
 */
package com.valdafen.xloan.module.other.fragment;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import cn.com.taldelio.util.DensityUtil;

/**
 * 软键盘滚动监听器 - 监听键盘弹出/收起, 自动调整主页滚动位置。
 */
class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeFragment homeFragment;

    KeyboardScrollListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        homeFragment.loanTypeView.getWindowVisibleDisplayFrame(rect);
        // Root height 1920 with visible bottom 1100 gives 820, above the 200-pixel threshold, so
        // the keyboard counts as shown.
        int heightDiff = homeFragment.loanTypeView.getRootView().getHeight() - rect.bottom;
        if (heightDiff > 200) {
            // Scrolls down by 220dp, converted to pixels for the current screen density.
            homeFragment.homeLayout.scrollTo(0, DensityUtil.dip2px(homeFragment.context, 220.0F));
        } else {
            homeFragment.homeLayout.scrollTo(0, 0);
        }
    }
}
