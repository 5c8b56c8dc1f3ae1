/*
 * Drives a four-section loan application form (personal basics, address, work, contact) that shows
 * one section at a time under a highlighted step header. On first view creation it reads a
 * LoansSaveReserveBean from the host activity's intent and binds every step's views to one shared
 * click listener. It then shows step one and requests the option directory, whose cached or
 * bundled JSON becomes fillInfoList. The show*Options methods turn the fillInfoList lists into
 * rows of a popup ListView, which showPickerDialog must create first. Each validate method reads
 * the visible fields and either toasts the first empty one or replaces commitBean with one typed
 * section; sendRequest(1) submits that bean, and handleCommitType uses its type to advance the
 * form. The basicInfoDone, addressDone and workInfoDone flags are shared by applyMaterialStatus,
 * handleCommitType and the deselect helpers, and they decide which step headers get restyled.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.valdafen.xloan.bean.LoansFillInfoAddressBean;
import com.valdafen.xloan.bean.LoansFillInfoAreaListBean;
import com.valdafen.xloan.bean.LoansFillInfoBasicInfoBean;
import com.valdafen.xloan.bean.LoansFillInfoCityListBean;
import com.valdafen.xloan.bean.LoansFillInfoCommitBean;
import com.valdafen.xloan.bean.LoansFillInfoContactInfoBean;
import com.valdafen.xloan.bean.LoansFillInfoListBean;
import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;
import com.valdafen.xloan.bean.LoansFillInfoProvinceListBean;
import com.valdafen.xloan.bean.LoansFillInfoWorkInfoBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.loans.adapter.LoansOptionAdapter;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseActivity;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.widget.EditTextField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loan Fill Information Fragment
 *
 */
public class LoansFillInfoFragment extends BaseFragment {

    private static final String TAG = LoansFillInfoFragment.class.getSimpleName();

    ScrollView scrollView;

    /**
     * Captured in initFromIntent. It supplies the intent bean and the window whose alpha the
     * picker sets, and it is finished once the contact section has been handled.
     */
    Activity hostActivity;

    // 贷款类型
    String loansType;

    // 四个步骤项对应的布局
    private LinearLayout stepLayout1;
    private LinearLayout stepLayout2;
    private LinearLayout stepLayout3;
    private LinearLayout stepLayout4;

    // 步骤1：个人基本信息，布局内控件
    private ImageView stepIcon1;
    private ImageView stepBadge1;
    private TextView stepLabel1;
    private ImageView stepMark1;
    private ImageView stepBar1;

    private LinearLayout userInfoLayout;
    private LinearLayout marriageLayout;
    TextView marriageText;
    private LinearLayout educationLayout;
    TextView educationText;
    private LinearLayout incomeLayout;
    TextView incomeText;
    private LinearLayout moneyLayout;
    TextView moneyText;
    TextView saveButton1;

    // 步骤2：地址信息，布局内控件
    private ImageView stepIcon2;
    private ImageView stepBadge2;
    private TextView stepLabel2;
    private ImageView stepMark2;
    private ImageView stepBar2;

    private LinearLayout addressLayout;
    private LinearLayout stateLayout;
    TextView stateText;
    private LinearLayout cityLayout;
    TextView cityText;
    private LinearLayout areaLayout;
    TextView areaText;
    private EditTextField addressField;
    private TextView saveButton2;

    // 步骤3：工作信息，布局内控件
    private ImageView stepIcon3;
    private ImageView stepBadge3;
    private TextView stepLabel3;
    private ImageView stepMark3;
    private ImageView stepBar3;

    private LinearLayout workInfoLayout;
    private LinearLayout companyIndustryLayout;
    TextView companyIndustryText;
    private EditTextField companyField;
    private LinearLayout companyNatureLayout;
    TextView companyNatureText;
    private EditTextField companyPhoneField;
    private LinearLayout workAgeLayout;
    TextView workAgeText;
    TextView saveButton3;

    // 步骤4：联系人信息，布局内控件
    private ImageView stepIcon4;
    private ImageView stepBadge4;
    private TextView stepLabel4;
    private ImageView stepMark4;
    private ImageView stepBar4;

    private LinearLayout linkmanLayout;
    private EditTextField linkmanNameField;
    private EditTextField linkmanNumberField;
    private LinearLayout relationLayout;
    private TextView relationText;
    private ImageView relationIcon;
    private TextView commitButton;

    // 拉取与提交的数据类
    LoansFillInfoListBean fillInfoList = new LoansFillInfoListBean();
    /**
     * Each validate method replaces this with a fresh bean holding exactly one section and its
     * type string. sendRequest(1) submits it, and handleCommitType later switches on the same
     * type.
     */
    private LoansFillInfoCommitBean commitBean = new LoansFillInfoCommitBean();

    /**
     * A single listener instance, built around this fragment, receives clicks from every step
     * header, section container, option row, save button and both picker container layouts.
     */
    private ViewClickListener clickListener = new FillInfoClickListener(this);

    // 个人基本信息if判断
    boolean basicInfoDone;

    // 地址信息if判断
    boolean addressDone;

    // 工作信息if判断
    boolean workInfoDone;

    // 联系人的if判断
    private boolean contactNameFilled, contactPhoneFilled, relationSelected;

    // 为true时联系人关系固定为配偶
    boolean relationLocked;

    boolean marriageSelected, educationSelected, incomeSelected, moneySelected;
    boolean stateSelected;
    boolean citySelected;
    boolean areaSelected;
    boolean addressFilled;
    boolean industrySelected;
    boolean companyNameFilled;
    boolean companyNatureSelected;
    boolean companyPhoneFilled;
    boolean workAgeSelected;

    InputMethodManager inputMethodManager;

    /**
     * Read from the intent in initFromIntent and may stay null. applyMaterialStatus dereferences
     * it down to the material status code, and the contact branch of handleCommitType hands it to
     * the next screen.
     */
    private LoansSaveReserveBean saveReserveBean;

    //--------------------个人基本信息--------------------
    private String marriageValue;
    private String educationValue;
    private String incomeValue;
    private String moneyValue;

    //--------------------地址信息-------------------------
    private String stateValue;
    private String cityValue;
    private String areaValue;
    private String detailAddressValue;

    //--------------------工作信息----------------------------
    private String companyIndustryValue;
    private String companyNameValue;
    private String companyNatureValue;
    private String companyPhoneValue;
    private String workAgeValue;

    //--------------------联系人信息--------------------------
    private String linkmanNameValue;
    private String linkmanNumberValue;
    private String relationValue;

    // 婚姻状况
    String marriageCode;
    /**
     * Sent as the basic-info marriage state. showStepFour also locks the contact relationship when
     * this equals MARRIED.
     */
    String marriageState;
    // 学历
    String degreeCode;
    String degree;
    // 月收入范围
    String incomeCode;
    String incomeRange;
    // 财力状况
    String financialCode;
    String financialSituation;

    // 省
    String provinceCode;
    String province;

    // 市
    String cityCode;
    String city;

    // 区
    String areaCode;
    String area;

    // 公司行业代码
    String industryCode;
    String industry;
    // 公司性质代码
    String companyTypeCode;
    String companyType;

