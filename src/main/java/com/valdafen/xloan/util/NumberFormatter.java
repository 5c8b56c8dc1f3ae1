package com.valdafen.xloan.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额格式化
 */
public class NumberFormatter {

	/** 两位小数，整数部分为0时不带0（如 .50） */
	public static String formatMoney(float value) {
		return new DecimalFormat("#.00").format(value);
	}

	public static String formatMoneyObject(Object value) {
		return new DecimalFormat("0.00").format(value);
	}

	public static String formatWithDecimals(float value, int decimals) {
		return new BigDecimal(Float.toString(value)).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	public static float roundToTwoPlaces(float value) {
		return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	}
}
