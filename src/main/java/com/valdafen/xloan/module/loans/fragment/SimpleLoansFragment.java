/*
 * Runs a loan application form. On the first view creation it reads the amount and period from the
 * launching intent, wires the form views and requests the form directories, using a version taken
 * from cached or bundled JSON. An option row opens a full-screen popup through showDialogView, and
 * one show*Dialog method then fills its list from the matching list in fillInfo. The static
 * provinceIndex and cityIndex choose whose cities and areas are listed. validateForm checks the
 * fields in order and builds commitBean, loadFillInfo(commitType) sends it, and exitPage opens the
 * success screen.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.DeviceUtil;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.utils.JsonUtils;
import cn.com.taldelio.util.DensityUtil;
import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansFillInfoAreaListBean;
import com.valdafen.xloan.bean.LoansFillInfoCityListBean;
import com.valdafen.xloan.bean.LoansFillInfoListBean;
import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;
import com.valdafen.xloan.bean.LoansFillInfoProvinceListBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.bean.LoansSimpleLoansCommitBean;
import com.valdafen.xloan.module.loans.adapter.LoansOptionAdapter;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseActivity;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.widget.EditTextField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 简单贷
 */
public class SimpleLoansFragment extends BaseFragment {

    private static final String TAG = SimpleLoansFragment.class.getSimpleName();
    /**
     * Holds the parsed form directories: option lists, provinces and version. It starts as an
     * empty bean and is replaced by readVersion and loadFillInfoData. It can become null when
     * parsed JSON has no body, and loadFillInfo recreates it before sending.
     */
    LoansFillInfoListBean fillInfo = new LoansFillInfoListBean();
    //省市
    static int provinceIndex;
    static int cityIndex;
    private ScrollView scrollView;
    private EditTextField nameField;
    private String name;//姓名
    private RadioGroup genderGroup;
    private RadioButton manRadio;
    private RadioButton womanRadio;

    private String[] marriageArray;
    String marriageLabel;
    /**
     * This class never assigns marriageStatus, degree, incomeRange, financialSituation, province,
     * city or area. validateForm copies them into commitBean, while it checks the tv* view texts.
     */
    String marriageStatus;
    private LinearLayout llMarriage;
    TextView tvMarriage;
    private String marriageText;

    private String[] degreeArray;
    String degreeLabel;
    String degree;
    private LinearLayout llEducation;
    TextView tvEducation;
    private String educationText;

    private String[] incomeArray;
    String incomeLabel;
    String incomeRange;
    private LinearLayout llIncome;
    TextView tvIncome;
    private String incomeText;

    private String[] financialArray;
    String financialLabel;
    String financialSituation;
    private LinearLayout llMoney;
    TextView tvMoney;
    private String moneyText;

    private String[] provinceArray;
    String provinceLabel;
    String province;
    private LinearLayout llState;
    TextView tvState;
    private String stateText;

    private String[] cityArray;
    String cityLabel;
    String city;
    private LinearLayout llCity;
    TextView tvCity;
    private String cityText;

    private String[] areaArray;
    String areaLabel;
    String area;
    private LinearLayout llArea;
    TextView tvArea;
    private String areaText;

    private EditTextField addressField;
    private String addressText;

    private TextView tvCommit;

    InputMethodManager inputMethodManager;

    /**
     * Read from the launching intent in initArgs. When it is absent, applyAmount and applyPeriod
     * stay null and are committed as null.
     */
    private LoansSaveReserveBean saveReserveBean;
    private String applyAmount;
    private String applyPeriod;

    private LoansSimpleLoansCommitBean commitBean = new LoansSimpleLoansCommitBean();

    /**
     * Registered on the host BaseActivity in initViews.
     */
    private BaseActivity.TouchListener activityCallback = new SimpleLoansTouchListener(this);

    TitleBar.OnTitleItemActionListener titleListener = new SimpleLoansTitleBarListener(this);

    int loadCount = 0;

    Activity activity;
    private PopupWindow popupWindow;
    private RelativeLayout allLayout;
    private LinearLayout dialogLayout;
    private ListView optionList;

    private RadioGroup.OnCheckedChangeListener genderChangeListener = new GenderRadioListener(this);

