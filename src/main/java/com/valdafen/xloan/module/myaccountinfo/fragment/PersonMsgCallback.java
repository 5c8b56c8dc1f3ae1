/*
 * Receives the personal-message list reply for PersonMsgFragment and switches its screen between
 * the list and an "no personal messages" label. onComplete stops the pull-to-refresh spinner.
 * onResult stores the reply body in the fragment's msgBean and shows the list when it has entries.
 * shouldDeliver shows the empty label. The callback writes straight into the fragment's view
 * fields.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.MyMsgPersonMsgBean;
import com.valdafen.xloan.bean.MyMsgPersonMsgDataBean;

import java.util.List;

class PersonMsgCallback implements HandlerCallback {

    final PersonMsgFragment fragment;

    PersonMsgCallback(PersonMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.refreshView.onRefreshComplete();
    }

    @Override
    public void onResult(Object o) {

        if (fragment.isAdded() && null != o) {

            // Unchecked cast: a reply that is not a BaseBean throws ClassCastException here.
            BaseBean<MyMsgPersonMsgBean> baseBean = (BaseBean<MyMsgPersonMsgBean>) o;

            if (baseBean != null) {
                fragment.msgBean = baseBean.getBody();
                List<MyMsgPersonMsgDataBean> msgList = fragment.msgBean.getMsgList();
                // A null or zero-length list falls through to the empty-state branch, so showList
                // runs only when there is at least one message.
                if (msgList != null && msgList.size() > 0) {
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.showList();
                } else {
                    // Both branches set the same text and visibility, so the reply's message does
                    // not change what is shown.
                    if (TextUtils.isEmpty(baseBean.getMessage())) {
                        fragment.emptyView.setText("暂无个人消息");
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.recyclerView.setVisibility(View.GONE);
                    } else {
                        fragment.emptyView.setText("暂无个人消息");
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldDeliver(Object o) {

        // Shows the empty label whatever o holds, as long as the fragment is attached.
        if (fragment.isAdded()) {
            fragment.emptyView.setText("暂无个人消息");
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        }

        // Returns false on every path.
        return false;
    }
}
