/*
 * Handles a tap on one bank-card row. It first copies the card's id, number, holder name, bank
 * name and logo URL into the static BindBankCardListFragment.params. Those values are therefore
 * visible to whatever reads params next. It then picks the next screen from the adapter's scene
 * value.
 */
package com.valdafen.xloan.module.bankcard.adapter;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.bean.LoansBindBankCardBean;
import com.valdafen.xloan.module.bankcard.fragment.BindBankCardListFragment;

class BankCardClickListener implements View.OnClickListener {

	final BankCardListAdapter adapter;
	final LoansBindBankCardBean bean;

	BankCardClickListener(BankCardListAdapter adapter, LoansBindBankCardBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View view) {
		// These writes go to a static object shared across screens and happen for every scene,
		// including those that navigate nowhere. A tap therefore always overwrites the previously
		// selected card.
		BindBankCardListFragment.params.setBankId(bean.getBankId());// 银行ID
		BindBankCardListFragment.params.setCardNo(bean.getCardNo());// 银行卡
		BindBankCardListFragment.params.setAccountName(bean.getAccountName());// 银行卡联系人姓名
		BindBankCardListFragment.params.setBankName(bean.getBankName());// 银行名称
		BindBankCardListFragment.params.setBankLogoUrl(bean.getBankLogoUrl());// 银行图标

		// Scenes 4 and 5 both open the top-up screen and differ only in the repay type written
		// into the shared top-up bean: 4 sets "1" and 5 sets "2". The bean is changed in place, so
		// the adapter keeps seeing the new type.
		if (adapter.scene == 4) {
			// If topUpBean is null in scenes 3, 4 or 5, the tap only updates params, and the
			// screen neither navigates nor finishes.
			if (adapter.topUpBean != null) {
				adapter.topUpBean.setRepayType("1");
				ActivityNavigator.startAccountTopUp(adapter.activity, adapter.topUpBean,
						adapter.scene);
				// The current activity is finished after the new one is started, so the card list
				// does not remain below the top-up screen.
				adapter.activity.finish();
			}
		} else if (adapter.scene == 5) {
			if (adapter.topUpBean != null) {
				adapter.topUpBean.setRepayType("2");
				ActivityNavigator.startAccountTopUp(adapter.activity, adapter.topUpBean,
						adapter.scene);
				adapter.activity.finish();
			}
		} else if (adapter.scene == 3) {
			if (adapter.topUpBean != null) {
				// Scene 3 goes to signing with the bean's apply id and its existing repay type,
				// which is left unchanged here.
				ActivityNavigator.startLoansSigning(adapter.activity, adapter.scene,
						adapter.topUpBean.getApplyId(), adapter.topUpBean.getRepayType());
				adapter.activity.finish();
			}
		} else if (adapter.scene == 6) {
			// Scene 6 opens the card detail screen for the tapped card and keeps this activity
			// open. Any other scene value only updates params.
			ActivityNavigator.startBindBankCardInfo(adapter.activity, bean);
		}

	}

}
