// Stand-in for the mail-login parameters of the mymoney SMS/mail data SDK (QQ-mail login): the account, its passwords and the session it gets.
package mymoneysms.com.smsdatasdk.entity;

public class MailLoginParam {

	private final String loginName;
	private final String password;
	private final String verifyCode;
	private String independenceCode = "";
	private String sid = "";

	public MailLoginParam(String loginName, String password, String verifyCode) {
		this.loginName = loginName;
		this.password = password;
		this.verifyCode = verifyCode;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getPassword() {
		return password;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public String getIndependenceCode() {
		return independenceCode;
	}

	public void setIndependenceCode(String independenceCode) {
		this.independenceCode = independenceCode;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}
}
