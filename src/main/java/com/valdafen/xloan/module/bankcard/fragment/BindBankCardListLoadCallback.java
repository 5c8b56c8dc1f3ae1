/*
 * Handles the reply to the bound-card list request by writing straight into
 * BindBankCardListFragment's fields. onResult stores the response body in bankCardListBean and
 * then shows and redraws the list, or shows a request error. shouldDeliver shows that same error
 * and returns false. onComplete hides the loading view, sets needRefresh and ends the
 * pull-to-refresh.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansBindBankCardListBean;
import cn.com.dravirex.message.handler.HandlerCallback;

class BindBankCardListLoadCallback implements HandlerCallback
{
	final BindBankCardListFragment fragment;

	BindBankCardListLoadCallback(BindBankCardListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onComplete()
	{
		fragment.hideLoading();
		fragment.needRefresh = true;

		fragment.listView.onRefreshComplete();
	}

	@Override
	public void onResult(Object object)
	{
		// All UI work is skipped when the fragment is not attached to an activity.
		if (fragment.isAdded())
		{
			fragment.headerLayout.setLastUpdatedLabel(fragment.activity.getResources().getString(R.string.xlistview_header_last_time)
					+ fragment.getTime());

			if (object != null)
			{
				cn.com.prinoto.model.bean.base.BaseBean baseBean = (cn.com.prinoto.model.bean.base.BaseBean) object;
				if (baseBean != null)
				{
					// A null body is handled like a failed request, so the list is redrawn only
					// when a body is present.
					fragment.bankCardListBean = (LoansBindBankCardListBean) baseBean.getBody();
					if (fragment.bankCardListBean != null)
					{
						fragment.showContent();
						fragment.updateList();
					} else
					{
						fragment.showError(cn.com.taldelio.view.status.StatusView.UiErrorType.RequsetError);
					}
				} else
				{
					fragment.showError(cn.com.taldelio.view.status.StatusView.UiErrorType.RequsetError);
				}
			} else
			{
				fragment.showError(cn.com.taldelio.view.status.StatusView.UiErrorType.RequsetError);
			}
		}
	}

	@Override
	public boolean shouldDeliver(Object object)
	{
		if (fragment.isAdded())
		{
			fragment.showError(cn.com.taldelio.view.status.StatusView.UiErrorType.RequsetError);
		}
		return false;
	}
}
