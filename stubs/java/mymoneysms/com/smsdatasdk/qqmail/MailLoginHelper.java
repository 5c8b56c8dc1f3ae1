// Stand-in for the QQ-mail login of the mymoney SMS/mail data SDK (no QQ server here): checks the account it is given, asks for the independent password a test set for the mailbox, and gives the login a session id; the app then posts the login to its own server, which checks the mailbox password.
package mymoneysms.com.smsdatasdk.qqmail;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import mymoneysms.com.smsdatasdk.entity.MailLoginParam;
import mymoneysms.com.smsdatasdk.entity.MailLoginResult;

public class MailLoginHelper {

	private static final Map<String, String> independentPasswords = new HashMap<String, String>();
	private static final Random random = new Random();

	private final LoginCallback callback;

	public MailLoginHelper(LoginCallback callback) {
		this.callback = callback;
	}

	/** A mailbox protected by an independent password (QQ mail's second password); set by a test. */
	public static synchronized void setIndependentPassword(String loginName, String independentPassword) {
		independentPasswords.put(loginName, independentPassword);
	}

	public void login(MailLoginParam param) {
		String independent;
		synchronized (MailLoginHelper.class) {
			independent = independentPasswords.get(param.getLoginName());
		}
		if (param.getLoginName() == null || !param.getLoginName().matches("(?i)[\\w.+-]+@qq\\.com")
				|| param.getPassword() == null || param.getPassword().isEmpty()) {
			callback.onLoginError(param, new MailLoginResult("01", "账号或密码错误"));
		} else if (independent != null && !independent.equals(param.getIndependenceCode())) {
			callback.onLoginFailed(param, new MailLoginResult("02", "请输入独立密码"));
		} else {
			param.setSid(Long.toHexString(random.nextLong()));
			callback.onLoginSuccess(param);
		}
	}
}
