/*
 * Handles the back action on the registration title bar: it uploads a leave event, hides the
 * keyboard, finishes this activity and starts the login screen with where 0. Other title items are
 * ignored.
 */
package com.valdafen.xloan.module.users.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import cn.com.libutils.utils.KeyboardUtils;
import cn.com.libutils.utils.PrefsUtil;

class RegisterTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final RegisterFragment fragment;

    RegisterTitleBarListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String parentId, String id, String key) {
        switch (id) {
            case "ID_BACK":
                //掌声上传注册返回
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setPage("register");//页面
                trackEvent.setEvent("leave");//事件
                trackEvent.setOperation("click");//操作
                trackEvent.setArea("R_PREV");//域
                // The event uses area R_PREV and the applyId from preferences, and its upload
                // callback ignores the result.
                trackEvent.setId(PrefsUtil.getString("applyId"));//用户标识（APP申请编号）
                ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), trackEvent, LoginFragment.class.getName(), new RegisterBackCallback(this));
                KeyboardUtils.hideSoftInput(fragment.activity);
                // finish only schedules the close, so the activity can still start the login
                // screen two lines below.
                fragment.activity.finish();

                ActivityNavigator.startLoginWithWhere(fragment.activity,0); //返回登录
                break;
            default:
                break;
        }
    }
}
