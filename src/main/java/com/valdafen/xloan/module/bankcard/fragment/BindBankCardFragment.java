package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.taldelio.util.DensityUtil;
import cn.com.taldelio.view.status.StatusView;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.BindBankCardBean;
import com.valdafen.xloan.bean.BindSupportedBankCardAutoBean;
import com.valdafen.xloan.bean.BindSupportedBankCardListBean;
import com.valdafen.xloan.bean.BindSupportedCityListBean;
import com.valdafen.xloan.bean.BindSupportedProvinceListBean;
import com.valdafen.xloan.bean.LoansBindBankCardSMSBean;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.module.loans.adapter.LoansOptionAdapter;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseActivity;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.widget.EditTextField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BindBankCardFragment extends BaseFragment {

    static int provinceIndex;
    static int cityIndex;
    private static final String TAG4 = BindBankCardFragment.class.getSimpleName();
    private Button bindButton;
    private String[] provinceNames;
    private String[] cityNames;
    String provinceCode;
    String provinceId;
    String cityCode;
    String cityId;
    private LoansGetAccountInfoTopUpBean topUpBean;
    int countdownSeconds;
    Timer countdownTimer;

    /*
     * 签约成功返回的数据
     */
    private String applyId, repayType, bankId;
    Activity activity;
    /**
     * 页面入口标识（BIND_KEY_FLAG）
     */

    private int bindFlag;
    /**
     * 申请数据参数
     */
    /**
     * 银行卡编号
     */
    private String cardNumber;
    /**
     * 开户行
     */
    private String bankName;
    /**
     * 开户省份
     */
    private String provinceName;
    /**
     * 开户城市
     */
    private String cityName;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 验证码
     */
    private String verificationCode;
    List<String> provinceNameList = new ArrayList<String>();
    List<String> cityNameList = new ArrayList<String>();
    InputMethodManager inputMethodManager;//键盘操作类
    private PopupWindow popupWindow;//选择省市/城市+银行dialog窗口View
    private ListView dialogListView;//选择省市/城市+银行的dialog的列表
    BindSupportedBankCardAutoBean bankCardAutoBean = new BindSupportedBankCardAutoBean();//根据卡号自动选择银行的请求类
    BindSupportedBankCardListBean supportedBankList = new BindSupportedBankCardListBean();//所以支持银行卡以及省市列表的bean
    private LoansBindBankCardSMSBean smsBean = new LoansBindBankCardSMSBean();//获取绑定银行卡短信验证码的请求类
    private BindBankCardBean bindBean = new BindBankCardBean();//绑定银行卡信息的请求类
    BindBankCardBean bankCardInfo = new BindBankCardBean();//绑定银行卡信息的返回类
    private LinearLayout allLayout;
    EditTextField cardNumberField;
    private TextView bankNameView;
    TextView provinceView;
    TextView cityView;
    private TextView mobileView;
    TextView sendCodeView;
    EditTextField verificationCodeField;
    private RelativeLayout dialogRoot;
    private LinearLayout dialogContent;
    private List<String> bankNameList = new ArrayList<String>();

    /**
     * 短信倒计时处理
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            countdownSeconds--;
            if (countdownSeconds == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                sendCodeView.setEnabled(true);
                sendCodeView.setTextColor(Color.parseColor("#3fa9f5"));
                sendCodeView.setText("发送");
            } else {
                String countdown = countdownSeconds + "s";
                sendCodeView.setText(countdown);
            }
        }
    };

    TitleBar.OnTitleItemActionListener titleBarListener = new BindBankCardTitleBarListener(this) {

        public void onLeftItem(Object tag, CharSequence title, View sender) {
            activity.finish();
        }

        public void onRightItem(Object tag, CharSequence title, View sender) {

        }

        public void onMiddleItem(Object tag, CharSequence title, View sender) {

        }
    };

    /*
     *页面出错点击重试
     */
    private StatusView.OnRetryListener pageCallback = new StatusView.OnRetryListener() {
        @Override
        public void onRetry() {
            sendRequest(requestProvinces);
        }
    };

    /**
     * 触摸屏动作事件监听
     */
    private BaseActivity.TouchListener activityListener = new BaseActivity.TouchListener() {

        // 触摸屏监听
        @Override
        public void onTouchEvent(MotionEvent event) {
            System.out.println(">>>>>>>>>点击任意屏幕");
        }
    };
    /**
     * 输入卡号焦点改变处理
     */
    private View.OnFocusChangeListener cardNumberFocusListener =
            new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (bankNameView.getText().toString() == null ||
                                bankNameView.getText().toString().equals("")) {
                            mobileView.setEnabled(false);
                            fillBankName();
                        }
                    } else {
                        hideKeyboardAndQuery();
                    }
                }
            };
    /**
     * 卡号文字变化事件监听
     */
    private TextWatcher cardNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            int cardLength = s.toString().trim().length();
            if (cardLength < 16) {
                clearBankName();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 页面点击处理类
     */
    private ViewClickListener clickListener = new ViewClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.ll_all_layout: {//空白处点击
                    hideKeyboardAndQuery();
                    break;
                }
                case R.id.tv_province: {//选择省份界面
                    hideKeyboardAndQuery();
                    showSelectDialog();
                    showProvinceDialog();
                    break;
                }
                case R.id.tv_city: {//选择城市界面
                    hideKeyboardAndQuery();
                    showSelectDialog();
                    showCityDialog();
                    break;
                }
                case R.id.rl_all_layout: {//dialog空白处点击关闭
                    dismissDialog();
                    cardNumberField.requestFocus();
                    break;
                }
                case R.id.btn_bind_bank_card: {//点击绑定


                    if (!validateForm()) {
                        hideKeyboardAndQuery();
                        sendRequest(requestBind);
                    }
                    break;
                }

                case R.id.tv_send: {//点击发送短信
                    boolean verify = prepareSmsRequest();
                    if (!verify) {
                        sendRequest(requestSms);
                        hideKeyboardAndQuery();
                    }
                    break;
                }
                case R.id.etf_bank_card_number: {
                    focusField(cardNumberField);
                    break;
                }
                case R.id.etf_verification_code: {
                    focusField(verificationCodeField);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /*
     * 发送请求
     */
    int requestProvinces = 0;
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp =
                activity.getWindow().getAttributes();

        lp.alpha = alpha;

        activity.getWindow().setAttributes(lp);
    }
    private class DismissRestoreAlphaListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }
    private void showPopup(View popupView) {
        popupWindow = new PopupWindow(
                popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        setWindowAlpha(1f);
        popupWindow.setOnDismissListener(new DismissRestoreAlphaListener());

    }
    private void focusField(EditTextField field) {
        field.setFocusable(true);
        field.setFocusableInTouchMode(true);
        field.requestFocus();
        field.findFocus();
        inputMethodManager.showSoftInput(field, 2);
    }
    /**
     *
     * startCountDown:(开始倒计时). <br/>
     */
    private void startCountdown(boolean isNew) {
        //对倒计时的次数初始化
        countdownSeconds = 60;
        sendCodeView.setEnabled(false);
        sendCodeView.setTextColor(Color.parseColor("#9fd134"));
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }


    /*发送网络请求
        * 0：查询支持的省市列表
        *1：获取银行卡信息
        *2：发送绑卡的验证码
        *3：绑定银行卡信息
        */
    private int requestBankInfo = 1;
    int requestSms = 2;
    int requestBind = 3;
    final void sendRequest(int requestFlag) {
        if (isAdded()) {
            showLoading();
            if (requestFlag == requestBankInfo) {
                LoanRequestSender.fetchCardInfoByBin(activity, bankCardAutoBean, bankInfoCallback);
            } else if (requestFlag == requestSms) {
                LoanRequestSender.sendBindBankCardSms(activity, smsBean, smsCallback);
            } else if (requestFlag == requestProvinces) {
                LoanRequestSender.getBankCardDictionary(activity, provinceCallback);
            } else if (requestFlag == requestBind) {
                LoanRequestSender.bindBankCard(activity, bindBean, bindCallback);
            }
        }
    }

    /*发送网络请求返回处理
    * 0：查询支持的省市列表请求
    *1：获取银行卡信息请求
    *2：发送绑卡的验证码请求
    *3：绑定银行卡信息请求
    */
    private HandlerCallback bankInfoCallback = new HandlerCallback() {
        @Override
        public void ok(String message, String desc) {
            hideLoading();
            BindSupportedBankCardAutoBean json = new BindSupportedBankCardAutoBean(desc);
            if (json == null) {
                com.valdafen.xloan.widget.MessageDialog.Builder b = new com.valdafen.xloan.widget.MessageDialog.Builder(context);
                b.setMessage(message);
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        onEmptyBankResult();


                        dialog.dismiss();
                    }
                });
                b.create().show();
            } else {
                int code = json.getResCode();
                String resMsg = json.getResMsg();
                if (code == BaseActivity.RES_SUCCESS_CODE) {
                    if (json.getBankId() != null) {
                        bankCardAutoBean = json;
                        fillBankName();//这行代码执行以后bankId就有值了
                        mobileView.setEnabled(true);
                    }
                } else {
                    com.valdafen.xloan.widget.MessageDialog.Builder b = new com.valdafen.xloan.widget.MessageDialog.Builder(context);
                    if (TextUtils.isEmpty(resMsg)) {
                        resMsg = "服务器错误";
                    }
                    b.setMessage(resMsg);
                    b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    b.create().show();

                }
            }


        }

        @Override
        public void oops(String message, String desc) {
            hideLoading();
            notNetworkConnected();
        }
    };


    private HandlerCallback provinceCallback = new HandlerCallback() {
        @Override
        public void ok(String message, String desc) {
            hideLoading();
            supportedBankList = new BindSupportedBankCardListBean(desc);
            if (supportedBankList == null) {
                com.valdafen.xloan.widget.MessageDialog.Builder b = new com.valdafen.xloan.widget.MessageDialog.Builder(context);
                b.setMessage(message);
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                        dialog.dismiss();

                    }
                });
                b.create().show();

            } else {
                int code = supportedBankList.getResCode();
                String resMsg = supportedBankList.getResMsg();
                if (code == BaseActivity.RES_SUCCESS_CODE) {
                        List<BindSupportedProvinceListBean> provinceNameList = supportedBankList.getProvinceList();
                        if (provinceNameList == null || provinceNameList.size() <= 0) {
                            provinceView.setEnabled(false);
                        } else {
                            provinceView.setEnabled(true);
                        }

                } else {
                    com.valdafen.xloan.widget.MessageDialog.Builder b = new com.valdafen.xloan.widget.MessageDialog.Builder(context);
                    if (TextUtils.isEmpty(resMsg)) {
                        resMsg = "服务器错误";
                    }
                    b.setMessage(resMsg);
                    b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            activity.finish();
                        }
                    });
                    b.create().show();

                }
            }
        }

        @Override
        public void oops(String message, String desc) {
            hideLoading();
            notNetworkConnected();

        }
    };
    private HandlerCallback smsCallback = new HandlerCallback() {
        @Override
        public void ok(String message, String desc) {
            hideLoading();
            LoansBindBankCardSMSBean bean = new LoansBindBankCardSMSBean(
                    desc);
            if (bean == null) {
                com.valdafen.xloan.widget.MessageDialog.Builder b = new com.valdafen.xloan.widget.MessageDialog.Builder(context);
                b.setMessage(message);
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();

                    }
                });
                b.create().show();

            } else {
                int code = bean.getResCode();
                if (code == BaseActivity.RES_SUCCESS_CODE) {
                    ProgressToast.showText("验证短信已发送，请注意查收");
                    onCodeSent();
                } else {
                    com.valdafen.xloan.widget.MessageDialog.Builder b = new com.valdafen.xloan.widget.MessageDialog.Builder(context);

                    String msg = bean.getResMsg();
                    if (TextUtils.isEmpty(msg)) {
                        msg = "服务器错误";
                    }
                    b.setMessage(msg);
                    b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            activity.finish();

                        }
                    });
                    b.create().show();

                }
            }
        }

        @Override
        public void oops(String message, String desc) {
            hideLoading();
            notNetworkConnected();
        }
    };
    private HandlerCallback bindCallback = new HandlerCallback() {
        @Override
        public void ok(String message, String desc) {
            hideLoading();
            BindBankCardBean bean = new BindBankCardBean(desc);
            if (bean == null) {
                com.valdafen.xloan.widget.MessageDialog.Builder b = new com.valdafen.xloan.widget.MessageDialog.Builder(context);
                b.setMessage(message);
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        activity.finish();

                    }
                });
                b.create().show();

            } else {
                int code = bean.getResCode();
                if (code == BaseActivity.RES_SUCCESS_CODE) {
                    bankCardInfo = bean;
                    navigateAfterBind();
                } else {
                    com.valdafen.xloan.widget.MessageDialog.Builder b = new com.valdafen.xloan.widget.MessageDialog.Builder(context);

                    String msg = bean.getResMsg();
                    if (TextUtils.isEmpty(msg)) {
                        msg = "服务器错误";
                    }
                    b.setMessage(msg);
                    b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();


                        }
                    });
                    b.create().show();

                }
            }
        }

        @Override
        public void oops(String message, String desc) {
            hideLoading();
            notNetworkConnected();
        }
    };


    final void clearBankName() {//清空银行信息
        bankId = "";
        bankNameView.setText("");
    }
    final void fillBankName() {
        bankId = bankCardAutoBean.getBankId();
        bankNameView.setText(bankCardAutoBean.getBankName());
    }

    /**
     * 空结果响应
     */
    final void onEmptyBankResult() {
    }

    /**
     * 短信发送结果回调
     */
    final void onCodeSent() {

        startCountdown(true);
    }

    /**
     * 绑定银行卡响应
     */
    final void navigateAfterBind() {
        BindBankCardListFragment.params.setBankId(bindBean.getBankId());
        BindBankCardListFragment.params.setCardNo(bindBean.getCardNo());
        BindBankCardListFragment.params.setBankName(bindBean.getBankName());
        BindBankCardListFragment.params.setProvinceId(bindBean.getProvinceId());
        BindBankCardListFragment.params.setCityId(bindBean.getCityId());
        BindBankCardListFragment.params.setPhoneNo(bindBean.getPhoneNo());
        BindBankCardListFragment.params.setAccountName(bankCardInfo.getAccountName());
        BindBankCardListFragment.params.setBankLogoUrl(bankCardInfo.getBankLogoUrl());
        LoansGetAccountInfoTopUpBean bean = new LoansGetAccountInfoTopUpBean();
        if (bindFlag == 3) {
            ActivityNavigator.startLoansSigning(activity, bindFlag, applyId, repayType);
        } else if (bindFlag == 4) {
            bean.setRepayType("1");
            ActivityNavigator.startAccountTopUp(activity, bean, bindFlag);
        } else if (bindFlag == 5) {
            bean.setRepayType("2");
            ActivityNavigator.startAccountSettlement(activity, bean, bindFlag);
        } else if (bindFlag == 6) {
            ActivityNavigator.startBindBankCardSuccess(activity);
        }

        activity.finish();

    }

    /**
     * 省份列表
     */
    final void showProvinceDialog() {
        final List<BindSupportedProvinceListBean> provinceList = supportedBankList.getProvinceList();
        if (provinceList != null && provinceList.size() > 0) {
            provinceNames = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                provinceNames[i] = provinceList.get(i).getProvinceName();
            }
            provinceNameList = Arrays.asList(provinceNames);
            if (provinceNameList.size() > 0) {
                setDialogHeight(provinceNameList.size());
                LoansOptionAdapter adapter = new LoansOptionAdapter(activity, provinceNameList);
                dialogListView.setAdapter(adapter);
                dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        provinceView.setText(provinceNameList.get(position));
                        provinceIndex = position;
                        cityCode = "";
                        cityView.setText("");
                        dismissDialog();
                        provinceCode = provinceList.get(provinceIndex).getProvinceId();
                    }
                });
            }
        }
    }

    /**
     * 城市列表
     */
    final void showCityDialog() {
        final List<BindSupportedCityListBean> cityList = supportedBankList.getProvinceList().get(provinceIndex).getCityList();
        if (cityList != null && cityList.size() > 0) {
            cityNames = new String[cityList.size()];
            for (int j = 0; j < cityList.size(); j++) {
                cityNames[j] = cityList.get(j).getCityName();
            }
            cityNameList = Arrays.asList(cityNames);
            if (cityNameList.size() > 0) {
                setDialogHeight(cityNameList.size());
                LoansOptionAdapter adapter = new LoansOptionAdapter(activity, cityNameList);
                dialogListView.setAdapter(adapter);
                dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        cityView.setText(cityNameList.get(position));
                        cityIndex = position;
                        cityCode = cityList.get(cityIndex).getCityId();
                        if (provinceCode != null && cityCode != null) {
                            provinceId = provinceCode;
                            cityId = cityCode;
                        }
                        dismissDialog();
                    }
                });
            }
        }
    }

    /**
     * 点击发送短信前准备请求参数
     * @return 始终返回false
     */
    final boolean prepareSmsRequest() {
        mobile = mobileView.getText().toString().trim();
        smsBean = new LoansBindBankCardSMSBean();
        smsBean.setMobile(mobile);
        smsBean.setType("BINDBANK");
        return false;
    }
    /*
     *弹出窗口处理
     */
    final void dismissDialog() {
        popupWindow.dismiss();
    }

    /**
     * 对表单检验
     * @return 有未填写或不正确的项时返回true，校验通过返回false
     */
    final boolean validateForm() {
        boolean validLeft = true;
        cardNumber = cardNumberField.getText().toString().trim();
        bankName = bankNameView.getText().toString().trim();
        provinceName = provinceView.getText().toString().trim();
        cityName = cityView.getText().toString().trim();
        mobile = mobileView.getText().toString().trim();
        verificationCode = verificationCodeField.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumber)) {
            ProgressToast.showText("请输入银行卡号");
        } else if (cardNumber.length() < 16) {
            ProgressToast.showText("请输入正确的银行卡号");
        } else if (TextUtils.isEmpty(bankName)) {
            ProgressToast.showText("请选择开户行");
        } else if (TextUtils.isEmpty(provinceName)) {
            ProgressToast.showText("请选择开户省份");
        } else if (TextUtils.isEmpty(cityName)) {
            ProgressToast.showText("请选择开户城市");
        } else if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        } else if (TextUtils.isEmpty(verificationCode)) {
            ProgressToast.showText("请输入验证码");
        } else {
            bindBean = new BindBankCardBean();
            if (cardNumber.contains(" ")) {
                cardNumber = cardNumber.replace(" ", "");
            }
            bindBean.setCardNo(cardNumber);
            bindBean.setBankId(bankId);
            bindBean.setBankName(bankName);
            bindBean.setProvinceId(provinceId);
            bindBean.setCityId(cityId);
            bindBean.setPhoneNo(mobile);
            bindBean.setValidateCode(verificationCode);
            validLeft = false;
        }

        return validLeft;
    }

    /**
     * 防重复点击处理（主要解决快速点击两次出现dialog）
     */
    private long lastClickTime = 0L;

    /**
     * 显示dialog
     */
    final void showSelectDialog() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime < 1000) {
            lastClickTime = currentTime;
            return;
        }
        lastClickTime = currentTime;
        LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService("layout_inflater");
        View popupView = inflaterDl.inflate(R.layout.layout_loans_fill_info_dialog, null);
        dialogRoot = (RelativeLayout) popupView.findViewById(R.id.rl_all_layout);
        dialogRoot.setOnClickListener(clickListener);
        dialogContent = (LinearLayout) popupView.findViewById(R.id.ll_layout);
        dialogContent.setOnClickListener(clickListener);
        dialogListView = (ListView) popupView.findViewById(R.id.lv_listView);
        showPopup(popupView);
    }

    final void hideKeyboardAndQuery() {
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0); //隐藏键盘
            cardNumberField.setFocusable(false);
            verificationCodeField.setFocusable(false);
            queryBankInfo();
        }
    }
    /**
     * 根据条目数设置弹窗列表高度：7条及以上固定310dp，否则自适应
     */
    private void setDialogHeight(int itemCounts) {
        int height;
        if (itemCounts < 7) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            height = DensityUtil.dip2px(context, 310F);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        int x = DensityUtil.dip2px(context, 20F);
        params.setMargins(x, 0, x, 0);
        dialogContent.setLayoutParams(params);
    }

    /**
     * initFragmentArguments:(初始化参数). <br/>
     */
    private void initArguments() {

        com.valdafen.xloan.libumeng.UmengAnalytics.onEvent(context, "click30");
        activity = getActivity();
        context = getActivity().getBaseContext();
        bindFlag = activity.getIntent().getIntExtra("BIND_KEY_FLAG", 0);
        topUpBean = (LoansGetAccountInfoTopUpBean) activity.getIntent().getSerializableExtra("LoansGetAccountInfoTopUpBean");
        if (topUpBean != null) {
            applyId = topUpBean.getApplyId();
            repayType = topUpBean.getRepayType();

        }
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        setOnRetryListener(pageCallback);
        allLayout = (LinearLayout) rootView.findViewById(R.id.ll_all_layout);
        allLayout.setOnClickListener(clickListener);
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "绑定银行卡", -1);
        titleBar.setOnTitleItemActionListener(titleBarListener);
        inputMethodManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        ((BaseActivity) getActivity()).addTouchListener(activityListener);//给activity的触摸事件增加监听
        cardNumberField = (EditTextField) rootView.findViewById(R.id.etf_bank_card_number);
        cardNumberField.setOnClickListener(clickListener);
        cardNumberField.setOnFocusChangeListener(cardNumberFocusListener);
        cardNumberField.addTextChangedListener(cardNumberWatcher);
        bankNameView = (TextView) rootView.findViewById(R.id.tv_bank_name);
        provinceView = (TextView) rootView.findViewById(R.id.tv_province);
        provinceView.setOnClickListener(clickListener);
        cityView = (TextView) rootView.findViewById(R.id.tv_city);
        cityView.setOnClickListener(clickListener);
        verificationCodeField = (EditTextField) rootView.findViewById(R.id.etf_verification_code);
        verificationCodeField.setOnClickListener(clickListener);
        mobileView = (TextView) rootView.findViewById(R.id.tv_mobile);
        mobileView.setText(com.valdafen.xloan.module.users.UserChangeUtils.getAccount2());
        sendCodeView = (TextView) rootView.findViewById(R.id.tv_send);
        sendCodeView.setOnClickListener(clickListener);
        bindButton = (Button) rootView.findViewById(R.id.btn_bind_bank_card);
        bindButton.setOnClickListener(clickListener);

    }

    /*
     * 查询银行信息
     */

    private void queryBankInfo() {
        String cardNo = cardNumberField.getText().toString().trim();
        if (!TextUtils.isEmpty(cardNo)) {

            if (cardNo.contains(" ")) {
                cardNo = cardNo.replace(" ", "");
            }
            bankCardAutoBean.setCardNo(cardNo);
            sendRequest(requestBankInfo);
        }
    }


    /**
     * 重写销毁方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if ((activity.getCurrentFocus() != null) && (activity.getCurrentFocus().getWindowToken() != null)) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2); //隐藏键盘
        }
    }

    /**
     * 页面view初始化方法
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        if (container != null) {
            if (rootView == null) {
                initArguments();
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_bind_bank_card, null);
                initViews();
                sendRequest(requestProvinces);
            }
            v = super.onCreateView(inflater, rootView, savedInstanceState);
        }
        return v;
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
