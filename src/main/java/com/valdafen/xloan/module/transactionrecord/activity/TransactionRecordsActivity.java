/*
 * Shows the transaction records screen: a title bar with a back item and a title, and three tabs
 * (all, income, paid), each backed by its own fragment in a ViewPager. onCreate inflates the
 * layout and configures the title bar, then initIntent builds the tabs, the fragments and the
 * pager adapter. The title bar's back action reaches TitleBarListener, which finishes this
 * activity.
 */
package com.valdafen.xloan.module.transactionrecord.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.transactionrecord.adapter.TransactionRecordFragmentAdapter;
import com.valdafen.xloan.module.transactionrecord.fragment.TransactionAllFragment;
import com.valdafen.xloan.module.transactionrecord.fragment.TransactionIncomeFragment;
import com.valdafen.xloan.module.transactionrecord.fragment.TransactionPayedFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordsActivity extends BaseActivity {

    private static final String TAG = TransactionRecordsActivity.class.getSimpleName();

    ViewPager viewPager;
    TitleBar titleBar;
    private TabLayout tabLayout;

    private ArrayList<Fragment> fragments;
    ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void refreshOnResume() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactionrecords);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        // ID_BACK must match the id TitleBarListener checks, or pressing the back item will not
        // close the screen.
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, getString(R.string.tv_bill), -1);
        titleBar.setTitleItemState("ID_RIGHT_TEXT", false);
        titleBar.setOnTitleItemActionListener(titleListener);
        this.setGestureEnabled(true);
        // initIntent runs after setContentView because it looks up the pager and the tab views in
        // the inflated layout.
        initIntent();
    }

    /**
     * Created as a field initializer, so it already exists when onCreate registers it with the
     * title bar.
     */
    TitleBar.OnTitleItemActionListener titleListener = new TitleBarListener(this);


    /**
     * 初始化标签页和ViewPager
     */
    private void initIntent() {
        viewPager = (ViewPager) findViewById(R.id.vp_transactionrecord);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        List<String> titleList=new ArrayList<>();
        titleList.add(getString(R.string.home_all));
        titleList.add(getString(R.string.str_detail_income));
        titleList.add(getString(R.string.detail_payed));
        for (int i = 0; i <titleList.size() ; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titleList.get(i)));
        }

        fragments = new ArrayList<>();
        // Fragment order must match titleList order, because the adapter pairs each page with its
        // title by index.
        fragments.add(new TransactionAllFragment());//全部
        fragments.add(new TransactionIncomeFragment());//收入
        fragments.add(new TransactionPayedFragment());//支出

        TransactionRecordFragmentAdapter adapter = new TransactionRecordFragmentAdapter(getSupportFragmentManager(), fragments, titleList);
        viewPager.setAdapter(adapter);
        // Links tab selection and page swipes so that each keeps the other in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }


}
