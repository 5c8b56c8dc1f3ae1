/*
 * Shows the identity-card details that were read from front and back photos, lets the user correct
 * the name and address, and sends the result for validation. onCreateView builds the view once,
 * running initData and then initViews. Each onResume reports a page-start event and may jump
 * straight to face recognition based on the stored status. It then fills the text views and images
 * from an OCR bean taken from the host activity's intent. checkInput copies the checked values
 * into certificationBean, submit sends that bean with callback, and goNext moves on to face
 * recognition using the shared reserveBean.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dravirex.message.HttpErrorMessage;
import cn.com.dravirex.message.RespMessage;
import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.utils.Base64Decoder;
import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansIDCertificationBean;
import com.valdafen.xloan.bean.LoansOcrIDBackInfoBean;
import com.valdafen.xloan.bean.LoansOcrIDBean;
import com.valdafen.xloan.bean.LoansOcrIDFrontInfoBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.report.ReportCallback;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.ui.base.BaseActivity;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.widget.EditTextField;

import java.util.List;

/**
 * 身份证认证
 */
public class LoansIDCertificationFragment extends BaseFragment {

    private static final String tag = LoansIDCertificationFragment.class.getSimpleName();

    Activity activity;

    LoansSaveReserveBean reserveBean;

    /**
     * Starts as an empty bean, but onResume replaces it with the intent extra on every resume, so
     * it can become null when the extra is missing.
     */
    private LoansOcrIDBean ocrBean = new LoansOcrIDBean();
    /**
     * Filled in onResume only when the OCR bean carries a non-empty Base64 front image string. It
     * keeps its last value otherwise.
     */
    private byte[] frontImageBytes;
    private byte[] backImageBytes;

    /**
     * Request body that checkInput fills and submit sends. The same instance is reused, so every
     * passing check overwrites all of its fields.
     */
    private LoansIDCertificationBean certificationBean = new LoansIDCertificationBean();

    private LinearLayout frontInfoLayout;
    private EditTextField nameField;
    private TextView idCardView;
    private TextView nationView;
    private TextView sexView;
    private TextView birthdayView;
    private EditTextField addressField;
    private ImageView frontImage;
    private LinearLayout backInfoLayout;
    private TextView officeNameView;
    private TextView effectiveTimeView;
    private ImageView backImage;
    private TextView commitButton;

    /**
     * Trimmed snapshots taken by checkInput each time it runs. They hold the view text as of the
     * last check, not the live text.
     */
    private String name;
    private String idCard;
    private String address;
    private String officeName;
    private String effectiveTime;

    InputMethodManager inputMethodManager;

    //地理定位
    private LocationManager locationManager;
    /**
     * Set by locate, which prefers GPS over network. It stays null if neither provider was ever
     * enabled.
     */
    private String provider;

    /**
     * 显示定位坐标
     */
    private void showLocation(final Location location) {
        // Callers must pass a non-null location; locate only calls this after its null check.
        String currentPosition = "维度：" + location.getLatitude() + "\n" + "经度："
                + location.getLongitude();
        ProgressToast.showText(currentPosition);
    }

    /**
     * Overrides onAction so that title item indexes 0, 1, 2 and any other value all do nothing
     * here.
     */
    TitleBar.OnTitleItemActionListener titleBarListener = new IdCertTitleBarListener(this) {
        public void onAction(int i) {
            switch (i) {
                case 0:
                    break;

                case 1:
                case 2:
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * touch操作，隐藏键盘
     */
    private BaseActivity.TouchListener touchListener = new IdCertTouchListener(this);

    /**
     * 初始化数据
     */
    private void initData() {
        // Must run before initViews, which reads activity, context and reserveBean. reserveBean
        // comes from the intent key "LoansSaveReserveBean" and stays null when that key is absent.
        activity = getActivity();
        context = getActivity().getBaseContext();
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
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "身份认证", -1);
        titleBar.setOnTitleItemActionListener(titleBarListener);

        // The cast requires the host activity to be a BaseActivity. Registering the listener there
        // routes the activity's touch events to this fragment.
        inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        ((BaseActivity) (getActivity())).addTouchListener(touchListener);

        nameField = (EditTextField) rootView.findViewById(R.id.etf_name);

        frontInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_front_info);
        backInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_back_info);

        idCardView = (TextView) rootView.findViewById(R.id.tv_ID);
        nationView = (TextView) rootView.findViewById(R.id.tv_nation);
        sexView = (TextView) rootView.findViewById(R.id.tv_sex);
        birthdayView = (TextView) rootView.findViewById(R.id.tv_birthday);
        addressField = (EditTextField) rootView.findViewById(R.id.etf_addr);
        frontImage = (ImageView) rootView.findViewById(R.id.iv_front);
        frontImage.setOnClickListener(clickListener);

        backImage = (ImageView) rootView.findViewById(R.id.iv_back);
        backImage.setOnClickListener(clickListener);

        officeNameView = (TextView) rootView.findViewById(R.id.tv_office_name);
        effectiveTimeView = (TextView) rootView.findViewById(R.id.tv_effective_time);

        commitButton = (TextView) rootView.findViewById(R.id.tv_commit);
        commitButton.setOnClickListener(clickListener);

        // Needs a non-null reserveBean. Flag "0" and flag "1" record different load events, and
        // any other flag records none.
        final String loansType = reserveBean.getLoansFlag();
        if ("0".equals(loansType)) {
            UmengAnalytics.onEvent(context, "load3_1");
        } else if ("1".equals(loansType)) {
            UmengAnalytics.onEvent(context, "load2_1");
        }
    }

