// Stand-in for the QQ-mail login callback of the mymoney SMS/mail data SDK.
package mymoneysms.com.smsdatasdk.qqmail;

import mymoneysms.com.smsdatasdk.entity.MailLoginParam;
import mymoneysms.com.smsdatasdk.entity.MailLoginResult;

public interface LoginCallback {

	void onLoginSuccess(MailLoginParam param);

	void onLoginFailed(MailLoginParam param, MailLoginResult result);

	void onLoginError(MailLoginParam param, MailLoginResult result);
}
