/*
 * Handles the settlement data request for LoansAccountSettlementFragment. onResult stores the body
 * in topUpBean and calls refreshViews; otherwise it hides the content, and it also toasts the
 * server message when only the body is null. shouldDeliver opens the settled dialog for status
 * "-1", hides the content for a null response, and always returns false.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;

class LoansAccountSettlementCallback implements HandlerCallback
{
	final LoansAccountSettlementFragment fragment;

	LoansAccountSettlementCallback(LoansAccountSettlementFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onComplete()
	{
		fragment.hideLoading();
	}

	@Override
	public void onResult(Object object)
	{
		if (fragment.isAdded())
		{
			if (object != null)
			{
				BaseBean baseBean = (BaseBean) object;
				if (baseBean != null)
				{
					// 获取数据成功
					fragment.topUpBean = (LoansGetAccountInfoTopUpBean) baseBean.getBody();
					if (fragment.topUpBean != null)
					{
						fragment.refreshViews();
					} else
					{
						fragment.hideContent();
						ProgressToast.showText(baseBean.getMessage());
					}
				} else
				{
					fragment.hideContent();
				}
			} else
			{
				fragment.hideContent();
			}
		}
	}

	@Override
	public boolean shouldDeliver(Object object)
	{
		if (fragment.isAdded())
		{
			if (object != null)
			{
				BaseBean baseBean = (BaseBean) object;
				if (baseBean != null)
				{
					// 加载数据失败
					String code = baseBean.getStatus();
					// Only status "-1" opens the settled dialog; any other status on this path
					// leaves the views unchanged.
					if ("-1".equals(code))
					{
						fragment.showSettledDialog();
					}

				} else
				{
					fragment.hideContent();
				}
			} else
			{
				fragment.hideContent();
			}
		}
		return false;
	}
}