    /**
     * One listener serves the front image, the back image and the commit button. Field
     * initializers run at construction, so it already exists when initViews attaches it.
     */
    private View.OnClickListener clickListener = new IdCertClickListener(this);

    /**
     * 获取最后已知的位置
     * locationManager.getLastKnownLocation(provider)
     */
    final void locate() {
        // 获取定位服务
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 获取当前可用的位置控制器
        List<String> list = locationManager.getProviders(true);
        // getProviders(true) lists only enabled providers. GPS wins when both are enabled; with
        // neither, a toast is shown and no position is read.
        if (list.contains(LocationManager.GPS_PROVIDER)) {
            // 是否为GPS位置控制器
            provider = LocationManager.GPS_PROVIDER;
        } else if (list.contains(LocationManager.NETWORK_PROVIDER)) {
            // 是否为网络位置控制器
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            ProgressToast.showText("没有可用的位置提供器");
            return;
        }

        // Returns a cached fix or null and does not request a new one; on null nothing is shown.
        Location location = locationManager.getLastKnownLocation(provider);

        if (location != null) {
            // 显示当前设备的位置信息
            showLocation(location);
        }
    }

    private HandlerCallback callback = new IdCertSubmitCallback(this);

    final void submit() {
        // Skips the loading indicator and the request when the fragment is not attached, so no UI
        // call runs on a detached fragment.
        if (isAdded()) {
            showLoading();
            LoanRequestSender.validateIdCard(activity, certificationBean, callback);
        }
    }

    final void goNext() {
        // Records the click event for the loan flag, opens face recognition with the same
        // reserveBean, and finishes the activity so that Back does not return here.
        final String loansType = reserveBean.getLoansFlag();
        if ("0".equals(loansType)) {
            UmengAnalytics.onEvent(context, "click3_3");
        } else if ("1".equals(loansType)) {
            UmengAnalytics.onEvent(context, "click2_3");
        }
        ActivityNavigator.startFaceRecognition(activity, reserveBean);
        activity.finish();
    }

