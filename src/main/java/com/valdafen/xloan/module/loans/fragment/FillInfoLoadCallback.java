/*
 * Receives the fill-info load response for LoansFillInfoFragment. onResult logs analytics events
 * by loan type, stores the body as fillInfoList, and then either calls loadFillInfoList or caches
 * the response and applies material status, depending on whether the version matches.
 * shouldDeliver shows the response message and falls back to loadFillInfoList, and onComplete
 * hides loading. onResult and shouldDeliver check isAdded before touching the fragment.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.text.TextUtils;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.utils.JsonUtils;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.bean.LoansFillInfoListBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;

class FillInfoLoadCallback implements HandlerCallback {
    final LoansFillInfoFragment fragment;

    FillInfoLoadCallback(LoansFillInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        this.fragment.hideLoading();
    }

    @Override
    public void onResult(Object result) {
        if(this.fragment.isAdded() && result != null) {
            BaseBean bean = (BaseBean)result;
            if(bean != null) {
                if(!TextUtils.isEmpty(this.fragment.loansType)) {
                    // loansType "0" and "1" each log their own set of events. Any other value, or
                    // an empty one, logs nothing.
                    if("0".equals(this.fragment.loansType)) {
                        UmengAnalytics.onEvent(this.fragment.context, "load3_3");
                        UmengAnalytics.onEvent(this.fragment.context, "load3_4");
                        UmengAnalytics.onEvent(this.fragment.context, "load3_6");
                        UmengAnalytics.onEvent(this.fragment.context, "");
                    } else if("1".equals(this.fragment.loansType)) {
                        UmengAnalytics.onEvent(this.fragment.context, "load2_3");
                        UmengAnalytics.onEvent(this.fragment.context, "load2_4");
                        UmengAnalytics.onEvent(this.fragment.context, "load2_5");
                        UmengAnalytics.onEvent(this.fragment.context, "load2_6");
                    }
                }

                this.fragment.fillInfoList = (LoansFillInfoListBean)bean.getBody();
                if(this.fragment.fillInfoList != null) {
                    // relationLocked is taken from the body before the version branch, so it is
                    // set on both paths.
                    this.fragment.relationLocked = this.fragment.fillInfoList.getMarriageStatus();
                    // A version equal to versionTag calls loadFillInfoList. Otherwise the whole
                    // response is saved as JSON under "xloans_fillinfo" before applyMaterialStatus
                    // runs. getVersion must not be null here.
                    if(this.fragment.fillInfoList.getVersion().equals(this.fragment.versionTag)) {
                        this.fragment.loadFillInfoList();
                    } else {
                        PrefsUtil.put("xloans_fillinfo", (Object)JsonUtils.toJson(bean));
                        this.fragment.applyMaterialStatus();
                    }
                } else {
                    // A null body still calls loadFillInfoList and then shows the server message.
                    this.fragment.loadFillInfoList();
                    ProgressToast.showText(bean.getMessage());
                }
            }

        }
    }

    @Override
    public boolean shouldDeliver(Object result) {
        if(this.fragment.isAdded()) {
            if(result != null) {
                BaseBean bean = (BaseBean)result;
                if(bean != null) {
                    ProgressToast.showText(bean.getMessage());
                }
            }

            this.fragment.loadFillInfoList();
        }

        // Always returns false. The toast and loadFillInfoList above run only while the fragment
        // is added.
        return false;
    }
}
