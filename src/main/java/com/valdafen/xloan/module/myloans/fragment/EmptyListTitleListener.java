/*
 * Reacts to title-bar actions on the empty-list screen by the item's name. ID_BACK finishes the
 * fragment's activity, and any other name is ignored.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class EmptyListTitleListener implements TitleBar.OnTitleItemActionListener {

	final MyLoansListEmptyFragment fragment;

	EmptyListTitleListener(MyLoansListEmptyFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onTitleItemAction(View v, String id, String name,
			String data) {
		switch (name) {
		case "ID_BACK":
			fragment.activity.finish();
			break;
		default:
			break;
		}
	}
}
