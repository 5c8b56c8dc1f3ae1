package com.valdafen.xloan.module.loans.adapter;

import android.text.Editable;
import android.text.TextWatcher;

class LoginNameTextWatcher implements TextWatcher
{
	final NetBankInputsAdapter adapter;

	LoginNameTextWatcher(NetBankInputsAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		adapter.loginNameValue = s.toString().trim();
	}
}
