/*
 * Opens the detail screen for a tapped announcement. The row is looked up by its position in the
 * list the listener was built with.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.bean.MyMsgAnnouncementsDataBean;
import com.valdafen.xloan.module.myaccountinfo.adapter.NoticePublicAdapter;

import java.util.List;

class NoticePublicItemClickListener implements NoticePublicAdapter.NoticePublicItemClickListener {

    final NoticePublicFragment fragment;
    final List items;

    NoticePublicItemClickListener(NoticePublicFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(View view, int position) {

        // position must be a valid index into items, and the element must be a
        // MyMsgAnnouncementsDataBean, or get or the cast throws.
        MyMsgAnnouncementsDataBean bean = (MyMsgAnnouncementsDataBean) items.get(position);
        ActivityNavigator.startNoticePublicDetail(fragment.activity, bean);

        fragment.adapter.notifyDataSetChanged();
    }

}
