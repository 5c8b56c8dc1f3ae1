/*
 * Handles the reply to a registration request on behalf of a RegisterFragment. onComplete hides
 * the fragment's loading dialog. shouldDeliver shows an error toast and returns false. onResult
 * reads the UserRegisterBean body. When a body is present it reports a tracking event, saves the
 * user and finishes the fragment. When it is absent it shows the server message or a fallback
 * string. The fragment's registerBean field is the state shared between this callback and the
 * fragment.
 */
package com.valdafen.xloan.module.users.fragment;

import android.text.TextUtils;

import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.model.bean.base.Header;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserRegisterBean;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.libutils.utils.PrefsUtil;

class RegisterCallback implements HandlerCallback {

    final RegisterFragment fragment;

    RegisterCallback(RegisterFragment param1RegisterFragment) {
        this.fragment = param1RegisterFragment;
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }

    @Override
    public boolean shouldDeliver(Object param1Object) {
        // Every branch returns false. The toast text is chosen in order: the header's error
        // message if a header exists, otherwise the bean's non-empty message, otherwise the
        // cont_fall string, which is also used for a null object.
        if (param1Object != null) {
            BaseBean baseBean = (BaseBean) param1Object;
            Header header = baseBean.getHeader();
            if (header != null) {
                ProgressToast.showText(header.getErrorMsg());
                return false;
            }
            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                ProgressToast.showText(baseBean.getMessage());
                return false;
            }
            ProgressToast.showText(fragment.getString(R.string.cont_fall));
            return false;
        }
        ProgressToast.showText(fragment.getString(R.string.cont_fall));
        return false;
    }

    @Override
    public void onResult(Object object) {
        BaseBean baseBean;
        // Returns without touching the fragment once it is detached, because getString, getContext
        // and getResources below need an attached fragment.
        if (!fragment.isAdded() || object == null || (baseBean = (BaseBean) object) == null) {
            return;
        }
        // The body is stored on the fragment first, so the fragment sees the registered user even
        // before saveUser runs.
        fragment.registerBean = (UserRegisterBean) baseBean.getBody();
        if (fragment.registerBean != null) {
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setPage("register");
            trackEvent.setEvent("end");
            trackEvent.setOperation("submit");
            trackEvent.setArea("R_R");
            trackEvent.setId(PrefsUtil.getString("applyId"));
            // The tracking upload is passed an EmptyRegisterCallback, so its outcome is ignored
            // and does not delay saving the user and finishing.
            ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), trackEvent, RegisterFragment.class.getName(), new EmptyRegisterCallback(this));
            fragment.saveUser((UserRegisterBean) baseBean.getBody());
            fragment.finishWithResult();
            return;
        }
        // A null body counts as failure: the server message is preferred, otherwise the
        // unfind_user_assets string is shown.
        if (!TextUtils.isEmpty(baseBean.getMessage())) {
            ProgressToast.showText(baseBean.getMessage());
            return;
        }
        ProgressToast.showText(fragment.getResources().getString(R.string.unfind_user_assets));
    }
}
