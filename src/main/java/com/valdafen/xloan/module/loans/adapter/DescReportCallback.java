/*
 * Callback for the email-area click report that ignores every outcome: onComplete and onResult do
 * nothing, and shouldDeliver always returns false.
 */
package com.valdafen.xloan.module.loans.adapter;

import cn.com.dravirex.message.handler.HandlerCallback;

class DescReportCallback implements HandlerCallback
{
	final DescClickListener listener;

	DescReportCallback(DescClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onComplete()
	{
	}

	@Override
	public void onResult(Object object)
	{
	}

	@Override
	public boolean shouldDeliver(Object object)
	{
		return false;
	}
}