    /**
     * 事件监听
     */
    private ViewClickListener clickListener = new ApplyFormClickListener(this);
    /**
     * Request kinds for loadFillInfo: 0 fetches the form directories and 1 submits commitBean.
     * Because they are compile-time constants, the switch can use them as case labels.
     */
    private final int fillInfoType = 0;
    private final int commitType = 1;

    /**
     * Each callback is passed to LoanRequestSender with its matching request in loadFillInfo.
     */
    private HandlerCallback fillInfoCallback = new LoansFillInfoCallback(this);

    private HandlerCallback commitCallback = new SimpleLoansCallback(this);

    //列表
    private List<String> marriageOptions = new ArrayList<>();
    /**
     * Each time a dialog is built, these lists are replaced with fixed-size views over the label
     * arrays.
     */
    List<String> degreeOptions = new ArrayList<>();
    List<String> incomeOptions = new ArrayList<>();
    List<String> financialOptions = new ArrayList<>();
    List<String> provinceOptions = new ArrayList<>();
    List<String> cityOptions = new ArrayList<>();
    List<String> areaOptions = new ArrayList<>();
    /**
     * Copied from fillInfo in loadFillInfo just before the directory request is sent.
     */
    String version;


    /**
     * Must run before initViews and loadFillInfo, because both use the activity and context set
     * here. It also resets the shared static indices, so a new form starts from the first province
     * and the first city.
     */
    private void initArgs() {
        activity = getActivity();
        context = getActivity().getBaseContext();

        provinceIndex = 0;
        cityIndex = 0;

        saveReserveBean = (LoansSaveReserveBean) activity.getIntent().getSerializableExtra("LoansSaveReserveBean");

        if (saveReserveBean != null) {
            applyAmount = saveReserveBean.getApplyAmount();
            applyPeriod = saveReserveBean.getApplyPeriod();
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {

        // All seven option rows and the commit button share the single clickListener. The name and
        // address fields are only read during validation.
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "", -1);
        titleBar.setOnTitleItemActionListener(titleListener);

        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
        // The touch-listener registration that follows casts the host to BaseActivity, so this
        // fragment needs a BaseActivity host.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ((BaseActivity) getActivity()).addTouchListener(activityCallback);

        nameField = (EditTextField) rootView.findViewById(R.id.etf_name);// 姓名

        genderGroup = (RadioGroup) rootView.findViewById(R.id.rg_sex);

        manRadio = (RadioButton) rootView.findViewById(R.id.rb_man);

        womanRadio = (RadioButton) rootView.findViewById(R.id.rb_woman);

        genderGroup.setOnCheckedChangeListener(genderChangeListener);

        llMarriage = (LinearLayout) rootView.findViewById(R.id.ll_marriage);
        llMarriage.setOnClickListener(clickListener);
        tvMarriage = (TextView) rootView.findViewById(R.id.tv_marriage);//婚姻状况

        llEducation = (LinearLayout) rootView.findViewById(R.id.ll_education);
        llEducation.setOnClickListener(clickListener);
        tvEducation = (TextView) rootView.findViewById(R.id.tv_education);//教育程度

        llIncome = (LinearLayout) rootView.findViewById(R.id.ll_income);
        llIncome.setOnClickListener(clickListener);
        tvIncome = (TextView) rootView.findViewById(R.id.tv_income);//月收入

        llMoney = (LinearLayout) rootView.findViewById(R.id.ll_money);
        llMoney.setOnClickListener(clickListener);
        tvMoney = (TextView) rootView.findViewById(R.id.tv_money);//财务状况

        llState = (LinearLayout) rootView.findViewById(R.id.ll_state);
        llState.setOnClickListener(clickListener);
        tvState = (TextView) rootView.findViewById(R.id.tv_state);//所在省

        llCity = (LinearLayout) rootView.findViewById(R.id.ll_city);
        llCity.setOnClickListener(clickListener);
        tvCity = (TextView) rootView.findViewById(R.id.tv_city);//所在市

        llArea = (LinearLayout) rootView.findViewById(R.id.ll_area);
        llArea.setOnClickListener(clickListener);
        tvArea = (TextView) rootView.findViewById(R.id.tv_area);//所在县

        addressField = (EditTextField) rootView.findViewById(R.id.etf_addr);//街道地址

        tvCommit = (TextView) rootView.findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(clickListener);

    }

    /**
     * 加载本地数据
     */
    final void loadFillInfoData() {
        // Prefers the JSON cached in preferences and reads the bundled asset only when nothing is
        // cached.
        String json = PrefsUtil.getString("xloans_fillinfo");
        if (TextUtils.isEmpty(json)) {
            json = DeviceUtil.readAsset(context, "xloans_fillinfo.json");
        }

        // When fromJson returns null, the method ends with no message and leaves fillInfo as it
        // was.
        BaseBean<LoansFillInfoListBean> baseBean = JsonUtils.fromJson(json, LoansFillInfoListBean.class);

        if (baseBean != null) {
            fillInfo = null;
            fillInfo = baseBean.getBody();
            if (fillInfo != null) {
                // The JSON that parsed with a body is cached, so later loads and readVersion read
                // it from preferences first.
                PrefsUtil.put("xloans_fillinfo", json);
                onFillInfoLoaded();
            } else {
                // A bean without a body triggers a retry from the bundled asset that ignores the
                // cache. On success the asset JSON overwrites the cached JSON; on failure the
                // cont_fall string is shown.
                json = DeviceUtil.readAsset(context, "xloans_fillinfo.json");

                BaseBean<LoansFillInfoListBean> baseBean2 = JsonUtils.fromJson(json, LoansFillInfoListBean.class);
                if (baseBean2 != null) {
                    fillInfo = baseBean2.getBody();
                    if (fillInfo != null) {
                        PrefsUtil.put("xloans_fillinfo", json);
                        onFillInfoLoaded();
                    } else {
                        ProgressToast.showText(getResources().getString(R.string.cont_fall));
                    }
                } else {
                    ProgressToast.showText(getResources().getString(R.string.cont_fall));
                }
            }
        }
    }

    /**
     * 读取版本信息
     */
    private String readVersion() {

        // Parses the same cached-or-bundled JSON as loadFillInfoData. As a side effect it replaces
        // fillInfo with the parsed body, which may be null.
        String json = PrefsUtil.getString("xloans_fillinfo");

        if (TextUtils.isEmpty(json)) {
            json = DeviceUtil.readAsset(context, "xloans_fillinfo.json");
        }

        BaseBean<LoansFillInfoListBean> baseBean = JsonUtils.fromJson(json, LoansFillInfoListBean.class);

        if (baseBean != null) {
            fillInfo = baseBean.getBody();
            if (fillInfo != null) {
                return fillInfo.getVersion();
            } else {
                ProgressToast.showText(getResources().getString(R.string.cont_fall));
            }
        }
        // An empty result means no version could be read; loadFillInfo then sets version 1.0
        // instead.
        return "";
    }


    /**
     * 加载表单信息成功
     */
    final void onFillInfoLoaded() {

    }

    /**
     * 退出表单页面
     */
    final void exitPage() {

        // Opens the success screen, then finishes the host activity so the form is not left behind
        // it.
        ActivityNavigator.startSimpleLoansSuccess(activity);
        activity.finish();
    }

    /**
     * 校验表单提交信息，true为校验失败
     */
    final boolean validateForm() {

        // Returns true on the first failing check after showing its message, so a caller should
        // submit only on false. The checks run in order: name, marriage, education, income,
        // finance, province, city, area, address.
        name = nameField.getText().toString().trim();//姓名

        marriageText = tvMarriage.getText().toString().trim();//婚姻状况

        educationText = tvEducation.getText().toString().trim();//教育程度

        incomeText = tvIncome.getText().toString().trim();//月收入

        moneyText = tvMoney.getText().toString().trim();//财务状况

        if (TextUtils.isEmpty(name)) {
            ProgressToast.showText("请输入姓名");
            return true;
        }

        if (TextUtils.isEmpty(marriageText)) {
            ProgressToast.showText("请选择婚姻状况");
            return true;
        }

        if (TextUtils.isEmpty(educationText)) {
            ProgressToast.showText("请选择最高学历");
            return true;
        }

        if (TextUtils.isEmpty(incomeText)) {
            ProgressToast.showText("请选择月收入范围");
            return true;
        }

        if (TextUtils.isEmpty(moneyText)) {
            ProgressToast.showText("请选择财力状况");
            return true;
        }

        // The location texts are read only after the first five checks pass.
        stateText = tvState.getText().toString().trim();//所在省

        cityText = tvCity.getText().toString().trim();//所在市

        areaText = tvArea.getText().toString().trim();//所在县

        addressText = addressField.getText().toString().trim();//街道地址

        if (TextUtils.isEmpty(stateText)) {
            ProgressToast.showText("请选择省份");
            return true;
        }

        if (TextUtils.isEmpty(cityText)) {
            ProgressToast.showText("请选择城市");
            return true;
        }

        if (TextUtils.isEmpty(areaText)) {
            ProgressToast.showText("请选择区");
            return true;
        }

        if (TextUtils.isEmpty(addressText)) {
            ProgressToast.showText("请选择地址");
            return true;
        }

        // A new bean is built for each successful validation, so no value from an earlier attempt
        // survives.
        commitBean = new LoansSimpleLoansCommitBean();

        // Gender stays an empty string when neither radio button is checked, because no check
        // requires it.
        String gender = "";
        if (manRadio.isChecked()) {//性别
            gender = "男";
        } else if (womanRadio.isChecked()) {
            gender = "女";
        }
        commitBean.setApplyAmount(applyAmount);
        commitBean.setApplyPeriod(applyPeriod);
        commitBean.setRealname(name);
        commitBean.setGender(gender);
        // The request carries the province, city, area and selection fields, not the display texts
        // validated above.
        commitBean.setProvince(province);
        commitBean.setCity(city);
        commitBean.setArea(area);
        commitBean.setDetailAddress(addressText);
        commitBean.setMarriageState(marriageStatus);
        commitBean.setDegree(degree);
        commitBean.setIncomeRange(incomeRange);
        commitBean.setFinancialSituation(financialSituation);

        return false;
    }

    /**
     * 自定义popupwindow
     */
    final void showDialogView() {

        // Must run before any show*Dialog or dismissDialog call, because it creates the
        // dialogLayout, optionList and popupWindow they use. The popup is shown before any adapter
        // is set, and the following show*Dialog call fills it.
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View myView = mLayoutInflater.inflate(R.layout.layout_loans_fill_info_dialog, null);

        allLayout = (RelativeLayout) myView.findViewById(R.id.rl_all_layout);
        // Clicks on the backdrop and on the dialog body both go to clickListener.
        allLayout.setOnClickListener(clickListener);

        dialogLayout = (LinearLayout) myView.findViewById(R.id.ll_layout);
        dialogLayout.setOnClickListener(clickListener);

        optionList = (ListView) myView.findViewById(R.id.lv_listView);

        showPopup(myView);
    }

    /**
     * 设置界面高度
     */
    private void setDialogHeight(int size) {

        // Seven or more options get a fixed height of 310dp, and fewer options wrap their content.
        // For example, 5 options wrap and 12 options are held to 310dp. In both cases 20dp margins
        // are set on the left and right.
        int height = 0;

        if (size >= 7) {
            height = DensityUtil.dip2px(context, 310.0F);
        } else {
            height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);

        int leftMargin = DensityUtil.dip2px(context, 20.0F);

        params.setMargins(leftMargin, 0, leftMargin, 0);

        dialogLayout.setLayoutParams(params);
    }

    /**
     * 设置窗口透明度
     */
    private void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not only the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;

        activity.getWindow().setAttributes(lp);
    }

