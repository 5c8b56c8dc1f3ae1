/*
 * Builds explicit Intents for the app's screens, attaches the extras each screen reads, and starts
 * them, all through static helpers with no instance state. Most helpers launch from an Activity,
 * Context or Fragment passed in by the caller. The main-screen and web-page helpers instead use
 * the application Context held in a static field, so they need no caller and must add
 * FLAG_ACTIVITY_NEW_TASK. A few helpers start screens for a result with fixed request codes, and
 * the calling Activity or Fragment has to match those codes in its result callback. Extras travel
 * under plain string keys such as "where", "applyId", "loanType" and "BIND_KEY_FLAG", which the
 * target screens must read under exactly the same names.
 */
package com.valdafen.xloan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valdafen.xloan.bean.LoansBindBankCardBean;
import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginBean;
import com.valdafen.xloan.bean.LoansCreditCardListBean;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.bean.LoansMobilePhoneCertificationBean;
import com.valdafen.xloan.bean.LoansOcrIDBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.bean.MyLoansListItemBean;
import com.valdafen.xloan.bean.MyLoansProcessBean;
import com.valdafen.xloan.bean.MyMsgAnnouncementsDataBean;
import com.valdafen.xloan.bean.MyMsgPersonMsgDataBean;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardActivity;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardEmptyActivity;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardInfoActivity;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardListActivity;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardSuccessActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountSettlementActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountSettlementSuccessFullAmountActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountTopUpActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountTopUpSuccessFullAmountActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountTopUpSuccessPartAmountActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansSigningActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansSigningFailureActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansSigningSuccessActivity;
import com.valdafen.xloan.module.bankcard.activity.RealNameAuthActivity;
import com.valdafen.xloan.module.bankcard.activity.RealNameAuthSuccessActivity;
import com.valdafen.xloan.module.bankcard.fragment.BindBankCardListFragment;
import com.valdafen.xloan.module.loans.activity.InLoansActivity;
import com.valdafen.xloan.module.loans.activity.LoansCommitSuccessActivity;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationActivity;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationEmailActivity;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationNetBankActivity;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationNetBankAutoSMSActivity;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationNetBankCodeActivity;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationNetBankPswActivity;
import com.valdafen.xloan.module.loans.activity.LoansFaceRecognitionActivity;
import com.valdafen.xloan.module.loans.activity.LoansFaceRecognitionFailureActivity;
import com.valdafen.xloan.module.loans.activity.LoansFaceRecognitionSucessActivity;
import com.valdafen.xloan.module.loans.activity.LoansFailureActivity;
import com.valdafen.xloan.module.loans.activity.LoansFillInfoActivity;
import com.valdafen.xloan.module.loans.activity.LoansIDCertificationActivity;
import com.valdafen.xloan.module.loans.activity.LoansInCommitActivity;
import com.valdafen.xloan.module.loans.activity.LoansInfoNotCompleteActivity;
import com.valdafen.xloan.module.loans.activity.LoansMobilePhoneCertificationActivity;
import com.valdafen.xloan.module.loans.activity.LoansMobilePhoneCertificationAutoSMSActivity;
import com.valdafen.xloan.module.loans.activity.LoansMobilePhoneCertificationManualSMSActivity;
import com.valdafen.xloan.module.loans.activity.LoansMobilePhoneCertificationPSWActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;
import com.valdafen.xloan.module.loans.activity.SimpleLoansActivity;
import com.valdafen.xloan.module.loans.activity.SimpleLoansSuccessActivity;
import com.valdafen.xloan.module.myaccountinfo.activity.AboutVersionActivity;
import com.valdafen.xloan.module.myaccountinfo.activity.MyMsgActivity;
import com.valdafen.xloan.module.myaccountinfo.activity.NoticePublicDetailActivity;
import com.valdafen.xloan.module.myaccountinfo.activity.PersonMsgDetailActivity;
import com.valdafen.xloan.module.myloans.activity.MyLoansConfirmActivity;
import com.valdafen.xloan.module.myloans.activity.MyLoansListActivity;
import com.valdafen.xloan.module.myloans.activity.MyLoansProcessActivity;
import com.valdafen.xloan.module.myloans.activity.MyLoansRepaymentScheduleActivity;
import com.valdafen.xloan.module.other.activity.WebPageActivity;
import com.valdafen.xloan.module.transactionrecord.activity.TransactionRecordsActivity;
import com.valdafen.xloan.module.users.activity.BkgActivity;
import com.valdafen.xloan.module.users.activity.ForgotPasswordActivity;
import com.valdafen.xloan.module.users.activity.LoginActivity;
import com.valdafen.xloan.module.users.activity.LoginJudgeActivity;
import com.valdafen.xloan.module.users.activity.RegisterActivity;
import com.valdafen.xloan.module.users.activity.RegisterSetGestureActivity;
import com.valdafen.xloan.module.users.activity.ResetLoginPwdActivity;
import com.valdafen.xloan.module.users.activity.UserInfoActivity;
import com.valdafen.xloan.module.users.activity.UserPasswordModifyActivity;
import com.valdafen.xloan.util.UserInfoManager;

