/*
 * Acts as a loading placeholder. On first view creation it requests page "1" of the user's loans.
 * showLoanList then replaces this fragment in frame_container, either with MyloansListFragment,
 * passing listBean under "MyLoansListBean", or with MyloansNoListFragment when the list is null or
 * empty.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;
import cn.com.taldelio.view.status.StatusView;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyLoansListBean;
import com.valdafen.xloan.bean.MyLoansListItemBean;
import com.valdafen.xloan.module.myloans.activity.MyLoansListActivity;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyLoansListEmptyFragment extends BaseFragment {

	private static final String TAG = MyLoansListEmptyFragment.class
			.getSimpleName();
	/**
	 * Cast in initArguments, so this fragment must be hosted by MyLoansListActivity or a
	 * ClassCastException follows.
	 */
	MyLoansListActivity activity;
	MyLoansListBean listBean;

	private List<MyLoansListItemBean> loanList;

	TitleBar.OnTitleItemActionListener titleBarListener = new EmptyListTitleListener(
			this);
	private StatusView.OnRetryListener stateListener = new EmptyListRetryListener(
			this);

	private HandlerCallback loadListener = new EmptyListCallback(this);

	/**
	 * Both start non-null because showLoanList calls loanList.clear() and listBean.getLoanList()
	 * without null checks.
	 */
	public MyLoansListEmptyFragment() {
		listBean = new MyLoansListBean();
		loanList = new ArrayList<MyLoansListItemBean>();
	}

	private void initArguments() {
		activity = (MyLoansListActivity) getActivity();
		context = getActivity().getBaseContext();
	}

	private void initViews() {
		setOnRetryListener(stateListener);

		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitleItem("ID_TITLE_TEXT", 0,
				"我的借款", -1);
		titleBar.setTitleItem("ID_BACK", 0, "",
				-1);
		titleBar.setOnTitleItemActionListener(titleBarListener);
	}

	/**
	 * 申请人借款信息
	 */
	final void requestLoanList() {
		if (!isAdded()) {
			return;
		}
		showLoading();
		// Only the first page is requested. The request bean is new on each call and separate from
		// listBean.
		MyLoansListBean loanListBean = new MyLoansListBean();
		loanListBean.setPage("1");
		LoanRequestSender.getMyLoansList(activity, loanListBean,
				loadListener);
	}

	/**
	 *	我的借款信息据传值跳转
	 */
	final void showLoanList() {
		loanList.clear();
		loanList = listBean.getLoanList();
		BaseTitleBarPageFragment fragment = null;
		// The choice rests on list size: one or more items shows the list fragment with the whole
		// bean, while zero items or null shows the no-list fragment.
		if (loanList != null && loanList.size() > 0) {
			fragment = new MyloansListFragment();
			Bundle bundle = new Bundle();
			bundle.putSerializable("MyLoansListBean", listBean);
			fragment.setArguments(bundle);
		} else {
			fragment = new MyloansNoListFragment();
		}
		// Replacing frame_container through the activity's manager removes this fragment, because
		// the activity placed it in that same container.
		FragmentManager fm = activity.getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.frame_container, fragment);
		transaction.commit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (container == null) {
			return null;
		}
		// The view and the request are made once per instance. A recreated view reuses rootView
		// without reloading.
		if (rootView == null) {
			initArguments();

			rootView = (ViewGroup) inflater.inflate(
					R.layout.fragment_my_loans_list, null);

			initViews();

			requestLoanList();
		}
		return super.onCreateView(inflater, rootView, savedInstanceState);
	}
}
