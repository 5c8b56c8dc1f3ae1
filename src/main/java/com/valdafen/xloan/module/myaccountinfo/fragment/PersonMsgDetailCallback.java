/*
 * Handles the reply to a personal message's detail request. onComplete hides the loading
 * indicator, and shouldDeliver shows an error toast chosen from the reply.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.model.bean.base.Header;

import com.valdafen.xloan.R;

class PersonMsgDetailCallback implements HandlerCallback {

    final PersonMsgDetailFragment fragment;

    PersonMsgDetailCallback(PersonMsgDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }

    @Override
    public void onResult(Object o) {

        if (fragment.isAdded() && null != o) {

            BaseBean baseBean = (BaseBean) o;
        }
    }

    @Override
    public boolean shouldDeliver(Object o) {

        // The toast is the header's error message when both the reply and its header are present.
        // A null reply or a null header falls back to the cont_fall string resource. Nothing is
        // shown if the fragment is detached.
        if (fragment.isAdded()) {
            if(o!=null){
                BaseBean baseBean = (BaseBean) o;
                if(baseBean!=null){
                    Header header = baseBean.getHeader();
                    if(header!=null){
                        ProgressToast.showText(header.getErrorMsg());
                    }else{
                        ProgressToast.showText(fragment.getResources().getString(R.string.cont_fall));
                    }
                }else{
                    ProgressToast.showText(fragment.getResources().getString(R.string.cont_fall));
                }
            }else{
                ProgressToast.showText(fragment.getResources().getString(R.string.cont_fall));
            }
        }

        // Returns false on every path, whether or not a toast was shown.
        return false;
    }
}
