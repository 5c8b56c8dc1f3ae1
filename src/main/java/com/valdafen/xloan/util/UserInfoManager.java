package com.valdafen.xloan.util;

import android.text.TextUtils;

import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.bean.UserChangeBean;

/**
 * 登录用户信息的保存、读取和清除
 */
public class UserInfoManager {

	private static final UserInfoManager instance = new UserInfoManager();

	private UserInfoManager() {
	}

	public static UserInfoManager getInstance() {
		return instance;
	}

	/**
	 * 读取保存的用户，没有保存过时返回 null
	 */
	public static UserChangeBean loadUser() {
		String userId = PrefsUtil.getString("user_userID");
		if (TextUtils.isEmpty(userId)) {
			return null;
		}
		UserChangeBean user = UserChangeBean.getUserChange();
		user.setUserID(userId);
		user.setUserToken(PrefsUtil.getString("user_userToken"));
		user.setAccount(PrefsUtil.getString("user_account"));
		user.setHeadUrl(PrefsUtil.getString("user_headUrl"));
		user.setHeadUrlOriginal(PrefsUtil.getString("user_headUrlOriginal"));
		user.setSex(PrefsUtil.getString("user_sex"));
		user.setRealNames(PrefsUtil.getString("user_realName"));
		user.setRealName("true".equals(PrefsUtil.getString("user_isRealName")));
		return user;
	}

	public static void saveUser(UserChangeBean user) {
		put("user_userID", user.getUserID());
		put("user_userToken", user.getUserToken());
		put("user_account", user.getAccount());
		put("user_headUrl", user.getHeadUrl());
		put("user_headUrlOriginal", user.getHeadUrlOriginal());
		put("user_sex", user.getSex());
		put("user_realName", user.getRealNames());
		put("user_isRealName", user.isRealName());
	}

	private static void put(String key, Object value) {
		if (value == null) {
			PrefsUtil.remove(key);
		} else {
			PrefsUtil.put(key, value);
		}
	}

	/**
	 * 退出登录：清除保存的和内存中的用户
	 */
	public static void clearUser() {
		UserChangeBean user = UserChangeBean.getUserChange();
		user.setUserID(null);
		user.setAccount(null);
		user.setHeadUrl(null);
		user.setHeadUrlOriginal(null);
		user.setSex(null);
		user.setRealNames(null);
		user.setRealName(false);
		user.setApplyId("");
		saveUser(user);
		clearToken();
	}

	public static void clearToken() {
		UserChangeBean.getUserChange().setUserToken(null);
		PrefsUtil.remove("user_userToken");
	}

	public static boolean isLoggedIn() {
		return !TextUtils.isEmpty(UserChangeBean.getUserChange().getUserToken());
	}
}