    final boolean checkInput() {
        // Returns true when the input is rejected and false when it passes. Every field is read
        // first; then the front layout, name, address and back layout are checked in that order,
        // and the first failure shows a toast and stops. Example: both layouts shown with an empty
        // name gives the name prompt, returns true and leaves certificationBean untouched.
        name = nameField.getText().toString().trim();
        idCard = idCardView.getText().toString().trim();
        address = addressField.getText().toString().trim();
        officeName = officeNameView.getText().toString().trim();
        effectiveTime = effectiveTimeView.getText().toString().trim();
        // Layout visibility stands in for whether OCR data arrived, because onResume makes each
        // layout visible only when the matching info is present.
        if (!frontInfoLayout.isShown()) {
            ProgressToast.showText("请选择身份证正面照");
            return true;
        } else if (TextUtils.isEmpty(name)) {
            ProgressToast.showText("请输入姓名");
            return true;
        } else if (TextUtils.isEmpty(address)) {
            ProgressToast.showText("请输入住址");
            return true;
        } else if (!backInfoLayout.isShown()) {
            ProgressToast.showText("请选择身份证背面照");
            return true;
        }
        // The ID number, office name and validity period are not checked and are copied as shown,
        // possibly empty. Both photo strings come from ocrBean as it was passed in.
        certificationBean.setRealName(name);
        certificationBean.setAddress(address);
        certificationBean.setIdCardNumber(idCard);
        certificationBean.setOfficeName(officeName);
        certificationBean.setEffectiveTime(effectiveTime);
        certificationBean.setFrontIdcardFile(ocrBean.getFrontIdcardFile());
        certificationBean.setBackIdcardFile(ocrBean.getBackIdcardFile());

        if (!TextUtils.isEmpty(name)) {
            PrefsUtil.put("userName", name);
        }

        // The ID number is saved only when non-empty; the name is already known to be non-empty at
        // this point.
        if (!TextUtils.isEmpty(idCard)) {
            PrefsUtil.put("idCard", idCard);
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is created.
        if (container == null) {
            return null;
        }

        // rootView is cached, so initData and initViews run only once per fragment instance. A
        // recreated view keeps its earlier field values.
        if (rootView == null) {
            this.initData();
            ViewGroup currentView = (ViewGroup) inflater.inflate(
                    R.layout.fragment_loans_id_certification, null);
            rootView = currentView;
            this.initViews();
        }

        // Passes the cached rootView as the container argument to the base class.
        return super.onCreateView(inflater, rootView, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sends a page-start event on every resume, tagged with the stored applyId. The callback
        // ignores all results.
        TrackEvent event = new TrackEvent();
        event.setPage("identifyID");
        event.setEvent("start");
        event.setOperation("init");
        event.setId(PrefsUtil.getString("applyId"));
        ReportManager.getInstance().uploadTrackEvent(getContext(), event,
                LoansIDCertificationFragment.class.getName(),
                new ReportCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(RespMessage respMessage) {

                    }

                    @Override
                    public void onFailure(HttpErrorMessage errorMessage) {

                    }
                });

        // 认证状态
        final String fundAuthStatus = reserveBean.getLoansStatus().getPersonalInfoStatus().getCode();
        // The status comes from reserveBean's nested loan status. Either of the two codes jumps to
        // face recognition and finishes the activity. finish() does not end this method, so the
        // view filling below still runs.
        if ("FUND100120".equals(fundAuthStatus)) {
            ActivityNavigator.startFaceRecognition(activity, reserveBean);
            activity.finish();
        } else if ("CREDIT100120".equals(fundAuthStatus)) {
            ActivityNavigator.startFaceRecognition(activity, reserveBean);
            activity.finish();
        }

        // 获取上一页传递的参数
        ocrBean = (LoansOcrIDBean) activity.getIntent().getSerializableExtra("LoansOcrIDBean");
        // The OCR bean is re-read on each resume. If it is null, everything below is skipped and
        // previously shown values stay in place.
        if (ocrBean != null) {
            LoansOcrIDBackInfoBean backInfoBean = ocrBean.getBackInfo();
            if (backInfoBean != null) {
                officeNameView.setText(backInfoBean.getAgency());
                effectiveTimeView.setText(backInfoBean.getValidDate());

                backInfoLayout.setVisibility(View.VISIBLE);

                final String loansType = reserveBean.getLoansFlag();
                // Records a separate event for each side that has info: "click3_2" or "click2_2"
                // for the back, and "click3_1" or "click2_1" for the front.
                if ("0".equals(loansType)) {
                    UmengAnalytics.onEvent(context, "click3_2");
                } else if ("1".equals(loansType)) {
                    UmengAnalytics.onEvent(context, "click2_2");
                }
            }

            LoansOcrIDFrontInfoBean frontInfoBean = ocrBean.getFrontInfo();
            if (frontInfoBean != null) {
                nameField.setText(frontInfoBean.getName());
                idCardView.setText(frontInfoBean.getIdCardNumber());
                nationView.setText(frontInfoBean.getNation());
                sexView.setText(frontInfoBean.getGender());
                birthdayView.setText(frontInfoBean.getBirthday());
                addressField.setText(frontInfoBean.getAddress());

                frontInfoLayout.setVisibility(View.VISIBLE);

                final String loansType = reserveBean.getLoansFlag();
                if ("0".equals(loansType)) {
                    UmengAnalytics.onEvent(context, "click3_1");
                } else if ("1".equals(loansType)) {
                    UmengAnalytics.onEvent(context, "click2_1");
                }
            }

            // 身份证正面照
            final String frontIdcardFile = ocrBean.getFrontIdcardFile();
            if (!TextUtils.isEmpty(frontIdcardFile)) {
                // decodeByteArray returns null for bytes that are not an image, and
                // setImageBitmap(null) then clears the view.
                frontImageBytes = Base64Decoder.decode(frontIdcardFile);
                Bitmap bmp = BitmapFactory.decodeByteArray(frontImageBytes, 0, frontImageBytes.length);
                frontImage.setImageBitmap(bmp);
            }
            // 身份证背面照
            final String backIdcardFile = ocrBean.getBackIdcardFile();
            if (!TextUtils.isEmpty(backIdcardFile)) {
                backImageBytes = Base64Decoder.decode(backIdcardFile);
                Bitmap bmp = BitmapFactory.decodeByteArray(backImageBytes, 0, backImageBytes.length);
                backImage.setImageBitmap(bmp);
            }
        }
    }
}
