/*
 * Receives the reply for one announcement's detail. onComplete hides the loading indicator.
 * onResult stores the reply body in the fragment's msgIdBean while the fragment is attached, and
 * shouldDeliver toasts the reply's message.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.MyMsgIdBean;

class NoticePublicDetailCallback implements HandlerCallback {

    final NoticePublicDetailFragment fragment;

    NoticePublicDetailCallback(NoticePublicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }

    @Override
    public void onResult(Object o) {

        if (fragment.isAdded() && null != o) {

            BaseBean<MyMsgIdBean> bean = (BaseBean<MyMsgIdBean>) o;

            if (bean != null) {
                // Only the field is set here; nothing in this callback redraws the view from it.
                fragment.msgIdBean = bean.getBody();
            }
        }
    }

    @Override
    public boolean shouldDeliver(Object o) {

        if (fragment.isAdded() && o != null) {

            BaseBean baseBean = (BaseBean) o;

            if (baseBean != null) {
                ProgressToast.showText(baseBean.getMessage());
            }
        }

        return false;
    }
}
