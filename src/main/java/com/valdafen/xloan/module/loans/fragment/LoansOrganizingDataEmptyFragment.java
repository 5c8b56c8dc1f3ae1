package com.valdafen.xloan.module.loans.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.ui.base.AbsBaseFragment;
import cn.com.taldelio.view.status.StatusView;
import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.bean.MyLoansListItemBean;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;
import com.valdafen.xloan.module.users.UserChangeUtils;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseFragment;

/**
 * 资料未整理时的跳转fragment
 */
public class LoansOrganizingDataEmptyFragment extends BaseFragment {

    private final static String TAG12 = LoansOrganizingDataEmptyFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootViewHome = null;
        if (container != null) {
            if (this.container == null) {
                initData();
                this.container = (ViewGroup) inflater.inflate(R.layout.default_frame_container_title_v2, null);
                initView();
                saveReserve();
            }
            rootViewHome = super.onCreateView(inflater, this.container, savedInstanceState);
        }
        return rootViewHome;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] requested, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    LoansOrganizingDataActivity activity;
    private AbsBaseFragment targetFragment;

    private final String loanTypeInfo = "0";//个人信息认证
    private final String loanTypeRepay = "4";//还款中贷款
    private final String loanTypeDetail = "5";//贷款详情
    private final String loanTypeHistory = "6";//历史贷款
    private final String loanTypeReturn = "8";//退回贷款
    private final String loanTypeHome = "7";//贷款首页

    private String applyAmount;
    private String applyPeriod;
    private String loansFlag;
    private String loansType;
    //保存的预约数据
    LoansSaveReserveBean saveReserveBean;
    private boolean pending = false;

    String[] permissions = new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
            "android.permission.READ_SMS", "android.permission.RECEIVE_SMS"};

    TitleBar.OnTitleItemActionListener titleBarListener = new TitleBar.OnTitleItemActionListener() {

        @Override
        public void onTitleItemAction(View v, String type, String id, String extra) {
            if (!"ID_BACK".equals(id)) {
                return;
            }
            activity.finish();
        }

        public void onTitleItemActionClick(String id, int index) {
        }
    };

    private void initData() {
        activity = (LoansOrganizingDataActivity) getActivity();
        context = getActivity().getBaseContext();
        saveReserveBean = (LoansSaveReserveBean) activity.getIntent().getSerializableExtra("LoansSaveReserveBean");
        if(saveReserveBean != null){
            applyAmount = saveReserveBean.getApplyAmount();
            applyPeriod = saveReserveBean.getApplyPeriod();
            loansFlag = saveReserveBean.getLoansFlag();
        }

    }

    private void initView() {
        setOnRetryListener(baseCallback);
        titleBar = (TitleBar) container.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setOnTitleItemActionListener(new OrganizingDataEmptyTitleBarListener(this));
    }

    //回调函数
    private StatusView.OnRetryListener baseCallback = new OrganizingDataEmptyRetryCallback(this);

    private HandlerCallback commitCallback = new OrganizingDataEmptyLoadCallback(this);

    // 流程处理：apply->保存预约数据

    //获取跳转流程数据step
    final void saveReserve() {
        if (isAdded()) {
            showProgressDialog();
            LoansSaveReserveBean saveReserveBean = new LoansSaveReserveBean();
            saveReserveBean.setApplyAmount(applyAmount);
            saveReserveBean.setApplyPeriod(applyPeriod);
            saveReserveBean.setLoansFlag(loansFlag);
            LoanRequestSender.saveReserve(activity, saveReserveBean, commitCallback);
        }
    }

    //流程跳转接口
    final void queryApplyStatus() {
        // 上传用户信息埋点
        ReportManager.getInstance().uploadUserInfo(getContext(), new OrganizingDataEmptyNoOpCallback(this), saveReserveBean.getApplyId(),"", UserChangeUtils.getAccount2() );
        navigateByLoansType();
    }

    //流程跳转
    public void navigateByLoansType(){
        loansType = saveReserveBean.getLoansType();
        String applyId = saveReserveBean.getApplyId();
        UserChangeUtils.setApplyId2(applyId);
        PrefsUtil.put("applyId", applyId);
        if(!TextUtils.isEmpty(loansType)){
            saveReserveBean.setApplyAmount(applyAmount);
            saveReserveBean.setApplyPeriod(applyPeriod);
            saveReserveBean.setLoansFlag(loansFlag);
            if(loansType.equals(loanTypeInfo)){//0
                targetFragment = new LoansOrganizingDataFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("LoansSaveReserveBean", saveReserveBean);
                targetFragment.setArguments(bundle);
                activity.setShowDataFragment(true);
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, targetFragment);
                ft.commit();
            }else if(loansType.equals(loanTypeRepay)){//4
                ActivityNavigator.startInLoans(activity);
                activity.finish();
            }else if(loansType.equals(loanTypeHistory)){//6
                ActivityNavigator.startLoansInCommit(activity);
                activity.finish();
            }else if(loansType.equals(loanTypeReturn)){//8
                if (firstLoad) { //第一次 进入
                    firstLoad = false;
                    targetFragment = new LoansOrganizingDataFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LoansSaveReserveBean", saveReserveBean);
                    targetFragment.setArguments(bundle);
                    activity.setShowDataFragment(true);
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.frame_container, targetFragment);
                    ft.commit();

                } else { //再次进入
                    ActivityNavigator.startLoansInfoNotComplete(activity,saveReserveBean);
                    activity.finish();
                }
            }else if(loansType.equals(loanTypeHome)){//7
                MainActivity.sDefaultTab = 2;
                ActivityNavigator.startMainActivityWithTab(2);
                activity.finish();
            }else if(loansType.equals(loanTypeDetail)){//5
                MyLoansListItemBean bean = new MyLoansListItemBean();
                bean.setApplyId(applyId);
                bean.setLoanProduct(loansFlag);
                ActivityNavigator.startMyLoansProcess(context, bean);
                activity.finish();
            }
        }
    }

    //为true时，退回状态(8)也进入资料整理页面，只生效一次
    public static boolean firstLoad = false;
}
