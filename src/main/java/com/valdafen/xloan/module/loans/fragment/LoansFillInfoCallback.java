/*
 * Receives the fill-in form's option data for SimpleLoansFragment. A body whose version equals
 * fragment.version leads to loadFillInfoData, while a different version is cached as JSON in
 * preferences and loaded through onFillInfoLoaded. A null body and the shouldDeliver path also
 * fall back to loadFillInfoData, and onComplete hides loading.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.utils.JsonUtils;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.bean.LoansFillInfoListBean;

class LoansFillInfoCallback implements HandlerCallback {
    final SimpleLoansFragment fragment;

    LoansFillInfoCallback(SimpleLoansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldDeliver(Object data) {
        if (!fragment.isAdded()) {
            return false;
        }
        if (data != null) {
            BaseBean baseBean = (BaseBean) data;
            if (baseBean != null) {
                ProgressToast.showText(baseBean.getMessage());
            }
        }
        // On this path the message is toasted and loadFillInfoData is still called, but only while
        // the fragment is attached.
        fragment.loadFillInfoData();
        return false;
    }

    @Override
    public void onResult(Object data) {
        if (fragment.isAdded()) {
            if (null == data) {
                return;
            }
            BaseBean baseBean = (BaseBean) data;
            if (baseBean == null) {
                return;
            }
            fragment.fillInfo = null;
            fragment.fillInfo = (LoansFillInfoListBean) baseBean.getBody();    // 拿到固定数据
            if (fragment.fillInfo != null) {
                // For example, if fragment.version is "3" and the response also says "3", nothing
                // is saved; any other value overwrites the "xloans_fillinfo" entry with the whole
                // response.
                if (fragment.fillInfo.getVersion().equals(fragment.version)) {
                    fragment.loadFillInfoData();
                } else {
                    PrefsUtil.put("xloans_fillinfo", JsonUtils.toJson(baseBean));   //存入填写页数据
                    fragment.onFillInfoLoaded();  //加载填写页数据

                }
            } else {
                fragment.loadFillInfoData();
                ProgressToast.showText(baseBean.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }
}
