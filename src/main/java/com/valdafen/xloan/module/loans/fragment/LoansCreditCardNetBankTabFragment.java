package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginBean;
import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginStatusBean;
import com.valdafen.xloan.bean.LoansCreditCardNetBankListBean;
import com.valdafen.xloan.bean.LoansCreditCardNetBankListInputsBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.loans.adapter.NetBankInputsAdapter;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.widget.CustomListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Net bank login tab: shows the bank's input fields, submits the login, then follows the returned
 * code to the next screen or keeps polling the login status.
 */
public class LoansCreditCardNetBankTabFragment extends BaseFragment {
    Activity activity;
    private static final String TAG = LoansCreditCardNetBankTabFragment.class.getSimpleName();
    private CustomListView listView;
    private NetBankInputsAdapter adapter;
    private List<LoansCreditCardNetBankListBean> items = new ArrayList<LoansCreditCardNetBankListBean>();
    LoansCreditCardNetBankListBean netBankListBean;
    private LoansSaveReserveBean reserveBean;

    LoansCreditCardAuthNetBankLoginBean loginBean = new LoansCreditCardAuthNetBankLoginBean();
    LoansCreditCardAuthNetBankLoginStatusBean loginStatusBean;
    String sessionId;
    String entryId;
    String loginName;
    String password;
    String idCardNo;
    String verifyCode;
    String code;
    private String message;

    private NetBankInputsAdapter.CreditCardNetBankLoginListener adapterListener = new NetBankLoginSubmitListener(this);

    private HandlerCallback loginCallback = new NetBankLoginCallback(this);

    private HandlerCallback loginStatusCallback = new NetBankLoginStatusCallback(this);

    /**
     * Response codes are matched as strings, so "0" and "00", and "1" and "01", are different
     * cases in dispatchCode.
     */
    private final String codeMinusOne = "-1";
    private final String codeZero = "0";
    private final String codeOne = "1";
    private final String codeZeroZero = "00";
    private final String codeZeroOne = "01";
    private final String codeZeroTwo = "02";
    private final String codeTwo = "2";

    /**
     * Polling state: canSchedule is false while a timer runs, and stopPolling resets it to true.
     */
    Timer timer;
    boolean timerCancelled = false;
    boolean canSchedule = true;

