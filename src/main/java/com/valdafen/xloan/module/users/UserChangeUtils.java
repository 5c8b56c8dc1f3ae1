/*
 * Static shortcuts that read and write fields of the shared user object returned by
 * UserChangeBean.getUserChange(), so callers need not fetch that object themselves.
 */
package com.valdafen.xloan.module.users;

import com.valdafen.xloan.bean.UserChangeBean;

public class UserChangeUtils {

    /**
     * Each method fetches the shared object again on every call and uses it without a null check,
     * so that object must already exist when any of these run.
     */
    public static void setApplyId2(String applyId) {
        UserChangeBean.getUserChange().setApplyId(applyId);
    }

    public static void setRealName2(boolean isRealName) {
        UserChangeBean.getUserChange().setRealName(isRealName);
    }

    public static boolean isRealName2() {
        return UserChangeBean.getUserChange().isRealName();
    }

    public static String getAccount2() {
        return UserChangeBean.getUserChange().getAccount();
    }

    public static String getUserID2() {
      return UserChangeBean.getUserChange().getUserID();
    }

    public static String getUserToken2() {
        return UserChangeBean.getUserChange().getUserToken();
    }
    public static String getApplyId2(){
        return UserChangeBean.getUserChange().getApplyId();
    }

}
