/*
 * Handles the reply to the avatar upload started by UserInfoFragment. On a result, it reads the
 * new compressed and original image URLs from the reply body, writes them into the shared user
 * record and saves it. It then shows the bitmap the fragment already cropped, so the avatar
 * updates without downloading the image. On failure, it shows the header's error text, else the
 * reply message, else a generic failure string. Both paths do nothing once the fragment is
 * detached.
 */
package com.valdafen.xloan.module.users.fragment;

import android.text.TextUtils;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.model.bean.base.Header;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserChangeBean;
import com.valdafen.xloan.bean.UserChangeHeadImgBean;
import com.valdafen.xloan.util.UserInfoManager;

class HeadImageUploadCallback implements HandlerCallback {
    final UserInfoFragment fragment;

    HeadImageUploadCallback(UserInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }

    @Override
    public void onResult(Object obj) {
        if (fragment.isAdded() && obj != null) {
            BaseBean baseBean = (BaseBean)obj;
            if (baseBean != null) {
                // The body is cast without a check, so the reply to this request must carry a
                // UserChangeHeadImgBean.
                fragment.headImgBean = (UserChangeHeadImgBean)baseBean.getBody();
                String avatarUrl = fragment.headImgBean.getHeadImage();
                String avatarUrlOriginal = fragment.headImgBean.getHeadImageOriginal();
                UserChangeBean userChange = UserChangeBean.getUserChange();
                userChange.setHeadUrl(avatarUrl);
                userChange.setHeadUrlOriginal(avatarUrlOriginal);
                UserInfoManager.getInstance();
                UserInfoManager.saveUser(userChange);
                fragment.avatarView.setImageBitmap(fragment.headBitmap);
            }
        }
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        if (fragment.isAdded()) {
            if (obj != null) {
                BaseBean baseBean = (BaseBean)obj;
                Header header = baseBean.getHeader();
                if (header != null) {
                    ProgressToast.showText(header.getErrorMsg());
                } else {
                    if (!TextUtils.isEmpty(baseBean.getMessage())) {
                        ProgressToast.showText(baseBean.getMessage());
                    } else {
                        ProgressToast.showText(fragment.getString(R.string.cont_fall));
                    }
                }
            } else {
                ProgressToast.showText(fragment.getResources().getString(R.string.cont_fall));
            }
        }
        // Returns false in every case, whether or not a message was shown.
        return false;
    }
}
