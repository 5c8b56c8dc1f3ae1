/*
 * Handles the finish button on the bind-success screen. It opens the bound-card list with the
 * fragment's bindFlag, then finishes the current activity so it leaves the back stack.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;

class BindBankCardSuccessClickListener implements View.OnClickListener
{
	final BindBankCardSuccessFragment fragment;

	BindBankCardSuccessClickListener(BindBankCardSuccessFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_finish:// 绑定银行卡成功，完成
			ActivityNavigator.startBindBankCardList(fragment.activity, fragment.bindFlag);
			fragment.activity.finish();
			break;
		}
	}
}
