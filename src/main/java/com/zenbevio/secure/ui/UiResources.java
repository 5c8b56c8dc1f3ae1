package com.zenbevio.secure.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付界面的资源: 尺寸键、控件id、文字、颜色, 以及各屏幕的默认尺寸(dp)
 * 
 */
public class UiResources {

	public static class KeyIds {
		public static final int key200100 = 200100;// 正文字号
		public static final int key200400 = 200400;// 行间距
		public static final int key200401 = 200401;// 行高
		public static final int key200402 = 200402;// 页首间距
		public static final int key200500 = 200500;// 行内边距
		public static final int key200501 = 200501;// 首行间距
		public static final int key200600 = 200600;// 左右边距
		public static final int key200601 = 200601;// 标签宽度
		public static final int key200700 = 200700;// 提示字号
		public static final int key200701 = 200701;// 按钮字号
		public static final int key200702 = 200702;// 错误提示字号
		public static final int key200800 = 200800;// 提示行间距
	}

	public static class ViewIds {
		public static final int resId100103 = 100103;
		public static final int resId100104 = 100104;
		public static final int resId100105 = 100105;
		public static final int resId100106 = 100106;
		public static final int resId100107 = 100107;
		public static final int resId100108 = 100108;
		public static final int resId100109 = 100109;
		public static final int resId100110 = 100110;
		public static final int resId100111 = 100111;
		public static final int resId100112 = 100112;
		public static final int resId100113 = 100113;
		public static final int resId100114 = 100114;
		public static final int resId100115 = 100115;
		public static final int resId100116 = 100116;
		public static final int resId100117 = 100117;
		public static final int resId100118 = 100118;
		public static final int resId100119 = 100119;
		public static final int resId100120 = 100120;
		public static final int resId100121 = 100121;
		public static final int resId100122 = 100122;
		public static final int resId100123 = 100123;
		public static final int resId100124 = 100124;
		public static final int resId100125 = 100125;
		public static final int resId100127 = 100127;
		public static final int resId100128 = 100128;
		public static final int resId100129 = 100129;
		public static final int resId100130 = 100130;
		public static final int resId100131 = 100131;
		public static final int resId100132 = 100132;
		public static final int resId100133 = 100133;
		public static final int resId100134 = 100134;
		public static final int resId100135 = 100135;
		public static final int resId100136 = 100136;
		public static final int resId100501 = 100501;
		public static final int resId100701 = 100701;
		public static final int resId100702 = 100702;
		public static final int resId100803 = 100803;
		public static final int resId101606 = 101606;
		public static final int resId101607 = 101607;
		public static final int resId101608 = 101608;
		public static final int resId101700 = 101700;
		public static final int resId101701 = 101701;
		public static final int resId101800 = 101800;
		public static final int resId101801 = 101801;
		public static final int resId101802 = 101802;
	}

	public static class StringResources {
		public static final String bankCardBind = "绑定银行卡";
		public static final String cardNumber = "卡号";
		public static final String cardholderName = "持卡人";
		public static final String changePhone = "更换手机号";
		public static final String cvv2 = "CVV2";
		public static final String enterCardNumber = "请输入银行卡号";
		public static final String enterCardholderIdNumber = "请输入持卡人身份证号";
		public static final String enterCardholderName = "请输入持卡人姓名";
		public static final String enterCvvDigits = "卡背面末三位数字";
		public static final String enterIdLast4 = "请输入身份证号后四位";
		public static final String enterReservedPhone = "请输入银行预留手机号";
		public static final String enterSmsCode = "请输入短信验证码";
		public static final String expiryDate = "有效期";
		public static final String getVerifyCode = "获取验证码";
		public static final String idCard = "身份证";
		public static final String idType = "证件类型";
		public static final String nextStep = "下一步";
		public static final String ok = "确定";
		public static final String phoneNumber = "手机号";
		public static final String selectBankCard = "选择银行";
		public static final String selectCardType = "选择卡类型";
		public static final String verifyCode = "验证码";
		public static final String viewHelp = "查看帮助";
	}

	public static class ColorResources {
		public static final String colorDarkGrayAlt = "#333333";
	}

	// 各尺寸键的默认值(dp), 顺序同 DimenCache 的构造参数
	private static final int[] DIMEN_KEYS = { KeyIds.key200100, KeyIds.key200400, KeyIds.key200401, KeyIds.key200402,
			KeyIds.key200500, KeyIds.key200501, KeyIds.key200600, KeyIds.key200601, KeyIds.key200700, KeyIds.key200701,
			KeyIds.key200702, KeyIds.key200800 };

	public static class DimenCache {
		public final Map<Integer, Integer> sizes = new HashMap<Integer, Integer>();

		DimenCache(int... dp) {
			for (int i = 0; i < DIMEN_KEYS.length; i++) {
				sizes.put(DIMEN_KEYS[i], dp[i]);
			}
		}
	}

	/** 宽屏(平板)竖屏 */
	public static class WideDimenCache extends DimenCache {
		private static final WideDimenCache INSTANCE = new WideDimenCache();

		private WideDimenCache() {
			super(18, 12, 54, 18, 12, 18, 24, 110, 14, 20, 15, 10);
		}

		public static WideDimenCache getInstance() {
			return INSTANCE;
		}
	}

	/** 手机竖屏 */
	public static class CompactDimenCache extends DimenCache {
		private static final CompactDimenCache INSTANCE = new CompactDimenCache();

		private CompactDimenCache() {
			super(15, 10, 45, 15, 10, 15, 15, 85, 12, 17, 13, 8);
		}

		public static CompactDimenCache getInstance() {
			return INSTANCE;
		}
	}

	/** 横屏 */
	public static class DefaultDimenCache extends DimenCache {
		private static final DefaultDimenCache INSTANCE = new DefaultDimenCache();

		private DefaultDimenCache() {
			super(15, 8, 40, 10, 10, 10, 30, 85, 12, 17, 13, 6);
		}

		public static DefaultDimenCache getInstance() {
			return INSTANCE;
		}
	}

	/** 颜色的默认值, CustomConfig.properties 可覆盖 */
	public static class ColorConfig {
		private static final ColorConfig INSTANCE = new ColorConfig();
		public final Map<String, String> colors = new HashMap<String, String>();

		private ColorConfig() {
			colors.put("ll_bg_activity", "#f0f0f0");
			colors.put("ll_stand_blue_color", "#3081d8");
			colors.put("ll_button_text_normal", "#ffffff");
			colors.put("ll_button_text_disable", "#eeeeee");
			colors.put("ll_button_normal", "#cccccc");
			colors.put("ll_button_bright", "#ff8400");
			colors.put("ll_edittext_stroke", "#ff8400");
			colors.put("ll_dialog_bg_color", "#ffffff");
			colors.put("ll_bankselect_divider_select", "#ff8400");
			colors.put("ll_bankselect_divider_normal", "#d7d7d7");
		}

		public static ColorConfig getInstance() {
			return INSTANCE;
		}
	}

	/** 按名称取的尺寸(dp), 由 CustomConfig.properties 提供 */
	public static class DimenConfig {
		private static final DimenConfig INSTANCE = new DimenConfig();
		public final Map<String, Integer> sizes = new HashMap<String, Integer>();

		public static DimenConfig getInstance() {
			return INSTANCE;
		}
	}

	/** 按名称取的文字, 由 CustomConfig.properties 提供 */
	public static class TextConfig {
		private static final TextConfig INSTANCE = new TextConfig();
		public final Map<String, String> texts = new HashMap<String, String>();

		public static TextConfig getInstance() {
			return INSTANCE;
		}
	}
}