    /**
     * The inputs bean is read only when a reserve bean is present; otherwise netBankListBean stays
     * null and the list stays empty.
     */
    private void readArguments() {
        activity = getActivity();
        context = getActivity().getBaseContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            reserveBean = (LoansSaveReserveBean) bundle.getSerializable("LoansSaveReserveBean");
            if (reserveBean != null) {
                netBankListBean = (LoansCreditCardNetBankListBean) bundle.getSerializable("inputsBean");
            }
        }

    }

    /**
     * The adapter gets data and the submit listener only when the bank has at least one input. The
     * entry id goes to the adapter only; the field of the same name is not set here.
     */
    private void initViews() {
        listView = (CustomListView) rootView.findViewById(R.id.list_view);
        adapter = new NetBankInputsAdapter(activity, this);
        listView.setAdapter(adapter);
        if (netBankListBean != null && netBankListBean.getInputs() != null && netBankListBean.getInputs().size() > 0) {
            items.clear();
            List<LoansCreditCardNetBankListInputsBean> inputsBeans = netBankListBean.getInputs();
            String entryId = netBankListBean.getEntryId();
            if (inputsBeans != null && inputsBeans.size() > 0) {
                adapter.setData(inputsBeans, entryId);
                adapter.setListener(adapterListener);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Arguments are read and the layout is inflated once per instance; later calls reuse rootView.
     * Returns null when there is no container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container != null) {
            if (rootView == null) {
                readArguments();
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_loans_credit_card_certification_net_bank, null);
                initViews();
            }
            return super.onCreateView(inflater, rootView, savedInstanceState);
        }
        return null;
    }

    /**
     * Cancels the polling timer so no task fires after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reported on every resume, not only the first.
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setPage("creditCardB");
        trackEvent.setEvent("start");
        trackEvent.setOperation("init");
        trackEvent.setId(PrefsUtil.getString("applyId"));

        ReportManager.getInstance().uploadTrackEvent(getContext(), trackEvent, LoansCreditCardNetBankTabFragment.class.getName(),
                new NetBankTabEmptyCallback(this));
    }

    /************************************************************** polling ****************************************************************/
    private void startPolling(int delaySeconds) {
        // Cleared before scheduling so that repeated "2" responses from each poll do not start a
        // second timer.
        canSchedule = false;
        if (timer == null) {
            timer = new Timer();
        }
        // The first run is immediate, then every delaySeconds seconds, e.g. 5 gives a 5000 ms
        // period. Timer.schedule rejects a period of zero or less, so delaySeconds must be
        // positive.
        timer.schedule(new NetBankTabTimerTask(this), 0, delaySeconds * 1000);
    }

    Handler handler = new NetBankTabHandler(this);

    /**
     * 提交网银相关信息
     */
    void submitLogin(final int index, LoansCreditCardAuthNetBankLoginBean loginBean) {
        showLoading();
        switch (index) {
        case 0:
        case 1:
            LoanRequestSender.loginCreditCardNetBank(activity, loginBean, loginCallback);
            break;
        default:
            break;
        }
    }

    /**
     * 查询信用卡认证网银登录状态。
     */
    void queryLoginStatus(LoansCreditCardAuthNetBankLoginStatusBean loginStatusBean) {
        // Skipped when the fragment is not attached, since activity and loading UI are tied to it.
        if (!isAdded()) {
            return;
        }

        showLoading();

        // The entry id sent is the session id from the last response, replacing the value set in
        // buildLoginStatusBean. The verify type is the last code.
        loginStatusBean.setEntryId(sessionId);
        loginStatusBean.setVerifyType(code);
        LoanRequestSender.queryCreditCardNetBankLoginStatus(activity, loginStatusBean, loginStatusCallback);
    }

    @NonNull
    final LoansCreditCardAuthNetBankLoginStatusBean buildLoginStatusBean() {
        LoansCreditCardAuthNetBankLoginStatusBean loginStatusBean = new LoansCreditCardAuthNetBankLoginStatusBean();

        loginStatusBean.setEntryId(entryId);
        loginStatusBean.setIdCardNo(idCardNo);
        loginStatusBean.setLoginName(loginName);
        loginStatusBean.setPassword(password);
        loginStatusBean.setSessionId(sessionId);
        loginStatusBean.setVerifyCode(verifyCode);

        return loginStatusBean;
    }

    /**
     * Takes code, message and session id from the login response held in loginBean.
     */
    final void handleLoginResponse() {
        code = loginBean.getCode();
        message = loginBean.getMessage();
        sessionId = loginBean.getSessionId();
        dispatchCode();
    }

    /**
     * loginStatusBean must already hold the status response, or this throws.
     */
    final void handleStatusResponse() {
        code = loginStatusBean.getCode();
        message = loginStatusBean.getMessage();
        sessionId = loginStatusBean.getSessionId();
        dispatchCode();
    }

    /**
     * A null or empty code does nothing: polling, if running, continues and the loading indicator
     * stays up.
     */
    private void dispatchCode() {
        if (!TextUtils.isEmpty(code)) {
            // The credentials and the code as verify type are copied into loginBean, so the next
            // screen gets them.
            if (loginBean != null) {
                loginBean.setEntryId(entryId);
                loginBean.setIdCardNo(idCardNo);
                loginBean.setLoginName(loginName);
                loginBean.setPassword(password);
                loginBean.setSessionId(sessionId);
                loginBean.setVerifyType(code);
            }
            switch (code) {
            // "0": login finished; go on to data organizing.
            case codeZero:
                stopPolling();

                UmengAnalytics.onEvent(context, "click3_16");
                ActivityNavigator.startOrganizingData(activity, reserveBean);

                break;
            // "00", "01" and "02" open the password, code and auto SMS screens.
            case codeZeroZero:
                stopPolling();

                ActivityNavigator.startCreditCardNetBankPsw(activity, loginBean, reserveBean);
                break;
            case codeZeroOne:
                stopPolling();

                ActivityNavigator.startCreditCardNetBankCode(activity, loginBean, reserveBean);
                break;
            case codeZeroTwo:
                stopPolling();

                ActivityNavigator.startCreditCardNetBankAutoSms(activity, loginBean, reserveBean);
                break;
            // "-1": report the leave event, then show the failure screen.
            case codeMinusOne:
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setPage("creditCardB");
                trackEvent.setEvent("leave");
                trackEvent.setArea("CRDT_VLD");
                trackEvent.setOperation("submit");
                trackEvent.setId(PrefsUtil.getString("applyId"));
                ReportManager.getInstance().uploadTrackEvent(getContext(), trackEvent, LoansCreditCardNetBankTabFragment.class.getName(),
                        new NetBankEmptyCallback(this));

                stopPolling();

                ActivityNavigator.startLoansFailure(activity, reserveBean);
                break;
            // "1": stop and show the server message.
            case codeOne:
                stopPolling();

                ProgressToast.showText(message);
                break;
            // "2": still in progress; keep polling.
            case codeTwo:
                // The delay is read from loginBean, also when the response came from a status
                // query. A null or non-numeric value makes Integer.valueOf throw, and 5 seconds is
                // kept.
                String delaySeconds = loginBean.getDelaySeconds();
                int gapSeconds = 5;
                try {
                    gapSeconds = Integer.valueOf(delaySeconds);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (canSchedule) {
                    startPolling(gapSeconds);
                }
                break;
            // Any other code stops polling.
            default:
                stopPolling();
                break;
            }
        }
    }

    private void stopPolling() {
        if (timer != null) {
            // The Timer is dropped after cancel because a cancelled Timer cannot schedule again;
            // startPolling creates a new one.
            timerCancelled = true;
            timer.cancel();
            timer = null;
        }
        canSchedule = true;
        // Every stopping code ends with the loading indicator hidden.
        hideLoading();
    }

}
