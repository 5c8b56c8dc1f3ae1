/*
 * Feeds a view pager from two parallel lists: page i shows fragments[i] under the tab title
 * titles[i].
 */
package com.valdafen.xloan.module.myaccountinfo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyMsgFragmentAdapter extends FragmentStatePagerAdapter {
	

	private List<Fragment> fragments;
	private List<String> titles; // 顶部滑动tab text集合


	public MyMsgFragmentAdapter(FragmentManager fm,
			List<Fragment> fragments,List<String> titles) {

		super(fm);
		this.fragments = fragments;
		this.titles = titles;

	}

	public int getCount() {
		return fragments.size();
	}

	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Indexes titles with pager positions, so titles needs at least as many entries as
		// fragments.
		return titles.get(position);
	}

}
