/*
 * Central list of server endpoints and web page addresses. ApiUrls methods build each address at
 * call time from AppConfig.baseUrl, or logBaseUrl for the two tracking endpoints, then
 * AppConfig.deviceId, then a fixed path. Because they are rebuilt on each call, changes to those
 * mutable fields apply on the next call. PagePaths, by contrast, are constants fixed once at class
 * initialisation from AppConfig.appBaseUrl. Counter and Defaults hold mutable static numbers that
 * all start at zero.
 */
package com.valdafen.xloan;

public class Urls {


    /**
     * Global mutable counter starting at 0; any class can read or change it.
     */
    public static class Counter {
        public static int count = 0;


    }

    /**
     * Static values that start at zero; the fields are not final, so any class can change them.
     */
    public static final class Defaults {
        public static int defaultMode = 0;
        public static float defaultScale = 0;
        public static int defaultInt = 0;
    }

    /**
     * No separator is added between the parts: each address is baseUrl, then deviceId exactly as
     * stored, then a path starting with a slash. The same host, id and path always give the same
     * string.
     */
    public static final class ApiUrls {

        // 系统消息列表接口
        public static String getAnnouncementsUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/msgCenter/getAnnouncements";
        }
        ;

        // 个人消息列表接口
        public static String getPersonalMsgUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/msgCenter/getPersonalMsg";
        }
        ;
        // 验证短信验证码
        public static String validateSmsCodeUrl() {
            // Shares the /smsCode prefix with getSmsCodeUrl and requestSmsCodeUrl below.
            return AppConfig.baseUrl + AppConfig.deviceId + "/smsCode/validateSmsCode";
        }
        ;
        // 反馈
        public static String saveFeedbackUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/user/saveViewfeedback";
        }
        ;
        // 资金流水记录
        public static String getFundFlowListUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/user/getFundFlowList";
        }
        ;
        // 标记一条消息为已读
        public static String readMsgUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/msgCenter/readMsg";
        }
        ;
        // 获取主页信息
        public static String mainPageInfoUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/common/mainPageInfo";
        }
        ;
        // 查询账单列表
        public static String getMyBillsUrl() {
            // Under /loan, while the combined bill and account data at getBillAndAccountInfoUrl is
            // under /myloan.
            return AppConfig.baseUrl + AppConfig.deviceId + "/loan/getMyBills";
        }
        ;
        // 查询apk最新版本
        public static String getAppVersionInfoUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/loanApp/getAppVersionInfo";
        }
        ;
        // 获取已绑定的银行卡
        public static String getBoundBankCardsUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/bankCard/getBoundBankCards";
        }
        ;
        // 验证用户实名
        public static String validateRealNameUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/account/validateRealName";
        }
        ;
        // 绑定新卡
        public static String bindCardUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/bankCard/bindCard";
        }
        ;
        // 查询账单及账户信息
        public static String getBillAndAccountInfoUrl() {
            // Same /myloan prefix as getLoansUrl, getLoanTrackUrl and getRepayScheduleUrl.
            return AppConfig.baseUrl + AppConfig.deviceId + "/myloan/getBillAndAccountInfo";
        }
        ;
        // 签约
        public static String signSsqianUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/loan/signSsqian";
        }
        ;
        // 充值
        public static String rechargeAccountUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/recharge/rechargeAccount";
        }
        ;
        // 提前还款
        public static String prerepayUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/repayment/prerepay";
        }
        ;
        // 银行卡字典
        public static String getBankCardDictionaryUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/bankCard/getBankCardDictionary";
        }
        ;
        // 获取卡Bin信息
        public static String getCardInfoBinUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/bankCard/getCardInfoBin";
        }
        ;

        // 用户借款列表
        public static String getLoansUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/myloan/getLoans";
        }
        ;
        // 借款跟踪
        public static String getLoanTrackUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/myloan/getLoanTrack";
        }
        ;
        // 获取还款计划
        public static String getRepayScheduleUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/myloan/getRepaySchedule";
        }
        ;
        // 获取借款信息
        public static String getLoanInfoUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/loan/getLoanInfo";
        }
        ;
        // 确认借款
        public static String confirmLoanUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/loan/confirmLoan";
        }
        ;
        // 业务埋点
        public static String burialPointUrl() {
            // Built on logBaseUrl instead of baseUrl, so tracking calls go to the separate log
            // host.
            return AppConfig.logBaseUrl + AppConfig.deviceId + "/burialPoint";
        }
        ;
        // 设备埋点
        public static String pointEquipmentUrl() {
            // Also built on logBaseUrl, with deviceId placed before the path as in the other
            // methods.
            return AppConfig.logBaseUrl + AppConfig.deviceId + "/pointEquipment";
        }
        ;
        // app注册
        public static String appRegisterUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/common/appRegister";
        }
        ;

        // app登录
        public static String appLoginUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/common/appLogin";
        }
        ;

        // app重置密码
        public static String appResetPasswordUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/common/appResetPassword";
        }
        ;

        // app登出
        public static String logoutUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/user/logout";
        }
        ;

        // app获取验证码
        public static String getSmsCodeUrl() {
            // Returns the same string as requestSmsCodeUrl.
            return AppConfig.baseUrl + AppConfig.deviceId + "/smsCode/getSmsCode";
        }
        ;

        // 获取目录树
        public static String getDirectoriesUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/loanMaterial/getDirectories";
        }
        ;

        // 保存借款资料
        public static String saveLoanMaterialUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/loanMaterial/saveLoanMaterial";
        }
        ;

        // 查询银行
        public static String findBanksUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/creditAuth/findBanks";
        }
        ;
        // 邮箱登陆
        public static String emailLoginUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/creditAuth/emailLogin";
        }
        ;

        // 邮箱验证码
        public static String emailVerifyCodeUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/creditAuth/emailVerifyCode";
        }
        ;

        // 银行登陆接口
        public static String bankLoginUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/creditAuth/bankLogin";
        }
        ;
        // 轮询登录状态
        public static String bankLoginStatusUrl() {
            // Same /creditAuth prefix as the other bank and email credit methods, so one host
            // change moves them all.
            return AppConfig.baseUrl + AppConfig.deviceId + "/creditAuth/bankLoginStatus";
        }
        ;

        // 银行验证码
        public static String bankVerifyCodeUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/creditAuth/bankVerifyCode";
        }
        ;

        // 简单借款
        public static String saveSimpleLoanUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/loanMaterial/saveSimpleLoan";
        }
        ;

        // 保存预约借款
        public static String saveReserveLoanUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/reserveloan/saveReserveLoan";
        }
        ;

        // 提交借款
        public static String submitLoanUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/credit/submitLoan";
        }
        ;

        // 身份证图片识别
        public static String ocrIdCardImgUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/identity/ocrIdCardImg";
        }
        ;
        // 验证身份证
        public static String validateIdCardUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/identity/validateIdCard";
        }
        ;
        // 人脸识别接口
        public static String verifyFacePairUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/identity/verifyFacePair";
        }
        ;

        // 查询运营商信息
        public static String checkMobileTypeUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/mobileOperator/checkMobileType";
        }
        ;
        // 运营商验证
        public static String validateMobileOperatorUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/mobileOperator/validate";
        }
        ;
        // 获取短信验证码
        public static String requestSmsCodeUrl() {
            // Builds exactly the address of getSmsCodeUrl above.
            return AppConfig.baseUrl + AppConfig.deviceId + "/smsCode/getSmsCode";
        }
        ;
        // 移动运营商common路径
        public static String mobileOperatorBaseUrl() {
            // Ends with a slash, so callers append a bare sub-path: adding "validate" gives the
            // same address as validateMobileOperatorUrl.
            return AppConfig.baseUrl + AppConfig.deviceId + "/mobileOperator/";
        }
        ;
        // 刷新UserInfo
        public static String getUserInfoUrl() {
            // Same /user prefix as logout, password and avatar changes, feedback and fund flow.
            return AppConfig.baseUrl + AppConfig.deviceId + "/user/getUserInfo";
        }
        ;
        // 修改密码
        public static String changePasswordUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/user/changePassword";
        }
        ;
        // 修改头像
        public static String changeHeadImgUrl() {
            return AppConfig.baseUrl + AppConfig.deviceId + "/user/changeHeadImg";
        }
        ;

    }

    /**
     * Page addresses computed once when this class initialises. Each *2Path field holds the same
     * string as its counterpart without the 2, for example authorityArgument2Path and
     * authorityArgumentPath.
     */
    public static final class PagePaths {

        /**
         * appBaseUrl is final, so every path below is fixed for the life of the process.
         */
        private static String basePath = AppConfig.appBaseUrl;

        /**
         * Lives in the same /arguments folder as the agreement pages below.
         */
        public final static String authorityPath = basePath + "/arguments/authority";

        // h5-信用认证介绍
        public final static String creditPath = basePath + "/certification/credit";

        // h5-公积金信用认证
        public final static String fundPath = basePath + "/certification/fund";

        // h5-电商信用认证
        public final static String shopPath = basePath + "/certification/shop";

        // h5-授信协议
        public static final String authorityArgumentPath = basePath + "/arguments/authorityArgument";

        // h5-借款协议
        public static final String loanArgumentPath = basePath + "/arguments/loanArgument";

        // h5-服务协议
        public static final String serveArgumentPath = basePath + "/arguments/serveArgument";

        // h5-保险协议
        public static final String insureArgumentPath = basePath + "/arguments/insureArgument";

        // h5-账户扣款授权书
        public static final String withholdArgumentPath = basePath + "/arguments/withholdArgument";

        // h5-公积金安全保护
        public static final String housingProvidentPath = basePath + "/help/housingProvident";

        // h5-普债授信
        public static final String ordinaryLoanPath = basePath + "/help/ordinaryLoan";

        // h5-信用档案
        public static final String creditHelpPath = basePath + "/help/credit";

        // h5-申请和审核
        public static final String auditGrantPath = basePath + "/help/auditGrant";

        // h5-提现到账
        public static final String loanHelpPath = basePath + "/help/loan";

        // h5-借款攻略
        public static final String guidePath = basePath + "/help/guide";

        // h5-银行级安全
        public static final String bankServePath = basePath + "/help/bankServe";

        // h5-常见问题
        public static final String questionPath = basePath + "/help/question";

        // h5-品牌介绍
        public static final String brandIntroducePath = basePath + "/arguments/brandIntroduce";

        // h5-注册协议
        public static final String registerArgumentPath = basePath + "/arguments/registerArgument";

        // h5-授信协议
        public static final String authorityArgument2Path = basePath + "/arguments/authorityArgument";

        // h5-借款协议
        public static final String loanArgument2Path = basePath + "/arguments/loanArgument";

        // h5-服务协议
        public static final String serveArgument2Path = basePath + "/arguments/serveArgument";

        // h5-账户扣款授权书
        public static final String withholdArgument2Path = basePath + "/arguments/withholdArgument";

        // h5-保险协议
        public static final String insureArgument2Path = basePath + "/arguments/insureArgument";
    }
}
