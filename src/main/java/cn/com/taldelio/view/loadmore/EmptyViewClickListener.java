package cn.com.taldelio.view.loadmore;

import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {
    final LoadMoreView loadMoreView;

    EmptyViewClickListener(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    @Override
    public void onClick(View view) {
        loadMoreView.listener.onEmptyViewClick();
    }
}
