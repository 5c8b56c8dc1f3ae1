/*
 * Receives the outcome of the account screen's user info request. A failure shows a toast taken
 * from the response header, the response message or a default string. A result stores, saves and
 * displays the user body, and completion hides loading and ends the pull refresh.
 */
package com.valdafen.xloan.module.other.fragment;

import android.text.TextUtils;

import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.model.bean.base.Header;
import cn.com.dravirex.message.handler.HandlerCallback;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserBean;

class MyAccountLoanCallback implements HandlerCallback {
    final MyAccountFragment fragment;

    MyAccountLoanCallback(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldDeliver(Object e) {
        // Toasts are shown only while the fragment is attached, since getString throws
        // IllegalStateException on a detached fragment; false is returned either way.
        if (fragment.isAdded()) {
            if (e != null) {
                BaseBean bean = (BaseBean) e;
                Header header = bean.getHeader();
                // When a header is present, its error message wins and this branch does not hide
                // loading; without a header, the bean's own message is used.
                if (header != null) {
                    if (!TextUtils.isEmpty(header.getErrorMsg())) {
                        ProgressToast.showText(header.getErrorMsg());
                    } else {
                        ProgressToast.showText(
                                fragment.getString(R.string.cont_fall));
                    }
                } else {
                    fragment.hideLoading();
                    if (!TextUtils.isEmpty(bean.getMessage())) {
                        ProgressToast.showText(bean.getMessage());
                    } else {
                        ProgressToast.showText(
                                fragment.getString(R.string.cont_fall));
                    }
                }
            } else {
                fragment.hideLoading();
                ProgressToast.showText(fragment.getString(R.string.cont_fall));
            }
        }
        return false;
    }

    @Override
    public void onResult(Object result) {
        // The last-updated label is refreshed on every result, before the null checks.
        fragment.headerLayout.setLastUpdatedLabel(fragment.activity.getResources()
                .getString(R.string.xlistview_header_last_time)
                + fragment.getTime());

        if (result != null) {
            BaseBean bean = (BaseBean) result;
            if (bean != null) {
                // A body that is not a UserBean throws ClassCastException; a null body shows the
                // not-found toast instead of saving.
                fragment.userBean = (UserBean) bean.getBody();
                if (fragment.userBean != null) {
                    fragment.saveUserInfo(fragment.userBean);
                    fragment.showUserInfo(fragment.userBean);
                } else {
                    ProgressToast.showText(fragment.getString(R.string.unfind_user_assets));
                }
            } else {
                fragment.hideLoading();
            }
        } else {
            fragment.hideLoading();
        }
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
        fragment.refreshScrollView.onRefreshComplete();
    }
}