    /**
     * 弹框的消失事件
     */
    private class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Restores full opacity when the popup closes.
            setWindowAlpha(1f);
        }
    }

    /**
     * 显示弹窗
     */
    private void showPopup(View contentView) {
        //显示弹窗
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // The popup fills the screen and takes focus. Outside-touch dismissal is off, so taps
        // outside the dialog body land on allLayout and its click listener.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Alpha is set to 1 here and again on dismiss, so the window behind the popup is not
        // dimmed.
        setWindowAlpha(1f);
        popupWindow.setOnDismissListener(new PopupDismissListener());
    }

    /**
     * 显示婚姻信息的dialog
     */
    final void showMarriageDialog() {

        // Requires showDialogView to have run. A null or empty list returns without touching
        // optionList. Labels are built from each bean's getMsg in list order, so row i matches
        // bean i, and the bean list goes to ProvinceItemClickListener along with this fragment.
        List<LoansFillInfoListInfoBean> marriageStatusList = fillInfo.getMarriageStatusList();

        if (marriageStatusList == null || marriageStatusList.size() <= 0) {
            return;
        }

        marriageArray = new String[marriageStatusList.size()];
        for (int i = 0; i < marriageStatusList.size(); i++) {
            marriageArray[i] = marriageStatusList.get(i).getMsg();
        }

        marriageOptions = Arrays.asList(marriageArray);
        if (marriageOptions.size() > 0) {

            setDialogHeight(marriageOptions.size());

            LoansOptionAdapter optionAdapter = new LoansOptionAdapter(activity, marriageOptions);

            optionList.setAdapter(optionAdapter);

            optionList.setOnItemClickListener(new ProvinceItemClickListener(this, marriageStatusList));

        }
    }

    /**
     * 显示学历信息的dialog
     */
    final void showDegreeDialog() {

        // Follows the same pattern as showMarriageDialog over degreeList, and hands the list to
        // CityItemClickListener.
        List<LoansFillInfoListInfoBean> degreeList = fillInfo.getDegreeList();

        if (degreeList == null || degreeList.size() <= 0) {
            return;
        }

        degreeArray = new String[degreeList.size()];
        for (int i = 0; i < degreeList.size(); i++) {
            degreeArray[i] = degreeList.get(i).getMsg();
        }

        degreeOptions = Arrays.asList(degreeArray);
        if (degreeOptions.size() > 0) {

            setDialogHeight(degreeOptions.size());

            LoansOptionAdapter optionAdapter = new LoansOptionAdapter(activity, degreeOptions);

            optionList.setAdapter(optionAdapter);

            optionList.setOnItemClickListener(new CityItemClickListener(this, degreeList));
        }
    }

    /**
     * 显示月收入的dialog
     */
    final void showIncomeDialog() {

        // Follows the same pattern over incomeList, and hands the list to AreaItemClickListener.
        List<LoansFillInfoListInfoBean> incomeList = fillInfo.getIncomeList();

        if (incomeList == null || incomeList.size() <= 0) {
            return;
        }

        incomeArray = new String[incomeList.size()];
        for (int i = 0; i < incomeList.size(); i++) {
            incomeArray[i] = incomeList.get(i).getMsg();
        }

        incomeOptions = Arrays.asList(incomeArray);
        if (incomeOptions.size() > 0) {

            setDialogHeight(incomeOptions.size());

            LoansOptionAdapter optionAdapter = new LoansOptionAdapter(activity, incomeOptions);

            optionList.setAdapter(optionAdapter);

            optionList.setOnItemClickListener(new AreaItemClickListener(this, incomeList));
        }
    }

    /**
     * 显示财务信息的dialog
     */
    final void showFinancialDialog() {

        // Follows the same pattern over financialSituationList, and hands the list to
        // SimpleLoansItemClickListener.
        List<LoansFillInfoListInfoBean> financialSituationList = fillInfo.getFinancialSituationList();

        if (financialSituationList == null || financialSituationList.size() <= 0) {
            return;
        }

        financialArray = new String[financialSituationList.size()];
        for (int i = 0; i < financialSituationList.size(); i++) {
            financialArray[i] = financialSituationList.get(i).getMsg();
        }

        financialOptions = Arrays.asList(financialArray);
        if (financialOptions.size() > 0) {

            setDialogHeight(financialOptions.size());

            LoansOptionAdapter optionAdapter = new LoansOptionAdapter(activity, financialOptions);

            optionList.setAdapter(optionAdapter);

            optionList.setOnItemClickListener(new SimpleLoansItemClickListener(this, financialSituationList));
        }
    }

    /**
     * 显示省的dialog
     */
    final void showProvinceDialog() {

        // Lists province names in list order and hands provinceList to
        // SimpleLoansProvinceClickListener.
        List<LoansFillInfoProvinceListBean> provinceList = fillInfo.getProvinceList();
        if (provinceList == null || provinceList.size() <= 0) {
            return;
        }

        provinceArray = new String[provinceList.size()];

        for (int i = 0; i < provinceList.size(); i++) {
            provinceArray[i] = provinceList.get(i).getProvinceName();
        }

        provinceOptions = Arrays.asList(provinceArray);
        if (provinceOptions.size() > 0) {

            setDialogHeight(provinceOptions.size());

            LoansOptionAdapter optionAdapter = new LoansOptionAdapter(activity, provinceOptions);

            optionList.setAdapter(optionAdapter);

            optionList.setOnItemClickListener(new SimpleLoansProvinceClickListener(this, provinceList));
        }
    }

    /**
     * 显示市的dialog
     */
    final void showCityDialog() {

        // Requires a non-empty province list with provinceIndex inside it, or get throws. For
        // example, provinceIndex 2 lists the cities of the third province.
        List<LoansFillInfoCityListBean> cityList = fillInfo.getProvinceList().get(provinceIndex).getCityList();

        if (cityList == null || cityList.size() <= 0) {
            return;
        }

        cityArray = new String[cityList.size()];

        for (int i = 0; i < cityList.size(); i++) {
            cityArray[i] = cityList.get(i).getCityName();
        }

        cityOptions = Arrays.asList(cityArray);
        if (cityOptions.size() > 0) {

            setDialogHeight(cityOptions.size());

            LoansOptionAdapter optionAdapter = new LoansOptionAdapter(activity, cityOptions);

            optionList.setAdapter(optionAdapter);

            optionList.setOnItemClickListener(new SimpleLoansCityClickListener(this, cityList));
        }
    }

    /**
     * 显示县的dialog
     */
    final void showAreaDialog() {

        // Indexes provinces by provinceIndex and then cities by cityIndex, and both must be in
        // range. For example, 0 and 3 list the areas of the fourth city of the first province.
        List<LoansFillInfoAreaListBean> areaList = fillInfo.getProvinceList().get(provinceIndex).getCityList().get(cityIndex).getAreaList();

        if (areaList == null || areaList.size() <= 0) {
            return;
        }

        areaArray = new String[areaList.size()];

        for (int i = 0; i < areaList.size(); i++) {
            areaArray[i] = areaList.get(i).getAreaName();
        }

        areaOptions = Arrays.asList(areaArray);
        if (areaOptions.size() > 0) {

            setDialogHeight(areaOptions.size());

            LoansOptionAdapter optionAdapter = new LoansOptionAdapter(activity, areaOptions);

            optionList.setAdapter(optionAdapter);

            optionList.setOnItemClickListener(new SimpleLoansAreaClickListener(this, areaList));
        }
    }

    /**
     * 取消dialog
     */
    final void dismissDialog() {
        // Requires showDialogView to have created popupWindow; until then popupWindow is null.
        popupWindow.dismiss();
    }


    /**
     * 请求表单信息或提交表单
     */
    final void loadFillInfo(int type) {

        // Returns when the fragment is not added, before any loading state is shown.
        if (!isAdded()) return;

        showLoading();

        switch (type) {
            case fillInfoType:
                // readVersion also reloads fillInfo. If it yields no version, fillInfo (recreated
                // when null) gets 1.0, so this request always carries a non-empty version. For
                // example, cached JSON with version 2 sends 2 together with the cached lists.
                if (TextUtils.isEmpty(readVersion())) {
                    if (fillInfo == null) {
                        fillInfo = new LoansFillInfoListBean();
                    }
                    fillInfo.setVersion("1.0");
                }
                version = fillInfo.getVersion();
                // The whole fillInfo bean is passed, not only the version.
                LoanRequestSender.getLoanMaterialDirectories(activity, fillInfo, fillInfoCallback);
                break;
            case commitType:
                // Sends whatever bean the last successful validateForm built. Before any
                // validation it is the empty bean from the field initializer.
                LoanRequestSender.commitSimpleLoans(activity, commitBean, commitCallback);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null container returns null without building anything. The view is inflated and the
        // form set up only once; later calls reuse rootView and skip the directory request.
        View v = null;
        if (container != null) {
            if (rootView == null) {
                initArgs();
                rootView = (ViewGroup) inflater.inflate(
                        R.layout.fragment_simple_loans, null);
                initViews();

                // Leaves the initial bean with an empty version, which readVersion overwrites or
                // loadFillInfo sets to 1.0.
                fillInfo.setVersion("");

                //加载数据
                loadFillInfo(fillInfoType);
            }

            // The base class receives rootView as its container, and its result is returned.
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
