/*
 * Shows the user's messages as two swipeable tabs, public notices and personal messages, under a
 * title bar whose back item closes the screen. onCreate sets up the layout and the title bar, then
 * initIntent builds the tabs, the two fragments and MyMsgFragmentAdapter and links the ViewPager
 * to the TabLayout.
 */
package com.valdafen.xloan.module.myaccountinfo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.myaccountinfo.adapter.MyMsgFragmentAdapter;
import com.valdafen.xloan.module.myaccountinfo.fragment.NoticePublicFragment;
import com.valdafen.xloan.module.myaccountinfo.fragment.PersonMsgFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyMsgActivity extends BaseActivity {
    private ArrayList<Fragment> fragments;
    private TabLayout tabLayout;
    private static final String TAG = MyMsgActivity.class.getSimpleName();
    TitleBar titleBar;
    ViewPager viewPager;

    /**
     * Created with the field, before onCreate runs, and attached to the title bar there; it acts
     * only on the ID_BACK tag.
     */
    TitleBar.OnTitleItemActionListener titleListener = new MyMsgTitleBarListener(this);

    private void initIntent() {
        viewPager = (ViewPager) findViewById(R.id.vp_mymsg);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.public_notice));
        titles.add(getString(R.string.personal_msg));
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        fragments = new ArrayList<>();
        // Fragments are added in the same order as the titles, so page 0 is public notices and
        // page 1 is personal messages; the two lists must stay aligned.
        fragments.add(new NoticePublicFragment());
        fragments.add(new PersonMsgFragment());
        MyMsgFragmentAdapter adapter = new MyMsgFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab strip from the adapter, replacing the tabs added in
        // the loop above.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    protected void refreshOnResume() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymsg);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, getString(R.string.my_msg), -1);
        titleBar.setTitleItemState("ID_RIGHT_TEXT", false);
        titleBar.setOnTitleItemActionListener(titleListener);
        setGestureEnabled(true);
        // initIntent runs after setContentView because its findViewById calls need the inflated
        // layout.
        initIntent();
    }

}
