/*
 * Forwards the load-more view's empty-view click to the owning fragment's onEmptyViewClick, which
 * subclasses can override.
 */
package cn.com.prinoto.ui.base;

import cn.com.taldelio.view.loadmore.LoadMoreView.LoadMoreListener;

class EmptyViewListener implements LoadMoreListener {
    final BaseMultiPageFragment fragment;
    EmptyViewListener(BaseMultiPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmptyViewClick() {
        fragment.onEmptyViewClick();
    }
}
