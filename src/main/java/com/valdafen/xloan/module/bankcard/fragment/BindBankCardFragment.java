/*
 * Collects and submits a new bank card binding. Typing a card number and leaving the field sends a
 * card-BIN lookup that fills the bank name. Province and city are picked from popup lists built
 * from a dictionary requested when the view is first created. An SMS code is requested for the
 * mobile number shown on the form, which starts a 60-second countdown. validateForm then builds
 * bindBean for the bind request. All four requests go through sendRequest with an int flag, each
 * with its own HandlerCallback helper built with this fragment. Package-visible methods such as
 * fillBankName, onCodeSent and navigateAfterBind can be reached from those helpers. After a bind,
 * the card is written into the static BindBankCardListFragment.params and bindFlag picks the next
 * screen.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

public class BindBankCardFragment extends BaseFragment {

    /**
     * Static selected province position. showCityDialog indexes supportedBankList's province list
     * with it, so it must be a valid index before the city list opens.
     */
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
    /**
     * Reset to 60 each time startCountdown runs.
     */
    int countdownSeconds;
    /**
     * A fresh Timer is created for every countdown.
     */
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
    /**
     * Replaced by fixed-size Arrays.asList views when a dialog is built, so items cannot be added
     * or removed afterwards.
     */
    List<String> provinceNameList = new ArrayList<String>();
    List<String> cityNameList = new ArrayList<String>();
    InputMethodManager inputMethodManager;//键盘操作类
    private PopupWindow popupWindow;//选择省市/城市+银行dialog窗口View
    private ListView dialogListView;//选择省市/城市+银行的dialog的列表
    /**
     * Serves as both the lookup request (queryBankInfo sets the card number) and the source that
     * fillBankName reads the bank id and name from.
     */
    BindSupportedBankCardAutoBean bankCardAutoBean = new BindSupportedBankCardAutoBean();//根据卡号自动选择银行的请求类
    /**
     * Starts as an empty bean. showProvinceDialog and showCityDialog read its province list, so
     * the dictionary must have been stored here first.
     */
    BindSupportedBankCardListBean supportedBankList = new BindSupportedBankCardListBean();//所以支持银行卡以及省市列表的bean
    private LoansBindBankCardSMSBean smsBean = new LoansBindBankCardSMSBean();//获取绑定银行卡短信验证码的请求类
    /**
     * Rebuilt by validateForm only when every check passes. navigateAfterBind copies the submitted
     * card fields from it.
     */
    private BindBankCardBean bindBean = new BindBankCardBean();//绑定银行卡信息的请求类
    /**
     * navigateAfterBind takes the account name and logo URL from this object, not from bindBean.
     */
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
    Handler handler = new BindBankCardCountdownHandler(this);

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
    private StatusView.OnRetryListener pageCallback = new BindBankCardRetryCallback(this);

    /**
     * 触摸屏动作事件监听
     */
    private BaseActivity.TouchListener activityListener = new BindBankCardTouchListener(this);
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
    private ViewClickListener clickListener = new BindBankCardClickListener(this);

    /*
     * 发送请求
     */
    int requestProvinces = 0;
    /**
     * Changes the alpha of the whole host window, not only the popup.
     */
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
    /**
     * The popup fills the screen, takes focus and ignores outside touches, so it closes through
     * dismissDialog. Alpha is set to 1 both on show and on dismiss, so the window stays fully
     * opaque.
     */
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
    /**
     * Undoes the setFocusable(false) applied in hideKeyboardAndQuery, then forces the keyboard
     * open. Flag 2 is InputMethodManager.SHOW_FORCED.
     */
    final void focusField(EditTextField field) {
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
        // The send view stays disabled for the countdown. The Timer runs BindBankCardCountdownTask
        // on its own thread, first at once and then every 1000 ms.
        sendCodeView.setEnabled(false);
        sendCodeView.setTextColor(Color.parseColor("#9fd134"));
        countdownTimer = new Timer();
        countdownTimer.schedule(new BindBankCardCountdownTask(this), 0, 1000);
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
    /**
     * Does nothing if the fragment is not attached. Otherwise loading is shown and exactly one
     * request matching the flag is sent, with that request's callback.
     */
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
    private HandlerCallback bankInfoCallback = new BindBankCardAutoBankCallback(this);


    private HandlerCallback provinceCallback = new SupportedBankListCallback(this);
    private HandlerCallback smsCallback = new BindBankCardSmsCallback(this);
    private HandlerCallback bindCallback = new BindBankCardInfoCallback(this);


    /**
     * bankId is cleared along with the visible name, so a later bind cannot carry a stale bank id.
     */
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

        // Each successful send restarts the 60-second countdown.
        startCountdown(true);
    }

    /**
     * 绑定银行卡响应
     */
    final void navigateAfterBind() {
        // The static params shared with BindBankCardListFragment get the submitted card from
        // bindBean plus the account name and logo from the bind response.
        BindBankCardListFragment.params.setBankId(bindBean.getBankId());
        BindBankCardListFragment.params.setCardNo(bindBean.getCardNo());
        BindBankCardListFragment.params.setBankName(bindBean.getBankName());
        BindBankCardListFragment.params.setProvinceId(bindBean.getProvinceId());
        BindBankCardListFragment.params.setCityId(bindBean.getCityId());
        BindBankCardListFragment.params.setPhoneNo(bindBean.getPhoneNo());
        BindBankCardListFragment.params.setAccountName(bankCardInfo.getAccountName());
        BindBankCardListFragment.params.setBankLogoUrl(bankCardInfo.getBankLogoUrl());
        // A fresh bean carrying only applyId. Flag 4 sets repay type "1" for top-up, and 5 sets
        // "2" for settlement. Flag 3 passes applyId and repayType straight to signing, and 6 opens
        // the success screen. Any other flag only finishes.
        LoansGetAccountInfoTopUpBean bean = new LoansGetAccountInfoTopUpBean();
        bean.setApplyId(applyId);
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
        // Requires showSelectDialog to have run first, because dialogListView and dialogContent
        // come from there. A null or empty province list leaves the popup list empty.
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
                // The click listener receives the full bean list, so a tapped position maps back
                // to the province's ids and cities.
                dialogListView.setOnItemClickListener(new BindBankCardProvinceClickListener(this, provinceList));
            }
        }
    }

    /**
     * 城市列表
     */
    final void showCityDialog() {
        // Throws if the province list is null or provinceIndex is out of range, so a province must
        // be chosen before opening this list.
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
                dialogListView.setOnItemClickListener(new BindBankCardCityClickListener(this, cityList));
            }
        }
    }

    /**
     * 点击发送短信前准备请求参数
     * @return 始终返回false
     */
    final boolean prepareSmsRequest() {
        // The number comes from the displayed mobile text, which initViews prefills with the
        // user's account. A new request bean is made on every call.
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
        // popupWindow only exists after showSelectDialog has shown a popup at least once.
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
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService("layout_inflater");
        View popupView = inflaterDl.inflate(R.layout.layout_loans_fill_info_dialog, null);
        dialogRoot = (RelativeLayout) popupView.findViewById(R.id.rl_all_layout);
        dialogRoot.setOnClickListener(clickListener);
        dialogContent = (LinearLayout) popupView.findViewById(R.id.ll_layout);
        dialogContent.setOnClickListener(clickListener);
        dialogListView = (ListView) popupView.findViewById(R.id.lv_listView);
        showPopup(popupView);
    }

    /**
     * Runs only when some view has focus and a window token. The keyboard is hidden and both input
     * fields become unfocusable until focusField re-enables them, then the bank lookup is sent.
     */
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
        // Example: 5 items wrap their content, while 12 items get a fixed 310 dp converted to
        // pixels. 20 dp side margins apply in both cases.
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
        applyId = BindBankCardEmptyFragment.applyId;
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
        // The cast requires the host to be a BaseActivity.
        inputMethodManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        ((BaseActivity) getActivity()).addTouchListener(activityListener);//给activity的触摸事件增加监听
        cardNumberField = (EditTextField) rootView.findViewById(R.id.etf_bank_card_number);
        cardNumberField.setOnClickListener(clickListener);
        cardNumberField.setOnFocusChangeListener(cardNumberFocusListener);
        cardNumberField.addTextChangedListener(cardNumberWatcher);
        // Two watchers are attached: cardNumberWatcher clears the bank on short input, and
        // BindBankCardNumberWatcher is added after it.
        cardNumberField.addTextChangedListener(new BindBankCardNumberWatcher(this));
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
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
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
                // The dictionary request is sent only on first creation, together with inflation.
                // isAdded is true at this point, so sendRequest does not skip it.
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
