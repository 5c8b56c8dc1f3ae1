// Stand-in for the mail-login result of the mymoney SMS/mail data SDK (QQ-mail login): "01" account or password refused, "02" independent password needed.
package mymoneysms.com.smsdatasdk.entity;

public class MailLoginResult {

	private final String resCode;
	private final String resMsg;

	public MailLoginResult(String resCode, String resMsg) {
		this.resCode = resCode;
		this.resMsg = resMsg;
	}

	public String getResCode() {
		return resCode;
	}

	public String getResMsg() {
		return resMsg;
	}
}
