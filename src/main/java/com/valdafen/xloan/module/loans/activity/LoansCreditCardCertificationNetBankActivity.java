package com.valdafen.xloan.module.loans.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.InputMethodManager;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansCreditCardListBean;
import com.valdafen.xloan.bean.LoansCreditCardNetBankListBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.module.loans.fragment.LoansCreditCardNetBankTabFragment;
import com.valdafen.xloan.module.myaccountinfo.adapter.MyMsgFragmentAdapter;
import com.valdafen.xloan.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用卡认证：网银登录，每种登录方式一个tab
 */
public class LoansCreditCardCertificationNetBankActivity extends BaseActivity {

	private static final String TAG = LoansCreditCardCertificationNetBankActivity.class.getSimpleName();
	InputMethodManager inputMethodManager;
	TitleBar titleBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loans_credit_card_certification_net_bank);
		LoansCreditCardListBean bankBean = (LoansCreditCardListBean) getIntent().getSerializableExtra("LoansCreditCardNetBankListBean");
		LoansSaveReserveBean reserveBean = (LoansSaveReserveBean) getIntent().getSerializableExtra("LoansSaveReserveBean");

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleItem("ID_BACK", 0, "", -1);
		titleBar.setTitleItem("ID_TITLE_TEXT", 0, bankBean.getBankName(), -1);
		titleBar.setOnTitleItemActionListener(new CreditCardNetBankTitleListener(this));
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		addTouchListener(new NetBankCertTouchListener(this));

		List<Fragment> fragments = new ArrayList<Fragment>();
		List<String> titles = new ArrayList<String>();
		for (LoansCreditCardNetBankListBean loginType : bankBean.getLoginTypes()) {
			Bundle args = new Bundle();
			args.putSerializable("LoansSaveReserveBean", reserveBean);
			args.putSerializable("inputsBean", loginType);
			Fragment fragment = new LoansCreditCardNetBankTabFragment();
			fragment.setArguments(args);
			fragments.add(fragment);
			titles.add(loginType.getTitle());
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.vp_net_bank);
		viewPager.setAdapter(new MyMsgFragmentAdapter(getSupportFragmentManager(), fragments, titles));
		TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	protected void refreshOnResume() {

	}
}
