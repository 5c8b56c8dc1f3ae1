/*
 * Checks the net-bank inputs against their server-supplied patterns in order: login name, then
 * password, then id card. It shows a toast on the first failure. When every check passes, it
 * builds a LoansCreditCardAuthNetBankLoginBean from entryId and the three values and passes it to
 * the adapter's listener.
 */
package com.valdafen.xloan.module.loans.adapter;

import android.text.TextUtils;
import android.view.View;

import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginBean;
import cn.com.dravirex.util.ProgressToast;
import cn.com.libutils.utils.RegexUtils;

class NetBankLoginClickListener implements View.OnClickListener
{
	final NetBankInputsAdapter adapter;

	NetBankLoginClickListener(NetBankInputsAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v)
	{
		// A check runs only when its field was bound with the expected name and a non-empty
		// pattern. For example, a form with no idCardNo field leaves idCardKey empty, so the
		// id-card check is skipped.
		if (!TextUtils.isEmpty(adapter.loginNameKey) && "loginName".equals(adapter.loginNameKey) && !TextUtils.isEmpty(adapter.loginNameValid)
				&& !RegexUtils.isMatch(adapter.loginNameValue, adapter.loginNameValid))
		{
			ProgressToast.showText("银行卡格式错误");
		} else if (!TextUtils.isEmpty(adapter.passwordKey) && "password".equals(adapter.passwordKey) && !TextUtils.isEmpty(adapter.passwordValid)
				&& !RegexUtils.isMatch(adapter.passwordValue, adapter.passwordValid))
		{
			ProgressToast.showText("密码格式错误");
		} else if (!TextUtils.isEmpty(adapter.idCardKey) && "idCardNo".equals(adapter.idCardKey) && !TextUtils.isEmpty(adapter.idCardValid)
				&& !RegexUtils.isMatch(adapter.idCardValue, adapter.idCardValid))
		{
			ProgressToast.showText("身份证格式错误");
		} else
		{
			// 验证通过，登录
			LoansCreditCardAuthNetBankLoginBean authBean = new LoansCreditCardAuthNetBankLoginBean();
			authBean.setEntryId(adapter.entryId);
			authBean.setIdCardNo(adapter.idCardValue);
			authBean.setLoginName(adapter.loginNameValue);
			authBean.setPassword(adapter.passwordValue);
			adapter.listener.onLogin(authBean);
		}
	}
}
