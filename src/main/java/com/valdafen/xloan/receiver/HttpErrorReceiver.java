/*
 * Reacts to the token-timeout broadcast by setting the shared static tokenState to 0, clearing the
 * stored user, showing a toast and opening the login screen. Broadcasts with any other action are
 * ignored.
 */
package com.valdafen.xloan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.util.UserInfoManager;

public class HttpErrorReceiver extends BroadcastReceiver {
    /**
     * Starts at 1 and is set to 0 on timeout; nothing shown here sets it back.
     */
    public static int tokenState = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Locking on the class object serialises timeout handling across all receiver instances,
        // so the user is cleared and login is started one broadcast at a time.
        synchronized (HttpErrorReceiver.class) {
            try {
                if ("com.valdafen.xloan.token.timeout".equals(intent.getAction())) {
                    String err_msg = intent.getStringExtra("rev_error_msg_extra");
                    tokenState = 0;
                    UserInfoManager.getInstance();
                    UserInfoManager.clearUser();
                    // Uses the message sent in the broadcast extra when it is non-empty, otherwise
                    // a built-in message.
                    ProgressToast.showText(!TextUtils.isEmpty(err_msg) ? err_msg : "您长时间未进行操作，为了您的账户安全，请重新登录");
                    ActivityNavigator.startLoginFromContext(context, 7);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
