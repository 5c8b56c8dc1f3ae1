/*
 * Opens the detail screen for a tapped personal message. The row is looked up by its position in
 * the list the listener was built with.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.bean.MyMsgPersonMsgDataBean;
import com.valdafen.xloan.module.myaccountinfo.adapter.PersonMsgAdapter;

import java.util.List;

class PersonMsgItemClickListener implements PersonMsgAdapter.PersonMsgItemClickListener {

    final PersonMsgFragment fragment;
    final List items;

    PersonMsgItemClickListener(PersonMsgFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into items, and the element must be a
        // MyMsgPersonMsgDataBean, or get or the cast throws.
        MyMsgPersonMsgDataBean dataBean = (MyMsgPersonMsgDataBean) items.get(position);
        ActivityNavigator.startPersonMsgDetail(fragment.activity, dataBean);

    }
}
