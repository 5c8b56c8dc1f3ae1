/*
 * Wraps the loan app's backend calls in static methods that mostly share one path. Each resolves
 * an endpoint from ApiUrls and, when useLocalServer is set, may swap it for a local endpoint. It
 * then serializes the request bean to JSON with UtilTools.toJson, builds an HttpPost or HttpGet
 * with the inherited createPostRequest or createGetRequest, and passes it to HttpHelper.execute
 * with the caller's HandlerCallback and the bean class the reply is parsed into. The static URL
 * and query fields are the state shared across methods, read only by the local-server branches.
 * Some calls chain through their types: getLoanProcess parses into MyLoansProcessBean, which
 * getApproveAmount then takes as input.
 */
package com.valdafen.xloan.net.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.com.libutils.utils.KeyboardUtils;

import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.Urls.ApiUrls;
import com.valdafen.xloan.bean.AppVersionInfoBean;
import com.valdafen.xloan.bean.BindBankCardBean;
import com.valdafen.xloan.bean.BindSupportedBankCardAutoBean;
import com.valdafen.xloan.bean.BindSupportedBankCardListBean;
import com.valdafen.xloan.bean.ChangePwdBean;
import com.valdafen.xloan.bean.LoansAccountSigningBean;
import com.valdafen.xloan.bean.LoansAccountTopUpBean;
import com.valdafen.xloan.bean.LoansBindBankCardListBean;
import com.valdafen.xloan.bean.LoansBindBankCardSMSBean;
import com.valdafen.xloan.bean.LoansCreditCardAuthEmailCodeBean;
import com.valdafen.xloan.bean.LoansCreditCardAuthEmailLoginBean;
import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankCodeBean;
import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginBean;
import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginStatusBean;
import com.valdafen.xloan.bean.LoansCreditCardBean;
import com.valdafen.xloan.bean.LoansFillInfoCommitBean;
import com.valdafen.xloan.bean.LoansFillInfoListBean;
import com.valdafen.xloan.bean.LoansGetAccountInfoSettlementBean;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.bean.LoansIDCertificationBean;
import com.valdafen.xloan.bean.LoansLivenessBean;
import com.valdafen.xloan.bean.LoansMobilePhoneCertificationBean;
import com.valdafen.xloan.bean.LoansMobilePhoneSMSBean;
import com.valdafen.xloan.bean.LoansMobilePhoneTypeBean;
import com.valdafen.xloan.bean.LoansOcrIDBean;
import com.valdafen.xloan.bean.LoansRealNameBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.bean.LoansSaveReserveDataCommitBean;
import com.valdafen.xloan.bean.LoansSimpleLoansCommitBean;
import com.valdafen.xloan.bean.LogoutBean;
import com.valdafen.xloan.bean.MainPageInfoBean;
import com.valdafen.xloan.bean.MyBillsBean;
import com.valdafen.xloan.bean.MyLoansApproveAmountBean;
import com.valdafen.xloan.bean.MyLoansConfirmBean;
import com.valdafen.xloan.bean.MyLoansListBean;
import com.valdafen.xloan.bean.MyLoansListItemBean;
import com.valdafen.xloan.bean.MyLoansProcessBean;
import com.valdafen.xloan.bean.MyLoansRepaymentScheduleListBean;
import com.valdafen.xloan.bean.MyMsgAnnouncementsBean;
import com.valdafen.xloan.bean.MyMsgIdBean;
import com.valdafen.xloan.bean.MyMsgPersonMsgBean;
import com.valdafen.xloan.bean.SmsCodeValidateBean;
import com.valdafen.xloan.bean.SmsCodedBean;
import com.valdafen.xloan.bean.SuggestionBean;
import com.valdafen.xloan.bean.TradeLogBean;
import com.valdafen.xloan.bean.UserBean;
import com.valdafen.xloan.bean.UserChangeHeadImgBean;
import com.valdafen.xloan.bean.UserLoginBean;
import com.valdafen.xloan.bean.UserRegisterBean;
import com.valdafen.xloan.bean.UserResetPwdBean;
import com.valdafen.xloan.module.users.activity.ResetLoginPwdActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.http.HttpHelper;
import cn.com.prinoto.model.bean.base.Body;
import cn.com.prinoto.utils.JsonUtils;

