package com.valdafen.xloan.util;

import android.text.TextUtils;

/**
 * 首页页签换算，手机号和银行卡号掩码
 */
public class MaskUtil {

	/** 当前页签（从0开始） */
	private static int currentTab = 0;

	public static void setCurrentTab(int tab) {
		currentTab = tab;
	}

	/**
	 * 外部传入的页签(1 首页, 2 账单, 3 攻略, 4 账户)换成页签下标，其他值保持当前页签
	 */
	public static int getTabType(int where) {
		if (where >= 1 && where <= 4) {
			return where - 1;
		}
		return currentTab;
	}

	public static String maskPhone(String phone) {
		if (TextUtils.isEmpty(phone) || phone.length() < 7) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}

	public static String maskBankCard(String cardNo) {
		if (TextUtils.isEmpty(cardNo) || cardNo.length() < 4) {
			return cardNo;
		}
		return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
	}
}