    // 在本公司工作年限代码
    String workYearCode;
    String workYear;

    /**
     * Records the directory version that sendRequest(0) sent, taken from fillInfoList after the
     * cache lookup.
     */
    String versionTag;

    /**
     * 选项名称
     */
    private String[] marriageNames;
    /**
     * Display names are rebuilt from fillInfoList each time the matching picker opens. Their order
     * matches the bean list given to the item listener, so a clicked position maps to the same
     * bean.
     */
    private String[] degreeNames;
    private String[] incomeNames;
    private String[] financialNames;
    private String[] provinceNames;
    private String[] cityNames;
    private String[] areaNames;
    private String[] companyIndustryNames;
    private String[] companyTypeNames;
    private String[] workYearNames;
    private String[] relationshipNames;

    /**
     * 选项列表
     */
    private List<String> marriageOptions = new ArrayList<>();
    /**
     * Each picker opening replaces these with a fixed-size Arrays.asList view over the matching
     * names array, so the adapter and the array share one backing store.
     */
    List<String> degreeOptions = new ArrayList<>();
    List<String> incomeOptions = new ArrayList<>();
    List<String> financialOptions = new ArrayList<>();
    List<String> provinceOptions = new ArrayList<>();
    List<String> cityOptions = new ArrayList<>();
    List<String> areaOptions = new ArrayList<>();
    List<String> companyIndustryOptions = new ArrayList<>();
    List<String> companyTypeOptions = new ArrayList<>();
    List<String> workYearOptions = new ArrayList<>();
    List<String> relationshipOptions = new ArrayList<>();

    /**
     * 选中项索引
     */
    static int marriageIndex;
    /**
     * These are static, so they are shared by every instance and outlive any one fragment.
     * initFromIntent resets only the province, city and area indices to 0, and showCityOptions and
     * showAreaOptions use those three to walk down the province tree.
     */
    static int degreeIndex;
    static int incomeIndex;
    static int financialIndex;
    static int provinceIndex = 0;
    static int cityIndex = 0;
    static int areaIndex = 0;
    static int industryIndex;
    static int companyTypeIndex;
    static int workYearIndex;
    static int relationshipIndex;

    // 联系人关系名称和代码
    private String relationshipLabel = "";
    /**
     * The label is what relationText shows. The code is what validateContactInfo puts in the
     * contact bean, so the two must be set together through setRelationship.
     */
    private String relationshipCode = "";

    // 请求类型
    private final int requestLoadInfo = 0;
    /**
     * Named request types that match the 0 and 1 cases of sendRequest.
     */
    private final int requestCommit = 1;

    /**
     * 请求回调
     */
    private HandlerCallback infoCallback = new FillInfoLoadCallback(this);
    /**
     * infoCallback goes with the directory request and commitCallback with the save request; both
     * are built around this fragment.
     */
    private HandlerCallback commitCallback = new FillInfoSaveCallback(this);