/**
 * Declares only static members, so no instance is ever needed; each method builds and dispatches
 * its own request independently of the others.
 */
public class LoanRequestSender extends ApiRequestBuilder {

    /**
     * Private and initialised to false; while it stays false every local-server branch below is
     * skipped and the ApiUrls endpoint is the one requested.
     */
    private static boolean useLocalServer = false;
    /**
     * These public fields are not final, so any class can reassign them at runtime and change the
     * URLs later built from them.
     */
    public static String baseUrl = "http://192.168.51.47:80/xloan-app";
    public static String userIdQuery = "?user_id=1";
    public static String pagedQuery = "?user_id=1&pageNum=1&pageSize=2&type=all";
    public static String testServerUrl = "http://192.168.18.13:8080";
    /**
     * Prefix used by the local-server branches, which append a resource path and then
     * applyIdQuery; bindBankCard, for instance, ends up requesting apiBaseUrl +
     * "/bankCard/bindCard?user_id=3&apply_id=4".
     */
    public static String apiBaseUrl = "http://192.168.18.152:8080/xloan-app-api";
    /**
     * Appended after the path with no separator of its own, so it must keep its leading "?" for
     * the result to be a valid query string.
     */
    public static String applyIdQuery = "?user_id=3&apply_id=4";

    /**
     * Needs no input from the caller: a fresh LogoutBean is serialized as the body, and the same
     * class is used to parse the reply.
     */
    public static void logout(Activity activity, HandlerCallback callback) {
        String url = ApiUrls.logoutUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(new LogoutBean(), "", ""));
        HttpHelper.execute(activity, request, callback, LogoutBean.class, false);
    }

    /**
     * The bean is both the JSON body and, through BindBankCardBean.class, the type the reply is
     * parsed into; the same pattern repeats in many methods below.
     */
    public static void bindBankCard(Activity activity, BindBankCardBean bean, HandlerCallback callback) {
        String url = ApiUrls.bindCardUrl();
        // Only the endpoint changes under the local switch; the body and reply type stay the same,
        // so both servers must accept the same JSON.
        if (useLocalServer) {
            url = apiBaseUrl + "/bankCard/bindCard" + applyIdQuery;
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, BindBankCardBean.class, false);
    }

    /**
     * Same shape as bindBankCard, posting to the card-BIN lookup endpoint and parsing the reply
     * into BindSupportedBankCardAutoBean.
     */
    public static void fetchCardInfoByBin(Activity activity, BindSupportedBankCardAutoBean bean, HandlerCallback callback) {
        String url = ApiUrls.getCardInfoBinUrl();
        if (useLocalServer) {
            url = apiBaseUrl + "/bankCard/getCardInfoBin" + applyIdQuery;
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, BindSupportedBankCardAutoBean.class, false);
    }

    public static void changePassword(Activity activity, ChangePwdBean bean, HandlerCallback callback) {
        String url = ApiUrls.changePasswordUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, ChangePwdBean.class, false);
    }

    /**
     * Sent as a GET, so nothing is serialized into a body; the only data carried is applyId,
     * appended as a query parameter.
     */
    public static void signLoansAccount(Activity activity, LoansAccountSigningBean bean, HandlerCallback callback) {
        String url = ApiUrls.signSsqianUrl();
        // String concatenation turns a null applyId into the literal text "null", so the caller
        // must set the id before calling.
        url = url + "?applyId=" + bean.getApplyId();
        HttpGet request = createGetRequest(activity, url);
        HttpHelper.execute(activity, request, callback, LoansAccountSigningBean.class, false);
    }

    public static void topUpLoansAccount(Activity activity, LoansAccountTopUpBean bean, HandlerCallback callback) {
        String url = ApiUrls.rechargeAccountUrl();
        // Unlike the apiBaseUrl-based overrides, this local endpoint is a complete literal, so
        // reassigning apiBaseUrl does not move it.
        if (useLocalServer) {
            url = "http://192.168.51.5:8081/xloan-app-api/recharge/rechargeAccount";
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansAccountTopUpBean.class, false);
    }

    /**
     * Posts to the shared SMS-code endpoint; the bean class decides both the body fields and how
     * the reply is read.
     */
    public static void sendBindBankCardSms(Activity activity, LoansBindBankCardSMSBean bean, HandlerCallback callback) {
        String url = ApiUrls.requestSmsCodeUrl();
        if (useLocalServer) {
            url = apiBaseUrl + "/smsCode/getSmsCode" + applyIdQuery;
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansBindBankCardSMSBean.class, false);
    }

    public static void sendCreditCardAuthEmailCode(Activity activity, LoansCreditCardAuthEmailCodeBean bean, HandlerCallback callback) {
        String url = ApiUrls.emailVerifyCodeUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        // Uses the longer HttpHelper.execute overload, which takes one extra numeric argument
        // (180000 here) that the shorter calls omit.
        HttpHelper.execute(activity, request, callback, LoansCreditCardAuthEmailCodeBean.class, false, 180000);
    }

    public static void loginCreditCardAuthEmail(Activity activity, LoansCreditCardAuthEmailLoginBean bean, HandlerCallback callback) {
        String url = ApiUrls.emailLoginUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        // Second step after sendCreditCardAuthEmailCode, using the same longer overload and the
        // same extra value.
        HttpHelper.execute(activity, request, callback, LoansCreditCardAuthEmailLoginBean.class, false, 180000);
    }

    public static void sendCreditCardNetBankCode(Activity activity, LoansCreditCardAuthNetBankCodeBean bean, HandlerCallback callback) {
        String url = ApiUrls.bankVerifyCodeUrl();
        // The four credit-card bank methods that follow use literal local URLs on one host rather
        // than apiBaseUrl, so they must be changed one by one.
        if (useLocalServer) {
            url = "http://192.168.18.150:8080/xloan-app-api/creditAuth/bankVerifyCode";
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansCreditCardAuthNetBankCodeBean.class, false);
    }

    public static void loginCreditCardNetBank(Activity activity, LoansCreditCardAuthNetBankLoginBean bean, HandlerCallback callback) {
        String url = ApiUrls.bankLoginUrl();
        if (useLocalServer) {
            url = "http://192.168.18.150:8080/xloan-app-api/creditAuth/bankLogin";
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansCreditCardAuthNetBankLoginBean.class, false);
    }

    /**
     * Posts the status bean to the bank-login-status endpoint; any polling or retry is up to the
     * caller, since this method sends one request per call.
     */
    public static void queryCreditCardNetBankLoginStatus(Activity activity, LoansCreditCardAuthNetBankLoginStatusBean bean, HandlerCallback callback) {
        String url = ApiUrls.bankLoginStatusUrl();
        if (useLocalServer) {
            url = "http://192.168.18.150:8080/xloan-app-api/creditAuth/bankLoginStatus";
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansCreditCardAuthNetBankLoginStatusBean.class, false);
    }

    public static void findCreditCardBanks(Activity activity, LoansCreditCardBean bean, HandlerCallback callback) {
        String url = ApiUrls.findBanksUrl();
        if (useLocalServer) {
            url = "http://192.168.18.150:8080/xloan-app-api/creditAuth/findBanks";
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansCreditCardBean.class, false);
    }

    /**
     * Submits the filled-in loan material; getLoanMaterialDirectories below fetches the list
     * through the same shape of request.
     */
    public static void saveLoanMaterial(Activity activity, LoansFillInfoCommitBean bean, HandlerCallback callback) {
        String url = ApiUrls.saveLoanMaterialUrl();
        if (useLocalServer) {
            url = apiBaseUrl + "/loanMaterial/saveLoanMaterial" + applyIdQuery;
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansFillInfoCommitBean.class, false);
    }

    public static void getLoanMaterialDirectories(Activity activity, LoansFillInfoListBean bean, HandlerCallback callback) {
        String url = ApiUrls.getDirectoriesUrl();
        if (useLocalServer) {
            url = apiBaseUrl + "/loanMaterial/getDirectories" + applyIdQuery;
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansFillInfoListBean.class, false);
    }

    /**
     * Its input type, LoansGetAccountInfoTopUpBean, is also what getAccountSettlementInfo takes,
     * so one bean can drive both requests.
     */
    public static void getAccountTopUpInfo(Activity activity, LoansGetAccountInfoTopUpBean bean, HandlerCallback callback) {
        String url = ApiUrls.getBillAndAccountInfoUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansGetAccountInfoTopUpBean.class, false);
    }

    public static void validateIdCard(Activity activity, LoansIDCertificationBean bean, HandlerCallback callback) {
        String url = ApiUrls.validateIdCardUrl();
        if (useLocalServer) {
            url = apiBaseUrl + "/identity/validateIdCard" + applyIdQuery;
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansIDCertificationBean.class, false);
    }

    /**
     * Passes 60000 as the extra execute argument, a different value from the 180000 used by the
     * email and mobile-operator calls.
     */
    public static void verifyFacePair(Activity activity, LoansLivenessBean bean, HandlerCallback callback) {
        String url = ApiUrls.verifyFacePairUrl();
        if (useLocalServer) {
            url = apiBaseUrl + "/identity/verifyFacePair" + applyIdQuery;
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansLivenessBean.class, false, 60000);
    }

    public static void verifyMobilePhone(Activity activity, LoansMobilePhoneCertificationBean bean, HandlerCallback callback) {
        String url = ApiUrls.validateMobileOperatorUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        // Posts the whole certification bean to the operator validation endpoint, using the longer
        // execute overload with 180000.
        HttpHelper.execute(activity, request, callback, LoansMobilePhoneCertificationBean.class, false, 180000);
    }

    /**
     * Uses two beans with split roles: smsBean becomes the JSON body, while phoneBean only
     * supplies the last part of the endpoint path.
     */
    public static void sendMobilePhoneSms(Activity activity, LoansMobilePhoneSMSBean smsBean, LoansMobilePhoneCertificationBean phoneBean, HandlerCallback callback) {
        // TextUtils.isEmpty treats both null and "" as empty, and in that case nothing is sent and
        // the callback is never invoked, so callers waiting on it get no reply.
        if (!TextUtils.isEmpty(phoneBean.getValidateType())) {
            // The validate type is appended directly to the operator base URL; a type of "abc"
            // requests mobileOperatorBaseUrl() + "abc", so the base must end where the type is
            // meant to start.
            String url = ApiUrls.mobileOperatorBaseUrl() + phoneBean.getValidateType();
            HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(smsBean, "", ""));
            HttpHelper.execute(activity, request, callback, LoansMobilePhoneSMSBean.class, false, 180000);
        }
    }

    /**
     * Reports the phone's operator type through a plain POST, parsed back into
     * LoansMobilePhoneTypeBean.
     */
    public static void getMobilePhoneType(Activity activity, LoansMobilePhoneTypeBean bean, HandlerCallback callback) {
        String url = ApiUrls.checkMobileTypeUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansMobilePhoneTypeBean.class, false);
    }

    /**
     * Image recognition of the ID card takes the longer overload with 60000, the same value as
     * verifyFacePair.
     */
    public static void ocrIdCard(Activity activity, LoansOcrIDBean bean, HandlerCallback callback) {
        String url = ApiUrls.ocrIdCardImgUrl();
        if (useLocalServer) {
            url = apiBaseUrl + "/identity/ocrIdCardImg" + applyIdQuery;
        }
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansOcrIDBean.class, false, 60000);
    }

    /**
     * Sends the real-name bean straight through the shorter overload; no local-server override
     * applies to this endpoint.
     */
    public static void submitRealName(Activity activity, LoansRealNameBean bean, HandlerCallback callback) {
        String url = ApiUrls.validateRealNameUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansRealNameBean.class, false);
    }

    public static void saveReserve(Activity activity, LoansSaveReserveBean bean, HandlerCallback callback) {
        String url = ApiUrls.saveReserveLoanUrl();
        List<BasicNameValuePair> params = new ArrayList<>();
        // Serialized once into jsonStr, and that same string is the body posted below.
        String jsonStr = UtilTools.toJson(bean, "", "");
        params.add(new BasicNameValuePair("data", jsonStr));
        HttpPost request = createPostRequest(activity, url, null, jsonStr);
        // Passes 600000, the largest extra execute value in this class and ten times the value the
        // image-based calls use.
        HttpHelper.execute(activity, request, callback, LoansSaveReserveBean.class, false, 600000);
    }

    /**
     * The only method here that edits the caller's bean before sending: it overwrites
     * appGatherContent on the passed object, and that change stays on the bean after the call.
     */
    public static void commitReserveData(Activity activity, LoansSaveReserveDataCommitBean bean, HandlerCallback callback) {
        String url = ApiUrls.submitLoanUrl();
        if (useLocalServer) {
            url = "http://192.168.18.156:8080/xloan-app-api/credit/submitLoan";
        }
        // Device and behaviour details are gathered into a separate JSONObject whose string form
        // is embedded in the bean, so the server receives them as one escaped string field inside
        // the outer JSON.
        JSONObject object = new JSONObject();
        try {
            //硬件信息
            object.put("IP_Address", KeyboardUtils.getIpAddress());
            // The flag values in this block are fixed strings; only IP, mobile service and OS come
            // from KeyboardUtils at call time.
            object.put("APP_uninstall", "0");
            object.put("Mobile_Service", KeyboardUtils.getMobileService(activity));
            object.put("OS", KeyboardUtils.getOsInfo());
            //行为信息
            object.put("flag_virtual", "0");
            object.put("flag_simulator", "0");
            object.put("flag_flash", "0");
            object.put("flag_breakprision", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Must run before toJson below; setting it afterwards would leave the gathered data out of
        // the posted body.
        bean.setAppGatherContent(object.toString());
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansSaveReserveDataCommitBean.class, false);
    }

    /**
     * Plain POST for the simple-loan form, with no device data attached as commitReserveData does.
     */
    public static void commitSimpleLoans(Activity activity, LoansSimpleLoansCommitBean bean, HandlerCallback callback) {
        String url = ApiUrls.saveSimpleLoanUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansSimpleLoansCommitBean.class, false);
    }

    /**
     * Sent as a GET to the fixed endpoint with no query string, so the reply depends only on what
     * the server derives from the request itself.
     */
    public static void getMainPageInfo(Activity activity, MainPageInfoBean bean, HandlerCallback callback) {
        String url = ApiUrls.mainPageInfoUrl();
        HttpGet request = createGetRequest(activity, url);
        HttpHelper.execute(activity, request, callback, MainPageInfoBean.class, false);
    }

    /**
     * Bills are requested with the bean as the JSON body and parsed back into MyBillsBean.
     */
    public static void getMyBills(Activity activity, MyBillsBean bean, HandlerCallback callback) {
        String url = ApiUrls.getMyBillsUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, MyBillsBean.class, false);
    }

    public static void confirmMyLoans(Activity activity, MyLoansConfirmBean bean, HandlerCallback callback) {
        String url = ApiUrls.confirmLoanUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, MyLoansConfirmBean.class, false);
    }

    /**
     * Posts the serialized list bean as the raw body and parses the reply into MyLoansListBean.
     */
    public static void getMyLoansList(Activity activity, MyLoansListBean bean, HandlerCallback callback) {
        String url = ApiUrls.getLoansUrl();
        List<BasicNameValuePair> params = new ArrayList<>();
        String jsonStr = UtilTools.toJson(bean, "", "");
        params.add(new BasicNameValuePair("data", jsonStr));
        HttpPost request = createPostRequest(activity, url, null, jsonStr);
        HttpHelper.execute(activity, request, callback, MyLoansListBean.class, false);
    }

    /**
     * Input and reply types differ: a MyLoansListItemBean goes out and a MyLoansProcessBean comes
     * back, which is the type getApproveAmount accepts.
     */
    public static void getLoanProcess(Activity activity, MyLoansListItemBean bean, HandlerCallback callback) {
        String url = ApiUrls.getLoanTrackUrl();
        List<BasicNameValuePair> params = new ArrayList<>();
        String jsonStr = UtilTools.toJson(bean, "", "");
        params.add(new BasicNameValuePair("data", jsonStr));
        HttpPost request = createPostRequest(activity, url, null, jsonStr);
        HttpHelper.execute(activity, request, callback, MyLoansProcessBean.class, false);
    }

    /**
     * Like signLoansAccount, this is a GET that carries only applyId in the query string; the
     * reply is parsed into MyLoansApproveAmountBean.
     */
    public static void getApproveAmount(Activity activity, MyLoansProcessBean bean, HandlerCallback callback) {
        String url = ApiUrls.getLoanInfoUrl();
        url = url + "?applyId=" + bean.getApplyId();
        String jsonStr = UtilTools.toJson(bean, "", "");
        HttpGet request = createGetRequest(activity, url);
        HttpHelper.execute(activity, request, callback, MyLoansApproveAmountBean.class, false);
    }

    /**
     * Announcements and personal messages below use the same pattern, each parsed into its own
     * bean type.
     */
    public static void getAnnouncements(Activity activity, MyMsgAnnouncementsBean bean, HandlerCallback callback) {
        String url = ApiUrls.getAnnouncementsUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, MyMsgAnnouncementsBean.class, false);
    }

    /**
     * Posts the message-id bean to the read-message endpoint and reads the reply into the same
     * bean class.
     */
    public static void getMsgById(Activity activity, MyMsgIdBean bean, HandlerCallback callback) {
        String url = ApiUrls.readMsgUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, MyMsgIdBean.class, false);
    }

    public static void getPersonalMessages(Activity activity, MyMsgPersonMsgBean bean, HandlerCallback callback) {
        String url = ApiUrls.getPersonalMsgUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, MyMsgPersonMsgBean.class, false);
    }

    /**
     * Checks a code obtained through sendSmsCode below; the two calls hit separate endpoints and
     * share no state in this class.
     */
    public static void validateSmsCode(Activity activity, SmsCodeValidateBean bean, HandlerCallback callback) {
        String url = ApiUrls.validateSmsCodeUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, SmsCodeValidateBean.class, false);
    }

    /**
     * Requests an SMS code through the getSmsCode endpoint named in ApiUrls; this is separate from
     * the bank-card SMS call, which may be redirected under the local switch.
     */
    public static void sendSmsCode(Activity activity, SmsCodedBean bean, HandlerCallback callback) {
        String url = ApiUrls.getSmsCodeUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, SmsCodedBean.class, false);
    }

    /**
     * Feedback is posted as the serialized SuggestionBean and parsed back into the same class.
     */
    public static void submitSuggestion(Activity activity, SuggestionBean bean, HandlerCallback callback) {
        String url = ApiUrls.saveFeedbackUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, SuggestionBean.class, false);
    }

    /**
     * Fund-flow history is fetched with the bean as the body and parsed into TradeLogBean.
     */
    public static void getTradeLog(Activity activity, TradeLogBean bean, HandlerCallback callback) {
        String url = ApiUrls.getFundFlowListUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, TradeLogBean.class, false);
    }

    /**
     * Posts the user bean and parses the reply into UserBean through the shorter overload.
     */
    public static void getUserInfo(Activity activity, UserBean bean, HandlerCallback callback) {
        String url = ApiUrls.getUserInfoUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, UserBean.class, false);
    }

    /**
     * Sends the head-image bean as JSON; whatever image data it holds travels inside that JSON
     * body.
     */
    public static void changeHeadImage(Activity activity, UserChangeHeadImgBean bean, HandlerCallback callback) {
        String url = ApiUrls.changeHeadImgUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, UserChangeHeadImgBean.class, false);
    }

    /**
     * Login and register below are plain POSTs with no local-server override.
     */
    public static void login(Activity activity, UserLoginBean bean, HandlerCallback callback) {
        String url = ApiUrls.appLoginUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, UserLoginBean.class, false);
    }

    public static void register(Activity activity, UserRegisterBean bean, HandlerCallback callback) {
        String url = ApiUrls.appRegisterUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, UserRegisterBean.class, false);
    }

    /**
     * Declared for MainActivity rather than Activity, so only that screen (or a subclass) can
     * start the version check.
     */
    public static void checkAppVersion(MainActivity activity, AppVersionInfoBean bean, HandlerCallback callback) {
        String url = ApiUrls.getAppVersionInfoUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, AppVersionInfoBean.class, false);
    }

    /**
     * Narrowed to ResetLoginPwdActivity in the same way, limiting which screen can call it.
     */
    public static void resetLoginPassword(ResetLoginPwdActivity activity, UserResetPwdBean bean, HandlerCallback callback) {
        String url = ApiUrls.appResetPasswordUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, UserResetPwdBean.class, false);
    }

    /**
     * Takes no bean from the caller; it builds an empty LoansBindBankCardListBean itself and sends
     * that as the body.
     */
    public static void getBoundBankCards(Activity activity, HandlerCallback callback) {
        String url = ApiUrls.getBoundBankCardsUrl();
        if (useLocalServer) {
            url = apiBaseUrl + "/bankCard/getBoundBankCards" + applyIdQuery;
        }
        LoansBindBankCardListBean bean = new LoansBindBankCardListBean();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansBindBankCardListBean.class, false);
    }

    /**
     * Shares its input type with getAccountTopUpInfo but posts to the prepayment endpoint and
     * parses the reply into LoansGetAccountInfoSettlementBean.
     */
    public static void getAccountSettlementInfo(Activity activity, LoansGetAccountInfoTopUpBean bean, HandlerCallback callback) {
        String url = ApiUrls.prerepayUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, LoansGetAccountInfoSettlementBean.class, false);
    }

    /**
     * Input is a loan list item, while the reply is parsed into the separate schedule-list type.
     */
    public static void getRepaymentSchedule(Activity activity, MyLoansListItemBean bean, HandlerCallback callback) {
        String url = ApiUrls.getRepayScheduleUrl();
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(bean, "", ""));
        HttpHelper.execute(activity, request, callback, MyLoansRepaymentScheduleListBean.class, false);
    }

    public static void getBankCardDictionary(Activity activity, HandlerCallback callback) {
        String url = ApiUrls.getBankCardDictionaryUrl();
        if (useLocalServer) {
            url = apiBaseUrl + "/bankCard/getBankCardDictionary" + applyIdQuery;
        }
        // The body is whatever UtilTools.toJson produces for a null object, since the caller
        // supplies no bean.
        HttpPost request = createPostRequest(activity, url, null, UtilTools.toJson(null, "", ""));
        HttpHelper.execute(activity, request, callback, BindSupportedBankCardListBean.class, false);
    }

    /**
     * 埋点上报到日志服务器(业务埋点、设备埋点)，应答不带数据
     */
    public static void uploadReport(Context context, String url, Object report, HandlerCallback callback) {
        // Unlike the other methods, the endpoint comes from the caller, the JSON is built by
        // JsonUtils rather than UtilTools, and only a Context is required, so it can be called
        // outside an activity.
        HttpPost request = createPostRequest(context, url, null, JsonUtils.toJson(report));
        // The reply is parsed into the base Body type, as no bean-specific fields are expected
        // back.
        HttpHelper.execute(context, request, callback, Body.class, false);
    }
}
