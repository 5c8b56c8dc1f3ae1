package cn.com.taldelio.view.bottombar;

import android.view.View;

class ButtomBarItemListener implements View.OnClickListener {
    final ButtomBar bar;
    final int index;

    ButtomBarItemListener(ButtomBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        bar.itemClickCallback.onTabSelected(index);
    }
}