    // 选项弹窗
    private LinearLayout pickerContentLayout;
    private ListView pickerListView;
    /**
     * showPickerPopup creates a new one on every call, and dismissPickerDialog closes whichever
     * was opened last.
     */
    private PopupWindow pickerPopup;
    private RelativeLayout pickerRootLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle saveInstanceState) {
        // With no parent container there is nowhere to attach the form, so no view is created.
        if (container == null) {
            return null;
        }

        // rootView is kept across view recreations, so intent reading, view binding and the
        // directory request happen only on the first pass; later passes reuse the same tree and
        // state.
        if (rootView == null) {
            // Must run before initViews, because binding uses hostActivity for the input method
            // service and context for colours and drawables.
            initFromIntent();

            rootView = (ViewGroup) inflater.inflate(
                    R.layout.fragment_loans_fill_info, null);

            initViews();

            // The new tree is not yet attached to a window, so userInfoLayout.isShown() is false
            // and the guard in showStepOne lets the step-one styling run.
            showStepOne();

            // Seeds a default version on the initial bean. sendRequest(0) may then replace
            // fillInfoList entirely with the cached or bundled one.
            fillInfoList.setVersion("1.0");

            sendRequest(0);
        }

        // Hands the cached rootView to the base class in place of the original container.
        return super.onCreateView(inflater, rootView, saveInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tracking event is sent on every resume, tagged with the applyId stored in preferences,
        // not only on first creation.
        TrackEvent scratchEvent = new TrackEvent();
        scratchEvent.setPage("identifyDI");
        scratchEvent.setEvent("start");
        scratchEvent.setOperation("init");
        scratchEvent.setId(PrefsUtil.getString("applyId"));
        ReportManager.getInstance().uploadTrackEvent(getContext(), scratchEvent, LoansFillInfoFragment.class.getName(), new FillInfoCallback(this));
    }

    final void applyMaterialStatus() {
        // Requires saveReserveBean, its loans status and its material status to be non-null. A
        // code outside the six listed leaves the form on step one with all flags unchanged.
        String materialStatus = saveReserveBean.getLoansStatus().getMaterialStatus()
                .getCode();

        if ("FUND100220".equals(materialStatus)
                || "CREDIT100220".equals(materialStatus)) { // 个人、公司、联系

            deselectStepOne();
            showStepTwo();
            deselectStepThree();
            updateStepFourView();

            // The flag is set only after the view calls. deselectStepThree and updateStepFourView
            // above therefore saw the earlier flags; on a fresh load all three are false, so they
            // skip the header restyling and only hide their sections.
            basicInfoDone = true;

        } else if ("FUND100240".equals(materialStatus)
                || "CREDIT100240".equals(materialStatus)) { // 公司 、联系

            deselectStepOne();
            deselectStepTwo();
            showStepThree();
            updateStepFourView();

            // Only addressDone is set here; basicInfoDone keeps its earlier value. One true flag
            // is enough for the any-of-three checks in deselectStepTwo and deselectStepThree on
            // later calls.
            addressDone = true;

        } else if ("FUND100230".equals(materialStatus)
                || "CREDIT100230".equals(materialStatus)) { // 联系

            deselectStepOne();
            deselectStepTwo();
            deselectStepThree();
            showStepFour();

            // Only workInfoDone becomes true in this branch. The all-three check in
            // updateStepFourView stays false unless the other two flags were already set.
            workInfoDone = true;

        }
    }

    final void handleCommitType() {
        // Reads the type written by the last successful validate call, so the step it advances to
        // is the one just submitted. For example, type ADDRESS with loansType "0" logs click3_6,
        // shows step three and sets addressDone.
        switch (commitBean.getType()) {
            case "BASEINFO":
                // The event name depends on the loan flag: "0" picks the click3_ series and "1"
                // the click2_ series. An empty flag or any other value logs nothing, but the view
                // still advances.
                if (!TextUtils.isEmpty(loansType)) {
                    if ("0".equals(loansType)) {
                        UmengAnalytics.onEvent(context, "click3_5");
                    } else if ("1".equals(loansType)) {
                        UmengAnalytics.onEvent(context, "click2_5");
                    }
                }
                deselectStepOne();
                showStepTwo();
                deselectStepThree();
                updateStepFourView();

                // As in applyMaterialStatus, the flag is raised after the view helpers run, so
                // they judge by the flags from before this save.
                basicInfoDone = true;
                break;
            case "ADDRESS":
                if (!TextUtils.isEmpty(loansType)) {
                    if ("0".equals(loansType)) {
                        UmengAnalytics.onEvent(context, "click3_6");
                    } else if ("1".equals(loansType)) {
                        UmengAnalytics.onEvent(context, "click2_6");
                    }
                }
                deselectStepOne();
                deselectStepTwo();
                showStepThree();
                updateStepFourView();

                addressDone = true;
                break;
            case "WORKINFO":
                if (!TextUtils.isEmpty(loansType)) {
                    if ("0".equals(loansType)) {
                        UmengAnalytics.onEvent(context, "click3_7");
                    } else if ("1".equals(loansType)) {
                        UmengAnalytics.onEvent(context, "click2_7");
                    }
                }
                deselectStepOne();
                deselectStepTwo();
                deselectStepThree();
                showStepFour();

                workInfoDone = true;
                break;
            case "CONTACT":
                if (!TextUtils.isEmpty(loansType)) {
                    if ("0".equals(loansType)) {
                        UmengAnalytics.onEvent(context, "click3_8");
                    } else if ("1".equals(loansType)) {
                        UmengAnalytics.onEvent(context, "click2_8");
                    }
                }

                // After the last section is saved, the same reserve bean goes to the next screen
                // and the host is finished, so this form is not returned to.
                ActivityNavigator.startOrganizingData((Context) hostActivity,
                        saveReserveBean);
                hostActivity.finish();
                break;
        }
    }

    private void initViews() {
        // 标题栏等控件和事件绑定
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        // Adds the back item and the title text; their actions go to titleBarListener, declared at
        // the end of the class.
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "信息认证", -1);
        titleBar.setOnTitleItemActionListener(titleBarListener);

        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);

        // The host is cast to BaseActivity below to register activityListener, so this fragment
        // assumes its host is a BaseActivity.
        inputMethodManager = (InputMethodManager) hostActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        ((BaseActivity) getActivity())
                .addTouchListener(activityListener);

        // 步骤项布局和事件绑定
        bindStepOneViews();
        bindStepTwoViews();
        bindStepThreeViews();
        bindStepFourViews();
    }

    /**
     * 步骤一的控件绑定
     */
    private void bindStepOneViews() {
        // Each step header is clickable and carries five decoration views (icon, badge, label,
        // mark, bar) that the show and deselect helpers restyle together.
        stepLayout1 = (LinearLayout) rootView.findViewById(R.id.ll_desc_1);
        stepLayout1.setOnClickListener(clickListener);

        stepIcon1 = (ImageView) rootView.findViewById(R.id.iv_desc_11);
        stepBadge1 = (ImageView) rootView.findViewById(R.id.iv_desc_111);
        stepLabel1 = (TextView) rootView.findViewById(R.id.tv_desc_1111);
        stepMark1 = (ImageView) rootView.findViewById(R.id.iv_desc_11111);
        stepBar1 = (ImageView) rootView.findViewById(R.id.iv_desc_111111);

        userInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_user_info);
        userInfoLayout.setOnClickListener(clickListener);

        marriageLayout = (LinearLayout) rootView.findViewById(R.id.ll_marriage);
        marriageLayout.setOnClickListener(clickListener);
        marriageText = (TextView) rootView.findViewById(R.id.tv_marriage);

        educationLayout = (LinearLayout) rootView.findViewById(R.id.ll_education);
        educationLayout.setOnClickListener(clickListener);
        educationText = (TextView) rootView.findViewById(R.id.tv_education);

        incomeLayout = (LinearLayout) rootView.findViewById(R.id.ll_income);
        incomeLayout.setOnClickListener(clickListener);
        incomeText = (TextView) rootView.findViewById(R.id.tv_income);

        moneyLayout = (LinearLayout) rootView.findViewById(R.id.ll_money);
        moneyLayout.setOnClickListener(clickListener);
        moneyText = (TextView) rootView.findViewById(R.id.tv_money);

        saveButton1 = (TextView) rootView.findViewById(R.id.tv_save_1);
        // The save button starts enabled, so it can be pressed whatever the state of the per-field
        // flags.
        saveButton1.setEnabled(true);
        saveButton1.setOnClickListener(clickListener);
    }

    /**
     * 步骤二的控件绑定
     */
    private void bindStepTwoViews() {
        // The province, city and area rows open pickers through the shared listener; those three
        // levels are chosen in that order.
        stepLayout2 = (LinearLayout) rootView.findViewById(R.id.ll_desc_2);
        stepLayout2.setOnClickListener(clickListener);

        stepIcon2 = (ImageView) rootView.findViewById(R.id.iv_desc_22);
        stepBadge2 = (ImageView) rootView.findViewById(R.id.iv_desc_222);
        stepLabel2 = (TextView) rootView.findViewById(R.id.tv_desc_2222);
        stepMark2 = (ImageView) rootView.findViewById(R.id.iv_desc_22222);
        stepBar2 = (ImageView) rootView.findViewById(R.id.iv_desc_222222);

        addressLayout = (LinearLayout) rootView.findViewById(R.id.ll_addr);
        addressLayout.setOnClickListener(clickListener);

        stateLayout = (LinearLayout) rootView.findViewById(R.id.ll_state);
        stateLayout.setOnClickListener(clickListener);
        stateText = (TextView) rootView.findViewById(R.id.tv_state);

        cityLayout = (LinearLayout) rootView.findViewById(R.id.ll_city);
        cityLayout.setOnClickListener(clickListener);
        cityText = (TextView) rootView.findViewById(R.id.tv_city);

        areaLayout = (LinearLayout) rootView.findViewById(R.id.ll_area);
        areaLayout.setOnClickListener(clickListener);
        areaText = (TextView) rootView.findViewById(R.id.tv_area);

        // The detail address is free text with no click listener; validateAddressInfo reads its
        // text directly.
        addressField = (EditTextField) rootView.findViewById(R.id.etf_addr);

        saveButton2 = (TextView) rootView.findViewById(R.id.tv_save_2);
        saveButton2.setEnabled(true);
        saveButton2.setOnClickListener(clickListener);
    }

    /**
     * 步骤三的控件绑定
     */
    private void bindStepThreeViews() {
        // Industry, nature and work-age rows open pickers, while company name and phone are typed
        // into EditTextFields.
        stepLayout3 = (LinearLayout) rootView.findViewById(R.id.ll_desc_3);
        stepLayout3.setOnClickListener(clickListener);

        stepIcon3 = (ImageView) rootView.findViewById(R.id.iv_desc_33);
        stepBadge3 = (ImageView) rootView.findViewById(R.id.iv_desc_333);
        stepLabel3 = (TextView) rootView.findViewById(R.id.tv_desc_3333);
        stepMark3 = (ImageView) rootView.findViewById(R.id.iv_desc_33333);
        stepBar3 = (ImageView) rootView.findViewById(R.id.iv_desc_333333);

        workInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_work_info);
        workInfoLayout.setOnClickListener(clickListener);

        companyIndustryLayout = (LinearLayout) rootView.findViewById(R.id.ll_company_industry);
        companyIndustryLayout.setOnClickListener(clickListener);
        companyIndustryText = (TextView) rootView.findViewById(R.id.tv_company_industry);

        companyField = (EditTextField) rootView.findViewById(R.id.etf_company);

        companyNatureLayout = (LinearLayout) rootView.findViewById(R.id.ll_company_nature);
        companyNatureLayout.setOnClickListener(clickListener);
        companyNatureText = (TextView) rootView.findViewById(R.id.tv_company_nature);

        companyPhoneField = (EditTextField) rootView.findViewById(R.id.etf_company_phone);

        workAgeLayout = (LinearLayout) rootView.findViewById(R.id.ll_work_Age);
        workAgeLayout.setOnClickListener(clickListener);
        workAgeText = (TextView) rootView.findViewById(R.id.tv_work_Age);

        saveButton3 = (TextView) rootView.findViewById(R.id.tv_save_3);
        saveButton3.setEnabled(true);
        saveButton3.setOnClickListener(clickListener);
    }

    /**
     * 步骤四的控件绑定
     */
    private void bindStepFourViews() {
        stepLayout4 = (LinearLayout) rootView.findViewById(R.id.ll_desc_4);
        stepLayout4.setOnClickListener(clickListener);

        stepIcon4 = (ImageView) rootView.findViewById(R.id.iv_desc_44);
        stepBadge4 = (ImageView) rootView.findViewById(R.id.iv_desc_444);
        stepLabel4 = (TextView) rootView.findViewById(R.id.tv_desc_4444);
        stepMark4 = (ImageView) rootView.findViewById(R.id.iv_desc_44444);
        stepBar4 = (ImageView) rootView.findViewById(R.id.iv_desc_444444);

        // Unlike the other section containers, the contact container gets no click listener.
        linkmanLayout = (LinearLayout) rootView.findViewById(R.id.ll_linkman);

        linkmanNameField = (EditTextField) rootView.findViewById(R.id.etf_name);
        linkmanNumberField = (EditTextField) rootView.findViewById(R.id.etf_number);

        relationLayout = (LinearLayout) rootView.findViewById(R.id.ll_relation);
        // showStepFour may remove this listener again when the relationship is locked, and
        // restores it otherwise.
        relationLayout.setOnClickListener(clickListener);
        relationText = (TextView) rootView.findViewById(R.id.tv_relation);
        relationIcon = (ImageView) rootView.findViewById(R.id.iv_relation);

        // Starts enabled; setRelationship can later disable it when the relationship label is
        // emptied.
        commitButton = (TextView) rootView.findViewById(R.id.tv_commit);
        commitButton.setEnabled(true);
        commitButton.setOnClickListener(clickListener);
    }

    // 刷新
    private void postRefresh() {
        // new Handler() binds to the calling thread's looper, so callers must be on the main
        // thread. The scroll task runs as a later message instead of inside the caller.
        Handler scrollHandler = new Handler();
        scrollHandler.post(new ScrollToBottomTask(this));
    }

    // 显示步骤一的布局
    private void showStepOne() {
        // isShown is true only when the view and all its ancestors are visible and attached.
        // Calling this while the section is already on screen therefore changes nothing, and any
        // other state restyles header one and shows only the user info section.
        if (!userInfoLayout.isShown()) {

            stepLayout1.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info));
            stepIcon1.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info2));
            stepBadge1.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_blue));
            stepLabel1.setTextColor(context.getResources().getColor(
                    R.color.common_loans_info2));
            stepMark1.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_blue));
            stepBar1.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info2));

            userInfoLayout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);
            workInfoLayout.setVisibility(View.GONE);
            linkmanLayout.setVisibility(View.GONE);
        }
    }

    // 显示步骤二的布局
    private void showStepTwo() {
        // Same guard and pattern as showStepOne: highlight header two and show only the address
        // section.
        if (!addressLayout.isShown()) {

            stepLayout2.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info));
            stepIcon2.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info2));
            stepBadge2.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_blue));
            stepLabel2.setTextColor(context.getResources().getColor(
                    R.color.common_loans_info2));
            stepMark2.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_blue));
            stepBar2.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info2));

            userInfoLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            workInfoLayout.setVisibility(View.GONE);
            linkmanLayout.setVisibility(View.GONE);
        }
    }

    // 显示步骤三的布局
    private void showStepThree() {
        // Same guard and pattern for header three and the work section.
        if (!workInfoLayout.isShown()) {

            stepLayout3.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info));
            stepIcon3.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info2));
            stepBadge3.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_blue));
            stepLabel3.setTextColor(context.getResources().getColor(
                    R.color.common_loans_info2));
            stepMark3.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_blue));
            stepBar3.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info2));

            userInfoLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            workInfoLayout.setVisibility(View.VISIBLE);
            linkmanLayout.setVisibility(View.GONE);
        }
    }

    // 显示步骤四的布局
    private void showStepFour() {
        // Besides highlighting header four and showing only the contact section, this sets up the
        // relationship row. The scroll after the if runs on every call, even when the section was
        // already visible.
        if (!linkmanLayout.isShown()) {

            stepLayout4.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info));
            stepIcon4.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info2));
            stepBadge4.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_blue));
            stepLabel4.setTextColor(context.getResources().getColor(
                    R.color.common_loans_info2));
            stepMark4.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_blue));
            stepBar4.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info2));

            userInfoLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            workInfoLayout.setVisibility(View.GONE);
            linkmanLayout.setVisibility(View.VISIBLE);

            // When relationLocked is set or the chosen marriage state is MARRIED, the row loses
            // its click listener and arrow icon. setRelationship then fixes both label and code,
            // which also closes any open picker and may enable the commit button.
            if (relationLocked || "MARRIED".equals(marriageState)) {
                relationLayout.setOnClickListener(null);
                relationIcon.setVisibility(View.GONE);
                setRelationship("配偶","0301");
            } else {
                // For any other state the picker is reachable again, so a relationship locked
                // earlier can be changed after the marriage choice changes.
                relationLayout.setOnClickListener(clickListener);
                relationIcon.setVisibility(View.VISIBLE);
            }
        }

        // 下滑
        postRefresh();
    }


    // 切换个人基本资料输入项时取消之前的选择
    private void deselectStepOne() {
        // Unconditionally swaps header one to the inverse colours and white round drawables, and
        // hides the user info section.
        stepLayout1.setBackgroundColor(context.getResources()
                .getColor(R.color.common_loans_info2));
        stepIcon1.setBackgroundColor(context.getResources().getColor(
                R.color.common_loans_info));
        stepBadge1.setBackground(context.getResources().getDrawable(
                R.drawable.loans_solid_round_white));
        stepLabel1.setTextColor(context.getResources().getColor(
                R.color.common_loans_info));
        stepMark1.setBackground(context.getResources().getDrawable(
                R.drawable.loans_solid_round_white));
        stepBar1.setBackgroundColor(context.getResources().getColor(
                R.color.common_loans_info));

        userInfoLayout.setVisibility(View.GONE);
    }

    // 切换地址资料输入项时取消之前的选择
    private void deselectStepTwo() {
        // The header is restyled only when at least one of the three done flags is true. The
        // address section is hidden either way: on a fresh load the header keeps its current look
        // while the section disappears.
        if (basicInfoDone || addressDone || workInfoDone) {
            stepLayout2.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info2));
            stepIcon2.setBackgroundColor(context.getResources().getColor(
                    R.color.common_loans_info));
            stepBadge2.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_white));
            stepLabel2.setTextColor(context.getResources().getColor(
                    R.color.common_loans_info));
            stepMark2.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_white));
            stepBar2.setBackgroundColor(context.getResources().getColor(
                    R.color.common_loans_info));
        }

        addressLayout.setVisibility(View.GONE);
    }

    // 切换工作资料输入项时取消之前的选择
    private void deselectStepThree() {
        // Same rule as deselectStepTwo, applied to header three and the work section.
        if (basicInfoDone || addressDone || workInfoDone) {
            stepLayout3.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info2));
            stepIcon3.setBackgroundColor(context.getResources().getColor(
                    R.color.common_loans_info));
            stepBadge3.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_white));
            stepLabel3.setTextColor(context.getResources().getColor(
                    R.color.common_loans_info));
            stepMark3.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_white));
            stepBar3.setBackgroundColor(context.getResources().getColor(
                    R.color.common_loans_info));
        }

        workInfoLayout.setVisibility(View.GONE);
    }

    // 前三步都完成时取消步骤四的选中样式，并隐藏联系人布局
    private void updateStepFourView() {
        // Header four is restyled only when all three earlier sections are marked done. The
        // contact section is hidden and a scroll is posted in every case.
        if (basicInfoDone && addressDone && workInfoDone) {
            stepLayout4.setBackgroundColor(context.getResources()
                    .getColor(R.color.common_loans_info2));
            stepIcon4.setBackgroundColor(context.getResources().getColor(
                    R.color.common_loans_info));
            stepBadge4.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_white));
            stepLabel4.setTextColor(context.getResources().getColor(
                    R.color.common_loans_info));
            stepMark4.setBackground(context.getResources().getDrawable(
                    R.drawable.loans_solid_round_white));
            stepBar4.setBackgroundColor(context.getResources().getColor(
                    R.color.common_loans_info));
        }

        linkmanLayout.setVisibility(View.GONE);

        postRefresh();
    }

    /**
     * 初始化并读取Activity的Intent中的LoansSaveReserveBean
     */
    private void initFromIntent() {
        // context is taken from the activity's base context and is used for colours, drawables,
        // asset reads and the picker inflater.
        hostActivity = getActivity();
        context = getActivity().getBaseContext();

        // The static indices outlive earlier instances, so they are reset here. Otherwise
        // showCityOptions could index a province chosen on a previous visit.
        provinceIndex = 0;
        cityIndex = 0;
        areaIndex = 0;

        // Reads the bean under the "LoansSaveReserveBean" extra key. If it is absent, loansType
        // stays null and handleCommitType logs no analytics events.
        saveReserveBean = (LoansSaveReserveBean) hostActivity.getIntent().getSerializableExtra(
                "LoansSaveReserveBean");

        if (saveReserveBean != null) {
            loansType = saveReserveBean.getLoansFlag();
        }
    }

    /**
     * Lists of seven or more rows get a fixed 310dp height so the ListView scrolls; shorter lists
     * wrap their content. For example, 12 provinces give 310dp and 4 relationship options give
     * wrap_content. Requires pickerContentLayout from showPickerDialog.
     */
    private void setDialogHeight(int size) {
        int height;
        if (size >= 7) {
            //设置列表高度
            height = DensityUtil.dip2px(context, 310.0F);
        } else {
            height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        RelativeLayout.LayoutParams paramsReal = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        // Keeps a 20dp margin on each side while the width matches the parent.
        int marginLeftRight = DensityUtil.dip2px(context, 20.0F);
        paramsReal.setMargins(marginLeftRight, 0, marginLeftRight, 0);

        pickerContentLayout.setLayoutParams(paramsReal);
    }

    /**
     * 弹出选项列表
     */
    final void showPickerDialog() {
        // Inflates a new picker layout every time. It must be called before any show*Options
        // method, because those fill pickerListView and size pickerContentLayout taken from this
        // layout.
        View layout = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_loans_fill_info_dialog, null);

        pickerRootLayout = (RelativeLayout) layout.findViewById(R.id.rl_all_layout);
        // Both the full-screen root and the inner content layout go to the shared listener, which
        // lets it tell a tap outside the list from one inside it.
        pickerRootLayout.setOnClickListener(clickListener);

        pickerContentLayout = (LinearLayout) layout.findViewById(R.id.ll_layout);
        pickerContentLayout.setOnClickListener(clickListener);

        pickerListView = (ListView) layout.findViewById(R.id.lv_listView);

        showPickerPopup(layout);
    }

    /**
     * 婚姻状况
     */
    final void showMarriageOptions() {
        // With a null or empty list nothing is filled in, and the popup opened by showPickerDialog
        // stays empty. Otherwise the names come from getMsg in list order.
        List<LoansFillInfoListInfoBean> beanList = fillInfoList.getMarriageStatusList();
        if (beanList != null && beanList.size() > 0) {
            marriageNames = new String[beanList.size()];
            for (int i = 0; i < beanList.size(); i++) {
                marriageNames[i] = beanList.get(i).getMsg();// 每项内容
            }
            marriageOptions = Arrays.asList(marriageNames);

            if (marriageOptions.size() > 0) {
                // 按条目数设置列表高度
                setDialogHeight(marriageOptions.size());

                LoansOptionAdapter adapter = new LoansOptionAdapter(hostActivity,
                        marriageOptions);
                pickerListView.setAdapter(adapter);

                // 选择文本后事件
                pickerListView.setOnItemClickListener(new MessageItemClickListener(this, beanList));
            }
        }
    }

    /**
     * 最高学历状态
     */
    final void showDegreeOptions() {
        // Same flow as showMarriageOptions, over the degree list.
        List<LoansFillInfoListInfoBean> beanList = fillInfoList.getDegreeList();
        if (beanList != null && beanList.size() > 0) {
            degreeNames = new String[beanList.size()];
            for (int i = 0; i < beanList.size(); i++) {
                degreeNames[i] = beanList.get(i).getMsg();// 每项内容
            }
            degreeOptions = Arrays.asList(degreeNames);

            if (degreeOptions.size() > 0) {
                // 按条目数设置列表高度
                setDialogHeight(degreeOptions.size());

                LoansOptionAdapter adapter = new LoansOptionAdapter(hostActivity,
                        degreeOptions);
                pickerListView.setAdapter(adapter);

                // 选择文本后事件
                pickerListView.setOnItemClickListener(new CodeItemClickListener(this,beanList));
            }
        }
    }

    /**
     * 月收入范围
     */
    final void showIncomeOptions() {
        // Same flow over the income list, with its own item listener class.
        List<LoansFillInfoListInfoBean> beanList = fillInfoList.getIncomeList();
        if (beanList != null && beanList.size() > 0) {
            incomeNames = new String[beanList.size()];
            for (int i = 0; i < beanList.size(); i++) {
                incomeNames[i] = beanList.get(i).getMsg();// 每项内容
            }
            incomeOptions = Arrays.asList(incomeNames);

            if (incomeOptions.size() > 0) {
                // 按条目数设置列表高度
                setDialogHeight(incomeOptions.size());

                LoansOptionAdapter adapter = new LoansOptionAdapter(hostActivity,
                        incomeOptions);
                pickerListView.setAdapter(adapter);

                // 选择文本后事件
                pickerListView.setOnItemClickListener(new FillInfoTypeItemClickListener(this,beanList));
            }
        }
    }

    /**
     * 财力状况
     */
    final void showFinancialOptions() {
        // Same flow over the financial-situation list.
        List<LoansFillInfoListInfoBean> beanList = fillInfoList.getFinancialSituationList();
        if (beanList != null && beanList.size() > 0) {
            financialNames = new String[beanList.size()];
            for (int i = 0; i < beanList.size(); i++) {
                financialNames[i] = beanList.get(i).getMsg();// 每项内容
            }
            financialOptions = Arrays.asList(financialNames);

            if (financialOptions.size() > 0) {
                // 按条目数设置列表高度
                setDialogHeight(financialOptions.size());

                LoansOptionAdapter adapter = new LoansOptionAdapter(hostActivity,
                        financialOptions);
                pickerListView.setAdapter(adapter);

                // 选择文本后事件
                pickerListView.setOnItemClickListener(new FillInfoSecondItemClickListener(this,beanList));
            }
        }
    }

    /**
     * 省
     */
    final void showProvinceOptions() {
        // Province names come from getProvinceName. The listener gets the province beans, whose
        // nested city lists are read later through provinceIndex.
        List<LoansFillInfoProvinceListBean> beanList = fillInfoList.getProvinceList();
        if (beanList != null && beanList.size() > 0) {
            provinceNames = new String[beanList.size()];
            for (int i = 0; i < beanList.size(); i++) {
                provinceNames[i] = beanList.get(i).getProvinceName();// 每项内容
            }
            provinceOptions = Arrays.asList(provinceNames);

            if (provinceOptions.size() > 0) {
                // 按条目数设置列表高度
                setDialogHeight(provinceOptions.size());

                LoansOptionAdapter adapter = new LoansOptionAdapter(hostActivity,
                        provinceOptions);
                pickerListView.setAdapter(adapter);

                // 选择文本后事件
                pickerListView.setOnItemClickListener(new FillInfoProvinceItemClickListener(this,beanList));
            }
        }
    }

    /**
     * 市
     */
    final void showCityOptions() {
        List<LoansFillInfoProvinceListBean> pbeanList = fillInfoList.getProvinceList();
        // Indexes the province list with the static provinceIndex without checking it. The
        // province list must be non-null and the index in range, or get throws; for example,
        // provinceIndex 2 lists the third province's cities.
        List<LoansFillInfoCityListBean> beanList = pbeanList.get(provinceIndex).getCityList();

        if (beanList != null && beanList.size() > 0) {
            cityNames = new String[beanList.size()];
            for (int i = 0; i < beanList.size(); i++) {
                cityNames[i] = beanList.get(i).getCityName();// 每项内容
            }
            cityOptions = Arrays.asList(cityNames);

            if (cityOptions.size() > 0) {
                // 按条目数设置列表高度
                setDialogHeight(cityOptions.size());

                LoansOptionAdapter adapter = new LoansOptionAdapter(hostActivity,
                        cityOptions);
                pickerListView.setAdapter(adapter);

                // 选择文本后事件
                pickerListView.setOnItemClickListener(new FillInfoCityItemClickListener(this,beanList));
            }
        }
    }

    /**
     * 地区
     */
    final void showAreaOptions() {
        List<LoansFillInfoProvinceListBean> pbeanList = fillInfoList.getProvinceList();
        // Walks two levels with the static indices: the city list of province provinceIndex, then
        // the area list of city cityIndex. Both must be in range for the current tree.
        List<LoansFillInfoCityListBean> cbeanList = pbeanList.get(provinceIndex).getCityList();
        List<LoansFillInfoAreaListBean> beanList = cbeanList.get(cityIndex).getAreaList();

        if (beanList != null && beanList.size() > 0) {
            areaNames = new String[beanList.size()];
            for (int i = 0; i < beanList.size(); i++) {
                areaNames[i] = beanList.get(i).getAreaName();// 每项内容
            }
            areaOptions = Arrays.asList(areaNames);

            if (areaOptions.size() > 0) {
                // 按条目数设置列表高度
                setDialogHeight(areaOptions.size());

                LoansOptionAdapter adapter = new LoansOptionAdapter(hostActivity,
                        areaOptions);
                pickerListView.setAdapter(adapter);

                // 选择文本后事件
                pickerListView.setOnItemClickListener(new FillInfoAreaItemClickListener(this,beanList));
            }
        }
    }

    /**
     * 公司行业代码
     */
    final void showCompanyIndustryOptions() {
        // Same flow over the company industry list; the item listener receives those beans.
        List<LoansFillInfoListInfoBean> beanList = fillInfoList.getCompanyIndustryList();
        if (beanList != null && beanList.size() > 0) {
            companyIndustryNames = new String[beanList.size()];
            for (int i = 0; i < beanList.size(); i++) {
                companyIndustryNames[i] = beanList.get(i).getMsg();
            }
            companyIndustryOptions = Arrays.asList(companyIndustryNames);

            if (companyIndustryOptions.size() > 0) {
                // 按条目数设置列表高度
                setDialogHeight(companyIndustryOptions.size());

                LoansOptionAdapter adapter = new LoansOptionAdapter(hostActivity,
                        companyIndustryOptions);
                pickerListView.setAdapter(adapter);

                // 选择文本后事件
                pickerListView.setOnItemClickListener(new FillInfoIndustryItemClickListener(this,beanList));
            }
        }
    }

    /**
     * 公司性质
     */
    final void showCompanyTypeOptions() {
        // Same flow over the company type list.
        List<LoansFillInfoListInfoBean> beanList = fillInfoList.getCompanyTypeList();
        if (beanList != null && beanList.size() > 0) {
            companyTypeNames = new String[beanList.size()];
            for (int i = 0; i < beanList.size(); i++) {
                companyTypeNames[i] = beanList.get(i).getMsg();// 每项内容
            }
            companyTypeOptions = Arrays.asList(companyTypeNames);

            if (companyTypeOptions.size() > 0) {
                // 按条目数设置列表高度
                setDialogHeight(companyTypeOptions.size());

                LoansOptionAdapter adapter = new LoansOptionAdapter(hostActivity,
                        companyTypeOptions);
                pickerListView.setAdapter(adapter);

                // 选择文本后事件
                pickerListView.setOnItemClickListener(new FillInfoJobItemClickListener(this,beanList));
            }
        }
    }

    /**
     * 本公司工作年限
     */
    final void showWorkYearOptions() {
        // Same flow over the work-year list.
        List<LoansFillInfoListInfoBean> beanList = fillInfoList.getWorkYearList();
        if (beanList != null && beanList.size() > 0) {
            workYearNames = new String[beanList.size()];
            for (int i = 0; i < beanList.size(); i++) {
                workYearNames[i] = beanList.get(i).getMsg();
            }
            workYearOptions = Arrays.asList(workYearNames);

            if (workYearOptions.size() > 0) {
                // 按条目数设置列表高度
                setDialogHeight(workYearOptions.size());

                LoansOptionAdapter adapter = new LoansOptionAdapter(hostActivity,
                        workYearOptions);
                pickerListView.setAdapter(adapter);

                // 选择文本后事件
                pickerListView.setOnItemClickListener(new FillInfoIncomeItemClickListener(this,beanList));
            }
        }
    }

    /**
     * 联系人的和本人关系
     */
    final void showRelationshipOptions() {
        // Same flow over the relationship list. It is reachable only while showStepFour leaves the
        // relationship row clickable.
        List<LoansFillInfoListInfoBean> beanList = fillInfoList.getRelationshipList();
        if (beanList != null && beanList.size() > 0) {
            relationshipNames = new String[beanList.size()];
            for (int i = 0; i < beanList.size(); i++) {
                relationshipNames[i] = beanList.get(i).getMsg();// 每项内容
            }
            relationshipOptions = Arrays.asList(relationshipNames);

            if (relationshipOptions.size() > 0) {
                // 按条目数设置列表高度
                setDialogHeight(relationshipOptions.size());

                LoansOptionAdapter adapter = new LoansOptionAdapter(hostActivity,
                        relationshipOptions);
                pickerListView.setAdapter(adapter);

                // 选择文本后事件
                pickerListView.setOnItemClickListener(new FillInfoOptionItemClickListener(this,beanList));
            }
        }
    }

    final void dismissPickerDialog() {
        // The null check covers calls made before any picker was opened, such as setRelationship
        // from showStepFour.
        if (pickerPopup != null) {
            pickerPopup.dismiss();
        }
    }

    private void setWindowAlpha(float f) {
        // Changes the alpha of the whole host window through its layout attributes; the change
        // only takes effect when the attributes are set back.
        WindowManager.LayoutParams lp = hostActivity.getWindow().getAttributes();
        lp.alpha = f;
        hostActivity.getWindow().setAttributes(lp);
    }

    private void showPickerPopup(View layout) {
        // A full-screen, focusable popup takes key and back events from the activity. Since
        // outside touches are off, closing relies on dismiss calls, for example from the shared
        // click listener.
        pickerPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        // Input method mode NEEDED with ADJUST_RESIZE lets the keyboard show while the popup is up
        // and resizes the popup instead of covering it.
        pickerPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pickerPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pickerPopup.setTouchable(true);
        pickerPopup.setFocusable(true);
        pickerPopup.setOutsideTouchable(false);
        pickerPopup.showAtLocation(layout, Gravity.CENTER, 0, 0);
        // Both this call and the dismiss listener pass 1.0f, so the window stays fully opaque
        // before and after the popup.
        setWindowAlpha(1.0f);
        pickerPopup.setOnDismissListener(new WindowAlphaResetListener());
    }

    final void setRelationship(String label, String code) {
        // Label and code are stored together, the label is shown, and the picker is closed. An
        // empty label clears relationSelected and disables commit. A non-empty label enables
        // commit only if contactNameFilled and contactPhoneFilled are also true; otherwise the
        // button is left as it was.
        relationshipLabel = label;
        relationshipCode = code;
        relationText.setText(relationshipLabel);

        dismissPickerDialog();

        if (TextUtils.isEmpty(relationshipLabel)) {
            relationSelected = false;
            commitButton.setEnabled(false);
        } else {
            relationSelected = true;

            if (contactNameFilled && contactPhoneFilled && relationSelected) {
                commitButton.setEnabled(true);
            }
        }
    }

    final boolean validateWorkInfo() {
        // Returns true when something is missing and false when commitBean was built, so callers
        // proceed only on false. Checks run in field order, and only the first empty one is
        // toasted.
        boolean isEmpty = true;

        companyIndustryValue = companyIndustryText.getText().toString().trim();

        companyNameValue = companyField.getText().toString().trim();

        companyNatureValue = companyNatureText.getText().toString().trim();

        companyPhoneValue = companyPhoneField.getText().toString().trim();

        workAgeValue = workAgeText.getText().toString().trim();


        if (TextUtils.isEmpty(companyIndustryValue)) {
            ProgressToast.showText("请选择所在行业");
        } else if (TextUtils.isEmpty(companyNameValue)) {
            ProgressToast.showText("请填写工作单位");
        } else if (TextUtils.isEmpty(companyNatureValue)) {
            ProgressToast.showText("请选择单位性质");
        } else if (TextUtils.isEmpty(companyPhoneValue)) {
            ProgressToast.showText("请填写单位电话");
        } else if (TextUtils.isEmpty(workAgeValue)) {
            ProgressToast.showText("请选择本司工龄");
        } else {
            LoansFillInfoWorkInfoBean workInfo = new LoansFillInfoWorkInfoBean();

            // Industry, type and work year come from the code fields set when a picker row is
            // chosen, not from the visible text. Company name and phone come straight from the
            // trimmed input.
            workInfo.setIndustry(industry);
            workInfo.setCompanyName(companyNameValue);
            workInfo.setType(companyType);
            workInfo.setWorkPhone(companyPhoneValue);
            workInfo.setWorkYear(workYear);

            // A fresh bean replaces the previous one, so only the work section and the WORKINFO
            // type are submitted by the next sendRequest(1).
            commitBean = new LoansFillInfoCommitBean();
            commitBean.setType("WORKINFO");
            commitBean.setWorkInfo(workInfo);

            isEmpty = false;
        }

        return isEmpty;
    }

    final boolean validateContactInfo() {
        // Same contract as validateWorkInfo: true means a field was empty and a toast was shown,
        // false means commitBean now holds the contact section.
        boolean isEmpty = true;

        linkmanNameValue = linkmanNameField.getText().toString().trim();

        linkmanNumberValue = linkmanNumberField.getText().toString().trim();

        relationValue = relationText.getText().toString().trim();


        if (TextUtils.isEmpty(linkmanNameValue)) {
            ProgressToast.showText("请输入联系人姓名");
        } else if (TextUtils.isEmpty(linkmanNumberValue)) {
            ProgressToast.showText( "请输入手机号码");
        } else if (TextUtils.isEmpty(relationValue)) {
            ProgressToast.showText( "请选择关系");
        } else {
            LoansFillInfoContactInfoBean contactInfo = new LoansFillInfoContactInfoBean();

            contactInfo.setName(linkmanNameValue);
            contactInfo.setMobile(linkmanNumberValue);
            // The relationship sent is the stored code from setRelationship, while the emptiness
            // check above used the visible label text.
            contactInfo.setRelationship(relationshipCode);

            //--------------------
            commitBean = new LoansFillInfoCommitBean();

            commitBean.setType("CONTACT");
            commitBean.setContactInfo(contactInfo);

            isEmpty = false;
        }

        return isEmpty;
    }

    /**
     * Restores full window opacity whenever the picker popup closes.
     */
    private class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }
    }

    final boolean validateBasicInfo() {
        // Same contract as the other validate methods. The four checks read the visible texts, but
        // the values sent are the code-side fields such as marriageState and degree.
        boolean isEmpty = true;

        marriageValue = marriageText.getText().toString().trim();

        educationValue = educationText.getText().toString().trim();

        incomeValue = incomeText.getText().toString().trim();

        moneyValue = moneyText.getText().toString().trim();


        if (TextUtils.isEmpty(marriageValue)) {
            ProgressToast.showText( "请选择婚姻状况");
        } else if (TextUtils.isEmpty(educationValue)) {
            ProgressToast.showText( "请选择最高学历");
        } else if (TextUtils.isEmpty(incomeValue)) {
            ProgressToast.showText( "请选择月收入范围");
        } else if (TextUtils.isEmpty(moneyValue)) {
            ProgressToast.showText("请选择财力状况");
        } else {
            LoansFillInfoBasicInfoBean basicInfo = new LoansFillInfoBasicInfoBean();

            basicInfo.setMarriageState(marriageState);
            basicInfo.setDegree(degree);
            basicInfo.setIncomeRange(incomeRange);
            basicInfo.setFinancialSituation(financialSituation);

            //--------------------
            commitBean = new LoansFillInfoCommitBean();

            commitBean.setType("BASEINFO");
            commitBean.setBasicInfo(basicInfo);

            isEmpty = false;
        }

        return isEmpty;
    }

    final boolean validateAddressInfo() {
        // Same contract for the address section. Province, city and area are sent from the code
        // fields, and the detail address from the trimmed input.
        boolean isEmpty = true;

        stateValue = stateText.getText().toString().trim();

        cityValue = cityText.getText().toString().trim();

        areaValue = areaText.getText().toString().trim();

        detailAddressValue = addressField.getText().toString().trim();


        if (TextUtils.isEmpty(stateValue)) {
            ProgressToast.showText( "请选择省份");
        } else if (TextUtils.isEmpty(cityValue)) {
            ProgressToast.showText( "请选择城市");
        } else if (TextUtils.isEmpty(areaValue)) {
            ProgressToast.showText( "请选择区");
        } else if (TextUtils.isEmpty(detailAddressValue)) {
            ProgressToast.showText( "请选择地址");
        } else {
            LoansFillInfoAddressBean addressBean = new LoansFillInfoAddressBean();

            addressBean.setProvince(province);
            addressBean.setCity(city);
            addressBean.setArea(area);
            addressBean.setDetailAddress(detailAddressValue);

            // ---------------
            commitBean = new LoansFillInfoCommitBean();

            commitBean.setType("ADDRESS");
            commitBean.setAddress(addressBean);

            // 存取 城市编号id
            PrefsUtil.put("XLOANS_CITY_ID", (city + "&" + cityValue));
            isEmpty = false;
        }

        return isEmpty;
    }

    /**
     * 0：拉取资料目录；1：提交资料
     */
    final void sendRequest(int type) {
        // Does nothing once the fragment is detached, so late callers cannot start a request or a
        // loading indicator.
        if (!isAdded()) {
            return;
        }

        showLoading();

        switch (type) {
            case 0:
                // loadCachedVersion replaces fillInfoList from preferences or the bundled asset as
                // a side effect. Only when no version comes back is a bean ensured and given
                // version "1.0". The version recorded below is therefore the one the request
                // carries.
                if (TextUtils.isEmpty(loadCachedVersion())) {
                    if(fillInfoList == null) {
                        fillInfoList = new LoansFillInfoListBean();
                    }
                    fillInfoList.setVersion("1.0");
                }
                versionTag = fillInfoList.getVersion();

                // The whole fillInfoList is sent, carrying its version, and infoCallback handles
                // the reply.
                LoanRequestSender.getLoanMaterialDirectories(hostActivity,
                        fillInfoList, infoCallback);
                break;

            case 1:
                // Sends whichever single section the last successful validate call placed in
                // commitBean.
                LoanRequestSender.saveLoanMaterial(hostActivity, commitBean, commitCallback);
                break;

        }
    }

    final void loadFillInfoList() {
        // Preferences come first, then the bundled asset. A body that parses is written back to
        // preferences, and the form is then positioned from the reserve bean's status, which needs
        // saveReserveBean.
        String cachedBody = PrefsUtil.getString("xloans_fillinfo");

        if (TextUtils.isEmpty(cachedBody)) {
            cachedBody = DeviceUtil.readAsset(context, "xloans_fillinfo.json");
        }

        BaseBean<LoansFillInfoListBean> fillInfoData = JsonUtils.fromJson(cachedBody, LoansFillInfoListBean.class);
        if (fillInfoData != null) {
            fillInfoList = (LoansFillInfoListBean) fillInfoData.getBody();

            if (fillInfoList != null) {
                PrefsUtil.put("xloans_fillinfo", cachedBody);

                applyMaterialStatus();
            } else {
                // If the envelope parsed but held no body, the bundled asset is parsed instead
                // and, when usable, cached and applied the same way.
                String errorBody = DeviceUtil.readAsset(context, "xloans_fillinfo.json");

                fillInfoData = JsonUtils.fromJson(errorBody, LoansFillInfoListBean.class);
                if (fillInfoData != null) {
                    fillInfoList = (LoansFillInfoListBean) fillInfoData.getBody();

                    if (fillInfoList != null) {
                        PrefsUtil.put("xloans_fillinfo", errorBody);
                        applyMaterialStatus();
                    } else {
                        ProgressToast.showText(getResources().getString(R.string.cont_fall));
                    }
                }

                // 请求失败
                ProgressToast.showText( getResources().getString(R.string.cont_fall));
            }
        }
    }

    /**
     * 获取缓存数据版本号，取不到时返回空串
     */
    private String loadCachedVersion() {
        // Uses the same source order as loadFillInfoList and also replaces fillInfoList with the
        // parsed body. An empty string is returned when nothing parses, so sendRequest then falls
        // back to version "1.0".
        String cachedBody = PrefsUtil.getString("xloans_fillinfo");

        if (TextUtils.isEmpty(cachedBody)) {
            cachedBody = DeviceUtil.readAsset(context, "xloans_fillinfo.json");
        }

        BaseBean<LoansFillInfoListBean> fillInfoData = JsonUtils.fromJson(cachedBody, LoansFillInfoListBean.class);

        if (fillInfoData != null) {
            fillInfoList = (LoansFillInfoListBean) fillInfoData.getBody();
            if (fillInfoList != null) {
                return fillInfoList.getVersion();
            }

            String errorBody = DeviceUtil.readAsset(context, "xloans_fillinfo.json");

            BaseBean<LoansFillInfoListBean> errorData = JsonUtils.fromJson(errorBody, LoansFillInfoListBean.class);

            if (fillInfoData != null) {
                fillInfoList = (LoansFillInfoListBean) errorData.getBody();
                if (fillInfoList != null) {

                    return fillInfoList.getVersion();

                }
            } else {
                ProgressToast.showText( getResources().getString(R.string.cont_fall));
            }
        }

        return "";
    }

    /**
     * Registered on the host BaseActivity in initViews; it is built around this fragment.
     */
    private BaseActivity.TouchListener activityListener = new FillInfoTouchListener(this);

    /**
     * Attached to the title bar in initViews to handle its back and title items.
     */
    TitleBar.OnTitleItemActionListener titleBarListener = new FillInfoTitleBarListener(this);
}
