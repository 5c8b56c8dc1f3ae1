/*
 * Shows a fixed notice page whose single button is handled by a shared click listener. The host
 * intent's reserve bean is read once during setup. As with the other loan pages, the view is
 * inflated on first creation and the cached view is returned afterwards.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.ui.base.BaseFragment;

/**
 * 资料不完整
 */
public class LoansInfoNotCompleteFragment extends BaseFragment {

    private static final String tag = LoansInfoNotCompleteFragment.class.getSimpleName();

    Activity activity;

    LoansSaveReserveBean reserveBean;

    private TextView finishView;

    /**
     * 初始化数据
     */
    private void initData() {
        activity = getActivity();
        context = getActivity().getBaseContext();
        // Reads the bean under "LoansSaveReserveBean" from the host intent; it stays null when the
        // extra is absent.
        reserveBean = (LoansSaveReserveBean) activity.getIntent().getSerializableExtra(
                "LoansSaveReserveBean");

        if (reserveBean == null) {
            return;
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        // Sets only the title text, with no back item and no action listener.
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "温馨提示", -1);

        finishView = (TextView) rootView.findViewById(R.id.tv_finish);
        finishView.setOnClickListener(clickListener);
    }

    /**
     * Created at construction with this fragment, so it is ready when initViews attaches it.
     */
    private View.OnClickListener clickListener = new NotCompleteClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }

        // rootView is cached, so initData and initViews run only once per fragment instance.
        if (rootView == null) {
            this.initData();
            ViewGroup currentView = (ViewGroup) inflater.inflate(
                    R.layout.fragment_loans_info_not_complete, null);
            rootView = currentView;
            this.initViews();
        }

        return super.onCreateView(inflater, rootView, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
