/*
 * Named server error codes kept as strings, so they must be compared with equals. Leading zeros
 * matter: "0004" does not match "4".
 */
package cn.com.prinoto.model.bean;

public class ErrorCodeBean {

	/** 未注册/手机未绑定 */
	public static final String ERROR_CODE_BANK_PHONE_NUM = "0004";

	/** 未实名认证 */
	public static final String ERROR_CODE_NO_REAL_NAME = "1019";
	/** 银行卡未绑定 */
	public static final String ERROR_CODE_NO_BAND_BANK = "1020";

	/** token为空或过期 */
	public static final String ERROR_CODE_TOKEN = "9000";
	// 密码输入错误报警
	public static final String ERROR_CODE_CHECK_PASSWORD = "1042";
	/** 超过每日额度 */
	public static final String ERROR_CODE_NO_PAY = "1027";
	/** 还款（单笔）超过额度 */
	public static final String ERROR_CODE_NO_QUOTA = "1029";
	/** 触发日支付限额 */
	public static final String ERROR_CODE_DAILY_NO_PAY = "08";
}
