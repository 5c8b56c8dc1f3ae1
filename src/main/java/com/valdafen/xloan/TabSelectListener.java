/*
 * Handles bottom bar clicks for MainActivity. The bill tab needs a logged-in user; without one it
 * starts login with where code 5. Any other tab, or the bill tab once logged in, is recorded in
 * MaskUtil and then selected.
 */
package com.valdafen.xloan;

import cn.com.taldelio.view.bottombar.ButtomBar;
import com.valdafen.xloan.util.MaskUtil;
import com.valdafen.xloan.util.UserInfoManager;

class TabSelectListener implements ButtomBar.ItemClickCallback {

	final MainActivity activity;

	TabSelectListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int tabIndex) {
		if (MainActivity.TAB_BILL == tabIndex) {
			if (!UserInfoManager.getInstance().isLoggedIn()) {
				ActivityNavigator.startLoginWithWhere(activity, 5);
			} else {
				MaskUtil.setCurrentTab(MainActivity.TAB_BILL);
				activity.selectTab(MainActivity.TAB_BILL);
			}
		} else {
			MaskUtil.setCurrentTab(tabIndex);
			activity.selectTab(tabIndex);
		}
	}

}
