/*
 * Receives the announcement-list reply for NoticePublicFragment and switches its screen between
 * the list and an empty-state label. onComplete stops the pull-to-refresh spinner. onResult stamps
 * the last-updated label, stores the reply body in the fragment's announcementsBean and shows the
 * list when it has entries. shouldDeliver shows the empty label. The callback writes straight into
 * the fragment's view fields, so those views must exist before a reply arrives.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyMsgAnnouncementsBean;
import com.valdafen.xloan.bean.MyMsgAnnouncementsDataBean;

import java.util.List;

class NoticePublicCallback implements HandlerCallback {

    final NoticePublicFragment fragment;

    NoticePublicCallback(NoticePublicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.refreshView.onRefreshComplete();
    }

    @Override
    public void onResult(Object o) {
        if (null != o) {
            // Unchecked cast: a reply that is not a BaseBean throws ClassCastException here.
            BaseBean<MyMsgAnnouncementsBean> bean = (BaseBean<MyMsgAnnouncementsBean>) o;
            // The label is set before the body is checked, so a reply with no messages still
            // refreshes the shown time.
            fragment.loadingLayout.setLastUpdatedLabel(fragment.activity.getResources().getString(
                    R.string.xlistview_header_last_time) + fragment.getTime());
            if (bean != null) {
                fragment.announcementsBean = bean.getBody();
                List<MyMsgAnnouncementsDataBean> msgList = fragment.announcementsBean.getMsgList();
                // A null or zero-length list falls through to the empty-state branch, so the
                // fragment's showList runs only when there is at least one announcement.
                if (msgList != null && msgList.size() > 0) {
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.showList();
                } else {
                    // Both branches set the same text and visibility, so the reply's message does
                    // not change what is shown.
                    if (TextUtils.isEmpty(bean.getMessage())) {
                        fragment.emptyView.setText("暂无公告");
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.recyclerView.setVisibility(View.GONE);
                    } else {
                        fragment.emptyView.setText("暂无公告");
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldDeliver(Object o) {
        // Unlike onResult, this shows the empty label whatever o holds, as long as the fragment is
        // attached. It returns false on every path.
        if (fragment.isAdded()) {
            fragment.emptyView.setText("暂无公告");
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        }
        return false;
    }
}
