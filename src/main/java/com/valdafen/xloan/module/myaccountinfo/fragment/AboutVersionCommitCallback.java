/*
 * Handles the reply to a submitted suggestion on the about screen. onComplete hides the loading
 * indicator. A non-null result shows a success toast and closes the host activity, and
 * shouldDeliver toasts the reply's own message while the fragment is attached.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.R;

class AboutVersionCommitCallback implements HandlerCallback {

    final AboutVersionFragment fragment;

    AboutVersionCommitCallback(AboutVersionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }

    @Override
    public void onResult(Object o) {

        if (fragment.isAdded() && null != o) {
            ProgressToast.showText(fragment.getString(R.string.commit_success));
            fragment.activity.finish();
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

        // Returns false on every path, whether or not a toast was shown.
        return false;
    }
}