/**
 * @Title: ActivityNavigator.java
 * @Package com.valdafen.xloan
 * @Description: 页面跳转
 */
public class ActivityNavigator {
    private static final String logTag = ActivityNavigator.class.getSimpleName();
    /**
     * Read once, when the class is first initialized, and shared by every helper that needs no
     * caller. The application instance must therefore exist before any method here is first used,
     * because an Intent built from a null Context would fail.
     */
    private static final Context appContext = ApplicationMy.getInstance();
    public static int defaultTabIndex = 6;

    /**
     * The application Context has no task of its own, so Android requires FLAG_ACTIVITY_NEW_TASK
     * to start an activity from it. setFlags replaces any flags already on the intent instead of
     * adding to them.
     */
    public static void startMainActivity() {
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * The tab index goes under "where", the same key the login, message and record screens use for
     * their entry point. For example, startMainActivityWithTab(2) delivers where = 2 to
     * MainActivity.
     */
    public static void startMainActivityWithTab(int tabIndex) {
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.putExtra("where", tabIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }


    /**
     * Starts the success screen on top of the calling Activity with no extras, so that screen can
     * only rely on state it loads itself.
     */
    public static void startSimpleLoansSuccess(Activity activity) {
        Intent loansCommitSuccessIntent = new Intent(activity, SimpleLoansSuccessActivity.class);
        loansCommitSuccessIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(loansCommitSuccessIntent);
    }

    /**
     * The flag goes under "BIND_KEY_FLAG". Every helper here that takes an int flag for a
     * bank-card, real-name, signing, top-up or settlement screen uses this same key, so those
     * screens can share how they read it.
     */
    public static void startBindBankCardList(Activity activity, int flag) {
        Intent listIntent = new Intent(activity, BindBankCardListActivity.class);
        listIntent.putExtra("BIND_KEY_FLAG", flag);
        listIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(listIntent);
    }

    /**
     * applyId may be null; the intent stores the null, and the login screen then reads null for
     * that key.
     */
    public static void startLogin(Activity activity, int where, String applyId) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("where", where);
        intent.putExtra("applyId", applyId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Every key in the caller's bundle becomes a top-level extra, so the gesture screen reads them
     * under the names the caller chose.
     */
    public static void startRegisterSetGesture(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, RegisterSetGestureActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The bean is stored under BindBankCardListFragment.BEAN_KEY instead of a string literal, so
     * the info screen has to read it with that same constant.
     */
    public static void startBindBankCardInfo(Activity activity, LoansBindBankCardBean bean) {
        Intent intent = new Intent(activity, BindBankCardInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BindBankCardListFragment.BEAN_KEY, bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The login bean and the reserve bean go under keys named after their classes. The net-bank
     * password, code and auto-SMS helpers build identical bundles, so those three screens can read
     * the same pair of keys.
     */
    public static void startCreditCardNetBankPsw(Activity activity, LoansCreditCardAuthNetBankLoginBean bean, LoansSaveReserveBean saveReserveBean) {
        Intent intent = new Intent(activity, LoansCreditCardCertificationNetBankPswActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansCreditCardAuthNetBankLoginBean", bean);
        bundle.putSerializable("LoansSaveReserveBean", saveReserveBean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The credit-card list bean goes under "LoansCreditCardNetBankListBean", and the net-bank
     * screen must read that exact key. Adding the flag before the extras has no effect on the
     * result, because flags and extras are stored separately.
     */
    public static void startCreditCardNetBank(Activity activity, LoansCreditCardListBean bean, LoansSaveReserveBean saveReserveBean) {
        Intent intent = new Intent(activity, LoansCreditCardCertificationNetBankActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansCreditCardNetBankListBean", bean);
        bundle.putSerializable("LoansSaveReserveBean", saveReserveBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The int flag is put straight into the intent and the bean into a bundle. putExtras then
     * merges the bundle into the same extras, so the target reads both with ordinary getters.
     * startBindBankCardEmptyFromContext builds the same intent from any Context.
     */
    public static void startBindBankCardEmpty(Activity activity, LoansGetAccountInfoTopUpBean bean, int flag) {
        Intent intent = new Intent(activity, BindBankCardEmptyActivity.class);
        intent.putExtra("BIND_KEY_FLAG", flag);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansGetAccountInfoTopUpBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * loanType is put on the intent before the bundle is merged. The bundle holds no "loanType"
     * key, so the merge does not overwrite it. The auto-SMS, manual-SMS and password screens get
     * identical extras and differ only in the target class.
     */
    public static void startMobilePhoneAutoSms(Activity activity, LoansMobilePhoneCertificationBean bean, LoansSaveReserveBean saveReserveBean, String loanType) {
        Intent intent = new Intent(activity, LoansMobilePhoneCertificationAutoSMSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansMobilePhoneCertificationBean", bean);
        intent.putExtra("loanType", loanType);
        bundle.putSerializable("LoansSaveReserveBean", saveReserveBean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The reserve bean is the shared state handed from step to step of the loan flow. This helper
     * and most of the loan helpers below store it under the same "LoansSaveReserveBean" key.
     */
    public static void startSimpleLoans(Activity activity, LoansSaveReserveBean bean) {
        Intent intent = new Intent(activity, SimpleLoansActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansSaveReserveBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Either bean may be null. The bundle keeps a null entry, and the ID screen gets null back for
     * that key.
     */
    public static void startIdCertification(Activity activity, LoansSaveReserveBean saveReserveBean, LoansOcrIDBean ocrBean) {
        Intent intent = new Intent(activity, LoansIDCertificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansSaveReserveBean", saveReserveBean);
        bundle.putSerializable("LoansOcrIDBean", ocrBean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * loanType goes in as a direct string extra beside the bundled reserve bean, the same pairing
     * the SMS and password helpers use.
     */
    public static void startMobilePhoneCertification(Activity activity, LoansSaveReserveBean bean, String loanType) {
        Intent intent = new Intent(activity, LoansMobilePhoneCertificationActivity.class);
        intent.putExtra("loanType", loanType);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansSaveReserveBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The announcement bean is put under "msgAnnouncement". The detail screen must read it with
     * the getter that matches the type the putExtra overload stored.
     */
    public static void startNoticePublicDetail(Activity activity, MyMsgAnnouncementsDataBean bean) {
        Intent intent = new Intent(activity, NoticePublicDetailActivity.class);
        intent.putExtra("msgAnnouncement", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Same pattern as the announcement detail, with the message bean under the key "personMsg".
     */
    public static void startPersonMsgDetail(Activity activity, MyMsgPersonMsgDataBean bean) {
        Intent intent = new Intent(activity, PersonMsgDetailActivity.class);
        intent.putExtra("personMsg", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call. For example,
     * phoneNo "4001234567" gives the URI tel:4001234567, and a null phoneNo gives tel:null. If no
     * app handles ACTION_DIAL, startActivity throws ActivityNotFoundException.
     */
    public static void dialPhone(Activity activity, String phoneNo) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The success screen and startSigningFailure receive the same two string extras, so the screen
     * that follows can be chosen without losing applyId or loanType.
     */
    public static void startSigningSuccess(Activity activity, String applyId, String loanType) {
        Intent intent = new Intent(activity, LoansSigningSuccessActivity.class);
        intent.putExtra("applyId", applyId);
        intent.putExtra("loanType", loanType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK here, because Android does not allow that flag on a request for a
     * result. The flag picks the request code: "login" gives 17 and "modify" gives 16. Any other
     * value starts nothing, and a null flag throws NullPointerException at the equals call.
     */
    public static void startResetLoginPwd(Activity activity, String phoneNo, String smsCode, String flag) {
        Intent intent = new Intent(activity, ResetLoginPwdActivity.class);
        intent.putExtra("phoneNo", phoneNo);
        intent.putExtra("smsCode", smsCode);
        intent.putExtra("flag", flag);
        if (flag.equals("login")) {
            activity.startActivityForResult(intent, 17);
        } else if (flag.equals("modify")) {
            activity.startActivityForResult(intent, 16);
        }
    }

    /**
     * For callers that are not an Activity, such as a service or the application. Starting from a
     * plain Context requires FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startLoginFromContext(Context context, int whereFlag) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        loginIntent.putExtra("where", whereFlag);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);
    }

    /**
     * "loanType" is written twice. Intent extras keep only the last value for a key, so the
     * signing screen receives the loanType argument under that key, and applyId only under
     * "applyId".
     */
    public static void startLoansSigning(Context context, int flag, String applyId, String loanType) {
        Intent intent = new Intent(context, LoansSigningActivity.class);
        intent.putExtra("BIND_KEY_FLAG", flag);
        intent.putExtra("applyId", applyId);
        intent.putExtra("loanType", applyId);
        intent.putExtra("loanType", loanType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Same intent as startBindBankCardEmpty, but it accepts any Context, so FLAG_ACTIVITY_NEW_TASK
     * is needed when the caller is not an Activity.
     */
    public static void startBindBankCardEmptyFromContext(Context context, LoansGetAccountInfoTopUpBean bean, int flag) {
        Intent intent = new Intent(context, BindBankCardEmptyActivity.class);
        intent.putExtra("BIND_KEY_FLAG", flag);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansGetAccountInfoTopUpBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Takes a Context so a non-Activity caller can hand the reserve bean on to the organizing
     * screen. The new-task flag allows that.
     */
    public static void startOrganizingData(Context context, LoansSaveReserveBean bean) {
        Intent intent = new Intent(context, LoansOrganizingDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansSaveReserveBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The loan list item is bundled under its class name. startRepaymentSchedule uses the same
     * key, so both screens can read one item the same way.
     */
    public static void startMyLoansProcess(Context context, MyLoansListItemBean bean) {
        Intent intent = new Intent(context, MyLoansProcessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MyLoansListItemBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The process bean is stored under "MyLoansListBean", so the confirm screen has to read that
     * key, not the process bean's class name. loanType goes alongside as a plain string.
     */
    public static void startMyLoansConfirm(Context context, MyLoansProcessBean bean, String loanType) {
        Intent intent = new Intent(context, MyLoansConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MyLoansListBean", bean);
        intent.putExtras(bundle);
        intent.putExtra("loanType", loanType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The parameter type limits callers to the gesture screen. Request code 15 comes back to its
     * result callback, and no new-task flag is set because a result is expected.
     */
    public static void startLoginForResult(RegisterSetGestureActivity activity, Bundle bundle) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 15);
    }

    /**
     * Shortest entry point: an empty title, where = 0 and the close button hidden. No caller is
     * needed because the application Context starts the page.
     */
    public static void openWebPage(String url) {
        openWebPageWithTitle(url, "", 0);
    }

    /**
     * Delegates with an empty title and where = 0, forwarding the tag and the reserve bean to the
     * web page.
     */
    public static void openWebPageWithLoansTag(String url, Boolean loansH5Tag, LoansSaveReserveBean bean) {
        openLoansWebPage(url, "", 0, loansH5Tag, bean);
    }

    /**
     * showCloseBtnFlag is fixed to false here. openWebPageFull is the variant that lets the caller
     * choose it.
     */
    public static void openWebPageWithTitle(String url, String titleName, int where) {
        Intent webIntent = new Intent(appContext, WebPageActivity.class);
        webIntent.putExtra("url", url);
        webIntent.putExtra("where", where);
        webIntent.putExtra("titleName", titleName);
        webIntent.putExtra("showCloseBtnFlag", false);
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(webIntent);
    }

    /**
     * Carries the same four extras as openWebPageWithTitle, plus the loan tag and the reserve
     * bean.
     */
    public static void openLoansWebPage(String url, String titleName, int where, Boolean loansH5Tag, LoansSaveReserveBean bean) {
        Intent webIntent = new Intent(appContext, WebPageActivity.class);
        webIntent.putExtra("url", url);
        webIntent.putExtra("where", where);
        webIntent.putExtra("titleName", titleName);
        webIntent.putExtra("showCloseBtnFlag", false);
        // A boxed Boolean matches putExtra(String, Serializable) without unboxing, so the tag is
        // stored as an object and a null tag is kept instead of throwing.
        webIntent.putExtra("loansH5Tag", loansH5Tag);
        webIntent.putExtra("LoansSaveReserveBean", bean);
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(webIntent);
    }

    /**
     * Hides the close button, leaves the title empty and sets where = 0, forwarding only applyId
     * and loanType to the page.
     */
    public static void openLoanWebPage(String url, String applyId, String loanType) {
        openWebPageFull(url, "", false, 0, applyId, loanType);
    }

    /**
     * The most general web helper: every extra the page reads comes from the arguments, and
     * nothing is defaulted.
     */
    public static void openWebPageFull(String url, String titleName, boolean showCloseBtnFlag, int where, String applyId, String loanType) {
        Intent webIntent = new Intent(appContext, WebPageActivity.class);
        webIntent.putExtra("url", url);
        webIntent.putExtra("where", where);
        webIntent.putExtra("titleName", titleName);
        webIntent.putExtra("showCloseBtnFlag", showCloseBtnFlag);
        webIntent.putExtra("applyId", applyId);
        webIntent.putExtra("loanType", loanType);
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(webIntent);
    }

    /**
     * Returns true when a user is logged in; otherwise opens the login page for a result.
     */
    public static boolean ensureLoggedIn(Fragment fragment) {
        // The login state is read from the UserInfoManager singleton at the moment of the call.
        // Nothing is cached here.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            return true;
        }
        // The fragment must be attached, because getActivity() returns null otherwise and the
        // Intent needs a Context.
        Intent loginIntent = new Intent(fragment.getActivity(), LoginActivity.class);
        // Starting through the fragment sends the result to that fragment's onActivityResult with
        // request code 3, not to its host activity. The support fragment also needs the code to
        // fit in the lower 16 bits, which 3 does.
        fragment.startActivityForResult(loginIntent, 3);
        return false;
    }

    /**
     * No extras are passed, so the commit-success screen cannot see the reserve bean that the
     * earlier loan steps carried.
     */
    public static void startLoansCommitSuccess(Activity activity) {
        Intent loansCommitSuccessIntent = new Intent(activity, LoansCommitSuccessActivity.class);
        loansCommitSuccessIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(loansCommitSuccessIntent);
    }

    /**
     * Starts the bind form with only the shared "BIND_KEY_FLAG" value, so the form has no account
     * bean to prefill from.
     */
    public static void startBindBankCard(Activity activity, int flag) {
        Intent intent = new Intent(activity, BindBankCardActivity.class);
        intent.putExtra("BIND_KEY_FLAG", flag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Like startRegisterSetGesture, it copies every key of the caller's bundle into the intent
     * unchanged.
     */
    public static void startBkg(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, BkgActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Carries the same two beans as the net-bank password and auto-SMS helpers, so the code screen
     * can move between them without rebuilding state.
     */
    public static void startCreditCardNetBankCode(Activity activity, LoansCreditCardAuthNetBankLoginBean bean, LoansSaveReserveBean saveReserveBean) {
        Intent intent = new Intent(activity, LoansCreditCardCertificationNetBankCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansCreditCardAuthNetBankLoginBean", bean);
        bundle.putSerializable("LoansSaveReserveBean", saveReserveBean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Same target as startBindBankCardList, but it also bundles the top-up account bean, so the
     * list screen gets that bean here and not from the plain variant.
     */
    public static void startBindBankCardListWithBean(Activity activity, LoansGetAccountInfoTopUpBean bean, int flag) {
        Intent intent = new Intent(activity, BindBankCardListActivity.class);
        intent.putExtra("BIND_KEY_FLAG", flag);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansGetAccountInfoTopUpBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The extras are identical to startMobilePhoneAutoSms, so the manual-SMS screen can read them
     * under the same keys.
     */
    public static void startMobilePhoneManualSms(Activity activity, LoansMobilePhoneCertificationBean bean, LoansSaveReserveBean saveReserveBean, String loanType) {
        Intent intent = new Intent(activity, LoansMobilePhoneCertificationManualSMSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansMobilePhoneCertificationBean", bean);
        intent.putExtra("loanType", loanType);
        bundle.putSerializable("LoansSaveReserveBean", saveReserveBean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    /**
     * Hands the reserve bean to the screen shown when loan information is incomplete, so the user
     * can pick the flow up again from it.
     */
    public static void startLoansInfoNotComplete(Activity activity, LoansSaveReserveBean bean) {
        Intent intent = new Intent(activity, LoansInfoNotCompleteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansSaveReserveBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Request code 18 separates this result from startForgotPasswordWithPhone, which uses 4, so
     * one caller can tell which entry returned.
     */
    public static void startForgotPasswordWithFlag(Activity activity, String flag) {
        Intent forgotPasswordIntent = new Intent(activity, ForgotPasswordActivity.class);
        forgotPasswordIntent.putExtra("flag", flag);
        activity.startActivityForResult(forgotPasswordIntent, 18);
    }

    /**
     * Mirrors startSigningSuccess with the same applyId and loanType extras.
     */
    public static void startSigningFailure(Activity activity, String applyId, String loanType) {
        Intent intent = new Intent(activity, LoansSigningFailureActivity.class);
        intent.putExtra("applyId", applyId);
        intent.putExtra("loanType", loanType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The flag and the account bean follow the same layout as the bank-card empty and settlement
     * helpers, so those screens read them in the same way.
     */
    public static void startAccountTopUp(Context context, LoansGetAccountInfoTopUpBean bean, int flag) {
        Intent intent = new Intent(context, LoansAccountTopUpActivity.class);
        intent.putExtra("BIND_KEY_FLAG", flag);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansGetAccountInfoTopUpBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the "MyLoansListItemBean" key, like startMyLoansProcess, for the same item type.
     */
    public static void startRepaymentSchedule(Context context, MyLoansListItemBean bean) {
        Intent intent = new Intent(context, MyLoansRepaymentScheduleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MyLoansListItemBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * If no user is logged in, ensureLoggedIn has already opened login with code 3, and this
     * returns without opening user info. The fragment must open the page again after the login
     * result. If a user is logged in, user info opens with request code 6.
     */
    public static void startUserInfo(Fragment fragment) {
        if (!ActivityNavigator.ensureLoggedIn(fragment)) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
        fragment.startActivityForResult(intent, 6);
    }

    /**
     * No extras and no result; the screen has to load whatever it shows on its own.
     */
    public static void startInLoans(Activity activity) {
        Intent intent = new Intent(activity, InLoansActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Starts real-name authentication carrying the shared flag. startRealNameAuthSuccess sends the
     * same key on to the success screen.
     */
    public static void startRealNameAuth(Activity activity, int flag) {
        Intent authIntent = new Intent(activity, RealNameAuthActivity.class);
        authIntent.putExtra("BIND_KEY_FLAG", flag);
        authIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(authIntent);
    }

    /**
     * Third of the net-bank steps that share the login-bean and reserve-bean pair.
     */
    public static void startCreditCardNetBankAutoSms(Activity activity, LoansCreditCardAuthNetBankLoginBean bean, LoansSaveReserveBean saveReserveBean) {
        Intent intent = new Intent(activity, LoansCreditCardCertificationNetBankAutoSMSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansCreditCardAuthNetBankLoginBean", bean);
        bundle.putSerializable("LoansSaveReserveBean", saveReserveBean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Same extras as the auto-SMS and manual-SMS helpers, sent to the password screen.
     */
    public static void startMobilePhonePsw(Activity activity, LoansMobilePhoneCertificationBean bean, LoansSaveReserveBean saveReserveBean, String loanType) {
        Intent intent = new Intent(activity, LoansMobilePhoneCertificationPSWActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansMobilePhoneCertificationBean", bean);
        intent.putExtra("loanType", loanType);
        bundle.putSerializable("LoansSaveReserveBean", saveReserveBean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The failure screen still receives the reserve bean, so the data entered so far is available
     * there.
     */
    public static void startLoansFailure(Activity activity, LoansSaveReserveBean bean) {
        Intent intent = new Intent(activity, LoansFailureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansSaveReserveBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Adds the phone number to the extras that startForgotPasswordWithFlag sends, and reports back
     * under request code 4 instead of 18.
     */
    public static void startForgotPasswordWithPhone(Activity activity, String phoneNo, String flag) {
        Intent forgotPasswordIntent = new Intent(activity, ForgotPasswordActivity.class);
        forgotPasswordIntent.putExtra("phoneNo", phoneNo);
        forgotPasswordIntent.putExtra("flag", flag);
        activity.startActivityForResult(forgotPasswordIntent, 4);
    }

    /**
     * Same flag and bean layout as startAccountTopUp, sent to the settlement screen.
     */
    public static void startAccountSettlement(Context context, LoansGetAccountInfoTopUpBean bean, int flag) {
        Intent intent = new Intent(context, LoansAccountSettlementActivity.class);
        intent.putExtra("BIND_KEY_FLAG", flag);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansGetAccountInfoTopUpBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike startUserInfo, this runs no login check. The result returns to the fragment under
     * request code 7.
     */
    public static void startPasswordModify(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), UserPasswordModifyActivity.class);
        fragment.startActivityForResult(intent, 7);
    }


    /**
     * No extras are passed to the in-commit screen.
     */
    public static void startLoansInCommit(Activity activity) {
        Intent intent = new Intent(activity, LoansInCommitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The reserve bean goes to face recognition. The matching success and failure helpers pass the
     * same key, so the bean survives either outcome.
     */
    public static void startFaceRecognition(Activity activity, LoansSaveReserveBean bean) {
        Intent intent = new Intent(activity, LoansFaceRecognitionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansSaveReserveBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Passes the flag on under the same key that startRealNameAuth used.
     */
    public static void startRealNameAuthSuccess(Activity activity, int flag) {
        Intent intent = new Intent(activity, RealNameAuthSuccessActivity.class);
        intent.putExtra("BIND_KEY_FLAG", flag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Starts the bind-success screen with no extras.
     */
    public static void startBindBankCardSuccess(Activity activity) {
        Intent intent = new Intent(activity, BindBankCardSuccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Same bundle as startFaceRecognition, so the success screen reads the bean under the same
     * key.
     */
    public static void startFaceRecognitionSuccess(Activity activity, LoansSaveReserveBean bean) {
        Intent intent = new Intent(activity, LoansFaceRecognitionSucessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansSaveReserveBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * "where" tells the records screen its entry point; the value is passed through unchanged.
     */
    public static void startTransactionRecords(Activity activity, int where) {
        Intent intent = new Intent(activity, TransactionRecordsActivity.class);
        intent.putExtra("where", where);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Like the top-up success helpers, it carries no amount or bean.
     */
    public static void startSettlementSuccessFull(Activity activity) {
        Intent intent = new Intent(activity, LoansAccountSettlementSuccessFullAmountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Same bundle as startFaceRecognition, sent to the failure screen.
     */
    public static void startFaceRecognitionFailure(Activity activity, LoansSaveReserveBean bean) {
        Intent intent = new Intent(activity, LoansFaceRecognitionFailureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansSaveReserveBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Passes the caller's entry point under "where", like the other screens that take one.
     */
    public static void startAboutVersion(Activity activity, int where) {
        Intent intent = new Intent(activity, AboutVersionActivity.class);
        intent.putExtra("where", where);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The full and part top-up success screens differ only in target class; neither gets extras.
     */
    public static void startTopUpSuccessFull(Activity activity) {
        Intent intent = new Intent(activity, LoansAccountTopUpSuccessFullAmountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Sends the reserve bean to the fill-info step of the loan flow.
     */
    public static void startFillInfo(Activity activity, LoansSaveReserveBean bean) {
        Intent intent = new Intent(activity, LoansFillInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansSaveReserveBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the message list with its entry point under "where".
     */
    public static void startMyMsg(Activity activity, int where) {
        Intent intent = new Intent(activity, MyMsgActivity.class);
        intent.putExtra("where", where);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Twin of startTopUpSuccessFull that starts the part-amount screen.
     */
    public static void startTopUpSuccessPart(Activity activity) {
        Intent intent = new Intent(activity, LoansAccountTopUpSuccessPartAmountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Starts the credit-card step with only the reserve bean. The net-bank and email helpers then
     * add their own beans or reuse it.
     */
    public static void startCreditCardCertification(Activity activity, LoansSaveReserveBean bean) {
        Intent intent = new Intent(activity, LoansCreditCardCertificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansSaveReserveBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The login-judge screen gets only the "where" entry point.
     */
    public static void startLoginJudge(Activity activity, int where) {
        Intent intent = new Intent(activity, LoginJudgeActivity.class);
        intent.putExtra("where", where);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the loan list with no extras; the list screen has to fetch the loans itself.
     */
    public static void startMyLoansList(Activity activity) {
        Intent intent = new Intent(activity, MyLoansListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Sends only the reserve bean to the email certification screen, unlike the net-bank steps,
     * which also carry a login bean.
     */
    public static void startCreditCardEmailCertification(Activity activity, LoansSaveReserveBean bean) {
        Intent intent = new Intent(activity, LoansCreditCardCertificationEmailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoansSaveReserveBean", bean);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Same as startLogin but with no applyId, so that key is absent and getStringExtra on the
     * login screen returns null for it.
     */
    public static void startLoginWithWhere(Activity activity, int where) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("where", where);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Request code 5 returns to the calling activity, and the new-task flag is left off because a
     * result is expected.
     */
    public static void startRegister(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, 5);
    }

    /**
     * Instead of the caller's bundle, the gesture screen gets fixed string values under "gesture"
     * and "gestureName", so every call through here passes the same pair.
     */
    public static void startRegisterSetGestureWithDefaults(Activity activity) {
        Intent intent = new Intent(activity, RegisterSetGestureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("gesture", "3");
        bundle.putString("gestureName", "1");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
