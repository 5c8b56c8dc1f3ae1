/*
 * Acts as a routing step after login rather than a visible page. On the first onCreateView it
 * reads "where" from the host activity's intent, with 0 when absent, and calls loadByWhere
 * straight away. Values 3 and 4 build a LoansSaveReserveBean from saved preferences and start the
 * data-organizing screen. Any other non-zero value starts the main screen. Every non-zero value
 * finishes the activity, while 0 leaves the empty frame layout on screen.
 */
package com.valdafen.xloan.module.users.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.prinoto.ui.base.AbsBaseFragment;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;
import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.module.users.activity.LoginJudgeActivity;

/**
 * 用户登录条件判断
 */

public class LoginJudgeDataEmptyFragment extends BaseTitleBarPageFragment {
    private static final String TAG = LoginJudgeDataEmptyFragment.class
            .getSimpleName();

    LoginJudgeActivity activity;

    TitleBar.OnTitleItemActionListener titleBarListener = new JudgeDataEmptyTitleBarListener(
            this);

    // 从哪个页面跳转过来的
    private int where;
    private AbsBaseFragment contentFragment;

    private void initActivity() {
        activity = (LoginJudgeActivity) getActivity();
        context = getActivity().getBaseContext();
    }

    /*
     * 初始化参数
     */
    private void initIntentData() {

        where = activity.getIntent().getIntExtra("where", 0);

        initContent();
    }

    private void initContent() {
        init();

    }

    private void init() {
        loadByWhere(where);
    }

    /*
     * 跳转之前判断
     */
    public void loadByWhere(int where) {
        // 0 is the default when no extra was passed; the activity is left open.
        if (where == 0) {
            return;
        }
        // Where 3 reads the fund preference keys and where 4 the credit-card keys; otherwise the
        // two branches build and send the bean the same way.
        if (where == 3) {
            // 从preference里取出金额、期限和贷款类型
            LoansSaveReserveBean mLoansSaveReserveBean = new LoansSaveReserveBean();
            mLoansSaveReserveBean.setApplyAmount(PrefsUtil.getString("fundAmount"));
            mLoansSaveReserveBean.setApplyPeriod(PrefsUtil.getString("fundLimitDate4Login"));
            mLoansSaveReserveBean.setLoansFlag(PrefsUtil.getString("fund_type"));
            // 跳转到信息整理页面
            ActivityNavigator.startOrganizingData(activity,
                    mLoansSaveReserveBean);
            activity.finish();
        } else if (where == 4) {
            // 从preference里取出金额、期限和贷款类型
            LoansSaveReserveBean mLoansSaveReserveBean = new LoansSaveReserveBean();
            mLoansSaveReserveBean.setApplyAmount(PrefsUtil.getString("creditCardAmount"));
            mLoansSaveReserveBean
                    .setApplyPeriod(PrefsUtil.getString("creditCardLimitDate4Login"));
            mLoansSaveReserveBean.setLoansFlag(PrefsUtil.getString("credit_type"));

            ActivityNavigator.startOrganizingData(activity,
                    mLoansSaveReserveBean);
            activity.finish();
        } else {
            // Covers every other non-zero value, such as 1 or 2.
            ActivityNavigator.startMainActivity();
            activity.finish();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = null;

        if (container != null) {
            // Routing runs only on the first view creation, so navigation is not repeated when the
            // view is rebuilt.
            if (this.container == null) {
                initActivity();

                this.container = (ViewGroup) inflater.inflate(
                        R.layout.default_frame_container_v2, null);
                initIntentData();
            }

            root = super.onCreateView(inflater, this.container,
                    savedInstanceState);
        }

        return root;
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
