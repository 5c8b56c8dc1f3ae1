package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.taldelio.view.status.StatusView;
import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.bean.LoansSaveReserveDataBean;
import com.valdafen.xloan.bean.LoansSaveReserveDataCommitBean;
import com.valdafen.xloan.bean.LoansSaveReserveDataStatusBean;
import com.valdafen.xloan.libtongdun.TongdunHelper;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.sms.SmsManager;

/**
 * 资料整理页面
 */
public class LoansOrganizingDataFragment extends BaseFragment {

    private final static String TAG13 = LoansOrganizingDataFragment.class.getSimpleName();
    public static boolean firstLoad = true;
    //页面key
    private final String page1Key = "LOANS_PAGE_1";
    private final String page2Key = "LOANS_PAGE_2";
    private final String page3Key = "LOANS_PAGE_3";
    private final String page4Key = "LOANS_PAGE_4";
    private final String page42Key = "LOANS_PAGE_4_2";
    private final String page5Key = "LOANS_PAGE_5";
    private final String page6Key = "LOANS_PAGE_6";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootViewHome = null;
        if (container != null) {
            if (this.container == null) {
                readArguments();
                this.container = (ViewGroup) inflater.inflate(R.layout.fragment_organizing_data, null);
                initViews();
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
    public void onResume() {
        super.onResume();
	    if (statusLoaded) {
		    saveReserve(stepSaveReserve);
	    } else {
		    refreshStatus();
	    }
    }

    //运营商状态
    String powerSupplierStatus;
    //信用卡状态
    String creditCardStatus;
    //公积金状态
    String houseFundStatus;
    //个人信息状态
    String personalInfoStatus;
    //资料上传状态
    String materialStatus;
    //手机认证状态
    String mobileStatus;
    //征信认证状态
    String centralBankStatus;

    private boolean personalInfoDone;//个人信息认证是否完成,是为true,否则为false
    private boolean materialDone;//资料上传是否完成,是为true,否则为false
    private boolean mobileDone;//手机认证是否完成,是为true,否则为false
    private boolean creditCardDone;//信用卡认证是否完成,是为true,否则为false
    private boolean houseFundDone;//公积金认证是否完成,是为true,否则为false
    private boolean centralBankDone;//征信认证是否完成,是为true,否则为false

    Activity activity;

    //资料整理页面各选项的图片
    private ImageView personalInfoIcon;
    private ImageView materialIcon;
    private ImageView mobileIcon;
    private ImageView creditCardIcon;
    private ImageView houseFundIcon;
    private ImageView centralBankIcon;
    private ImageView powerSupplierIcon;

    private String applyAmount;
    private String applyPeriod;
    //来自于传入的预约数据
    private String loansFlag;

    CheckBox protocolCheck;
    private TextView protocolText;
    private TextView commitText;

    //贷款预约类
    LoansSaveReserveBean reserveBean;
    LoansSaveReserveBean savedReserveBean;
    //资料状态
    LoansSaveReserveDataBean loansStatus;
    boolean pageVerified;

    //标题栏事件
    TitleBar.OnTitleItemActionListener titleBarListener = new TitleBar.OnTitleItemActionListener() {

        @Override
        public void onTitleItemAction(View v, String type, String id, String extra) {
            if (!"ID_BACK".equals(id)) {
                return;
            }
            exitFlow();
        }

        public void onTitleItemActionClick(String id, int index) {
        }
    };

    private void readArguments() {
        activity = getActivity();
        context = getActivity().getBaseContext();
        reserveBean = (LoansSaveReserveBean) getArguments().getSerializable("LoansSaveReserveBean");
        if (reserveBean != null) {
            applyAmount = reserveBean.getApplyAmount();
            applyPeriod =reserveBean.getApplyPeriod();
            loansFlag = reserveBean.getLoansFlag();
        }
    }

    private void initViews() {
        setOnRetryListener(baseCallback);
        titleBar = (TitleBar) container.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "资料认证", -1);
        titleBar.setOnTitleItemActionListener(new OrganizingDataTitleBarListener(this));

        //底部图标
        personalInfoIcon = (ImageView) container.findViewById(R.id.iv_1);
        personalInfoIcon.setOnClickListener(clickListener);

        materialIcon = (ImageView) container.findViewById(R.id.iv_2);
        materialIcon.setOnClickListener(clickListener);


        mobileIcon = (ImageView) container.findViewById(R.id.iv_3);
        mobileIcon.setOnClickListener(clickListener);

        creditCardIcon = (ImageView) container.findViewById(R.id.iv_4_credit_card);
        creditCardIcon.setOnClickListener(clickListener);

        houseFundIcon = (ImageView) container.findViewById(R.id.iv_4_CPF);
        houseFundIcon.setOnClickListener(clickListener);


        centralBankIcon = (ImageView) container.findViewById(R.id.iv_5);
        centralBankIcon.setOnClickListener(clickListener);


        powerSupplierIcon = (ImageView) container.findViewById(R.id.iv_6);
        powerSupplierIcon.setOnClickListener(clickListener);

        protocolCheck = (CheckBox) container.findViewById(R.id.cb_protocol);
        protocolText = (TextView) container.findViewById(R.id.tv_protocol);
        protocolText.setOnClickListener(clickListener);

        commitText = (TextView) container.findViewById(R.id.tv_commit);
        commitText.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new OrganizingDataClickListener(this);

    final boolean checkCanCommit() {
        if ("0".equals(personalInfoStatus) || "2".equals(personalInfoStatus)) {
            ProgressToast.showText("请先完成身份认证");
            return true;
        }

        if ("0".equals(materialStatus)) {
            ProgressToast.showText("请先完成信息认证");
            return true;

        }

        if ("0".equals(mobileStatus)) {
            ProgressToast.showText("请先完成运营商认证");
            return true;
        }

        if ("0".equals(loansFlag)) {
            if ("0".equals(creditCardStatus) || "2".equals(creditCardStatus)) {
                ProgressToast.showText("请先完成信用卡认证");
                return true;
            }
        } else if ("1".equals(loansFlag)) {
            if ("0".equals(houseFundStatus) || "2".equals(houseFundStatus)) {
                ProgressToast.showText("请先完成公积金认证");
                return true;
            }

            if ("0".equals(centralBankStatus)) {
                ProgressToast.showText("请先完成征信认证");
                return true;
            }
        }


        return false;
    }


    //逻辑控制
    // 流程处理：apply->保存预约数据->流程跳转

    //变量初始化
    int stepSaveReserve = 0;//保存预约数据
    int stepTongdun = 1;//提交预约资料

    final void saveReserve(int step) {
        if (isAdded()) {
            showProgressDialog();
            if (step == stepSaveReserve) {
                LoansSaveReserveBean saveReserveBean = new LoansSaveReserveBean();
                saveReserveBean.setApplyAmount(applyAmount);
                saveReserveBean.setApplyPeriod(applyPeriod);
                saveReserveBean.setLoansFlag(loansFlag);
                LoanRequestSender.saveReserve(activity, saveReserveBean, saveReserveCallback);
            } else if (step == stepTongdun) {
                commitBean.setTdSessionId(TongdunHelper.getSessionId(context));
                LoanRequestSender.commitReserveData(activity, commitBean, tongdunCallback);
            }
        }
    }


    //回调函数
    private StatusView.OnRetryListener baseCallback = new OrganizingDataRetryListener(this);

    private HandlerCallback saveReserveCallback = new OrganizingDataLoadCallback(this);

    private HandlerCallback tongdunCallback = new OrganizingDataSaveCallback(this);


    final boolean checkIdentification(String pageKey) {
        if ("0".equals(personalInfoStatus) || "2".equals(personalInfoStatus)) {
            if (!pageVerified && !pageKey.equals(page1Key)) {
                ProgressToast.showText("请先完成身份认证");
                pageVerified = false;
                return true;
            }
            pageVerified = true;
        }

        if ("0".equals(materialStatus)) {
            if (!pageVerified && !pageKey.equals(page2Key)) {
                ProgressToast.showText("请先完成信息认证");
                pageVerified = false;
                return true;
            }
            pageVerified = true;
        }

        return false;

    }

    //提交数据
    private LoansSaveReserveDataCommitBean commitBean = new LoansSaveReserveDataCommitBean();
    //个人信息
    private LoansSaveReserveDataStatusBean personalInfoStatusBean = new LoansSaveReserveDataStatusBean();
    //资料
    private LoansSaveReserveDataStatusBean materialStatusBean = new LoansSaveReserveDataStatusBean();
    //运营商
    private LoansSaveReserveDataStatusBean mobileStatusBean = new LoansSaveReserveDataStatusBean();
    //信用卡data
    private LoansSaveReserveDataStatusBean creditCardStatusBean = new LoansSaveReserveDataStatusBean();
    //公积金data
    private LoansSaveReserveDataStatusBean houseFundStatusBean = new LoansSaveReserveDataStatusBean();
    //征信data
    private LoansSaveReserveDataStatusBean centralBankStatusBean = new LoansSaveReserveDataStatusBean();
    //第三方
    private LoansSaveReserveDataStatusBean powerSupplierStatusBean = new LoansSaveReserveDataStatusBean();

    final void refreshStatus() {

	    showContent();
        if (reserveBean == null) {
            activity.finish();
            return;
        }

        loansStatus = reserveBean.getLoansStatus();
        if (loansStatus == null) {
            activity.finish();
            return;
        }

        statusLoaded = true;
        //资料状态预处理
        personalInfoStatusBean = loansStatus.getPersonalInfoStatus();
        materialStatusBean = loansStatus.getMaterialStatus();
        mobileStatusBean = loansStatus.getMobileStatus();
        creditCardStatusBean = loansStatus.getCreditCardStatus();
        houseFundStatusBean = loansStatus.getHouseFundStatus();
        centralBankStatusBean = loansStatus.getCentralBankStatus();
        powerSupplierStatusBean = loansStatus.getPowerSupplier();

        personalInfoStatus = personalInfoStatusBean.getStatus();
        materialStatus = materialStatusBean.getStatus();
        mobileStatus = mobileStatusBean.getStatus();
        creditCardStatus = creditCardStatusBean.getStatus();
        houseFundStatus = houseFundStatusBean.getStatus();
        centralBankStatus = centralBankStatusBean.getStatus();
        powerSupplierStatus = powerSupplierStatusBean.getStatus();

        // 第一步身份验证
        if (statusDone.equals(personalInfoStatus)) {//1
            personalInfoIcon.setImageResource(R.drawable.loans_info_1_click);
            personalInfoDone = true;
        } else if (statusPending.equals(personalInfoStatus)) {//0
            personalInfoDone = false;
            personalInfoIcon.setImageResource(R.drawable.loans_info_1_no_click);
        } else if (statusRejected.equals(personalInfoStatus)) {//2
            personalInfoDone = false;
            personalInfoIcon.setImageResource(R.drawable.loans_info_1_no_click);
        }

        // 第二步信息认证
        if (statusDone.equals(materialStatus)) {
            materialIcon.setImageResource(R.drawable.loans_info_2_click);
            materialDone = true;
        } else if (statusPending.equals(materialStatus)) {
            materialDone = false;
            materialIcon.setImageResource(R.drawable.loans_info_2_no_click);
        }
        // 第三步运营商认证
        if (statusDoneAlt.equals(mobileStatus)) {
            mobileIcon.setImageResource(R.drawable.loans_info_3_click);
            mobileDone = true;
        } else if (statusPending.equals(mobileStatus)) {
            mobileDone = false;
            mobileIcon.setImageResource(R.drawable.loans_info_3_no_click);
        }
        // 第四步信用卡认证
        if (statusDone.equals(creditCardStatus)) {
            creditCardDone = true;
            creditCardIcon.setImageResource(R.drawable.loans_info_4_click);
            creditCardIcon.setVisibility(View.VISIBLE);
            houseFundIcon.setVisibility(View.GONE);
        } else if (statusPending.equals(creditCardStatus)) {
            creditCardDone = false;
            creditCardIcon.setImageResource(R.drawable.loans_info_4_no_click);
            creditCardIcon.setVisibility(View.VISIBLE);
            houseFundIcon.setVisibility(View.GONE);
        } else if (statusRejected.equals(creditCardStatus)) {
            creditCardDone = false;
            creditCardIcon.setImageResource(R.drawable.loans_info_4_no_click);
            creditCardIcon.setVisibility(View.VISIBLE);
            houseFundIcon.setVisibility(View.GONE);
        }

        // 第四步公积金认证
        if (statusDone.equals(houseFundStatus)) {
            houseFundDone = true;
            houseFundIcon.setImageResource(R.drawable.loans_info_4_2_click);
            creditCardIcon.setVisibility(View.GONE);
            houseFundIcon.setVisibility(View.VISIBLE);
        } else if (statusPending.equals(houseFundStatus)) {
            houseFundDone = false;
            houseFundIcon.setImageResource(R.drawable.loans_info_4_2_no_click);
            creditCardIcon.setVisibility(View.GONE);
            houseFundIcon.setVisibility(View.VISIBLE);
        } else if (statusRejected.equals(houseFundStatus)) {
            houseFundDone = false;
            houseFundIcon.setImageResource(R.drawable.loans_info_4_2_no_click);
            creditCardIcon.setVisibility(View.GONE);
            houseFundIcon.setVisibility(View.VISIBLE);
        }
        // 第五步征信认证
        if (statusDone.equals(centralBankStatus)) {
            if ("0".equals(loansFlag)) {
                centralBankIcon.setImageResource(R.drawable.loans_info_5_plus_click);
            } else if ("1".equals(loansFlag)) {
                centralBankIcon.setImageResource(R.drawable.loans_info_5_click);
            }
            centralBankDone = true;

        } else if (statusPending.equals(centralBankStatus)) {
            if ("0".equals(loansFlag)) {
                centralBankIcon.setImageResource(R.drawable.loans_info_5_plus_no_click);
            } else if ("1".equals(loansFlag)) {
                centralBankIcon.setImageResource(R.drawable.loans_info_5_no_click);
            }
            centralBankDone = false;
        }
        // 第六步
        if (statusDone.equals(powerSupplierStatus)) {
            powerSupplierIcon.setImageResource(R.drawable.loans_info_6_click);
        } else if (statusPending.equals(powerSupplierStatus)) {
            powerSupplierIcon.setImageResource(R.drawable.loans_info_6_no_click);
        } else if (statusRejected.equals(powerSupplierStatus)) {
            powerSupplierIcon.setImageResource(R.drawable.loans_info_6_no_click);
        }
    }

    private boolean statusLoaded = false;
    private final String statusNone = "0";
    private final String statusDone = "1";
    private final String statusDoneAlt = "1";
    private final String statusPending = "0";
    private final String statusRejected = "2";

    //退出流程
    final void exitFlow() {
        //仅首次退出时执行
        if(firstLoad) {
            firstLoad = false;
            String userName = PrefsUtil.getString("userName");
            String idCard = PrefsUtil.getString("idCard");
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(idCard)) {
                SmsManager.sendSms(userName,idCard);
            }
            SmsManager.removeCallback();
            SmsManager.unregisterCallback();
            SmsManager.clearPending();
            SmsManager.queryRecord(System.currentTimeMillis());
        }
        ActivityNavigator.startLoansCommitSuccess(activity);
        activity.finish();
    }
}
