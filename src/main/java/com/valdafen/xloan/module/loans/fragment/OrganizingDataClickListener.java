/*
 * Dispatches clicks on the data-collection page of LoansOrganizingDataFragment. Each tile (iv_1 to
 * iv_6, with two variants of step 4) is one certification step, and its state is a string status
 * field on the fragment. For a tile, "0" opens that step only when checkIdentification returns
 * false, "1" shows a toast saying the step is done, and on some tiles "2" opens the loans-failure
 * screen. Any other status does nothing. The commit button saves the reserve after checkCanCommit
 * and the authorization checkbox both pass.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.Urls;
import com.valdafen.xloan.bean.LoansOcrIDBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

import cn.com.dravirex.util.ProgressToast;
import cn.com.libutils.utils.PrefsUtil;

/**
 * Reads and writes the fragment's status fields, reserveBean, pageVerified and protocolCheck
 * directly.
 */
class OrganizingDataClickListener implements android.view.View.OnClickListener {

    final LoansOrganizingDataFragment fragment;

    OrganizingDataClickListener(LoansOrganizingDataFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // View ids that are not listed reach default and are ignored.
        switch (v.getId()) {
            case R.id.iv_1:
                // equals is called on the literal, so a null status matches no branch and does not
                // throw.
                if ("0".equals(fragment.personalInfoStatus)) {
                    // Identification.
                    if (!fragment.checkIdentification("LOANS_PAGE_1")) {
                        // pageVerified is cleared before each navigation away from the page. The
                        // failure-screen branches do not clear it.
                        fragment.pageVerified = false;
                        // The casts select the overload explicitly, and the OCR bean is passed as
                        // null.
                        ActivityNavigator.startIdCertification((Activity) fragment.activity, (LoansSaveReserveBean) fragment.reserveBean, (LoansOcrIDBean) null);
                    }
                } else if ("1".equals(fragment.personalInfoStatus)) {
                    ProgressToast.showText("您已完成身份认证");
                } else if ("2".equals(fragment.personalInfoStatus)) {
                    // Only iv_1, the credit-card tile, the housing-fund tile and iv_6 route status
                    // "2" to the failure screen. iv_2, iv_3 and iv_5 have no "2" branch.
                    ActivityNavigator.startLoansFailure(fragment.activity, fragment.reserveBean);
                }
                break;

            case R.id.iv_2:
                // Each tile passes its own key to checkIdentification; for example, this tile uses
                // "LOANS_PAGE_2".
                if ("0".equals(fragment.materialStatus)) {
                    if (!fragment.checkIdentification("LOANS_PAGE_2")) {
                        fragment.pageVerified = false;
                        ActivityNavigator.startFillInfo(fragment.activity, fragment.reserveBean);
                    }
                } else if ("1".equals(fragment.materialStatus)) {
                    // Alert that the certification is already completed.
                    ProgressToast.showText("您已完成信息认证");
                }
                break;

            case R.id.iv_3:
                if ("0".equals(fragment.mobileStatus)) {
                    if (!fragment.checkIdentification("LOANS_PAGE_3")) {
                        fragment.pageVerified = false;
                        // reserveBean must be non-null here, because its loans flag is read and
                        // passed on to the certification screen.
                        ActivityNavigator.startMobilePhoneCertification(fragment.activity, fragment.reserveBean, fragment.reserveBean.getLoansFlag());
                    }
                } else if ("1".equals(fragment.mobileStatus)) {
                    // Alert that the certification is already completed.
                    ProgressToast.showText("您已完成运营商认证");
                }
                break;

            case R.id.iv_4_credit_card:
            	// This is the only tile that reports a tracking event. It is sent before the
            	// status check, so it fires for every status.
            	TrackEvent mTrackEvent = new TrackEvent();
                mTrackEvent.setPage("creditCard");
                mTrackEvent.setEvent("ongoing");
                mTrackEvent.setArea("CRDT_STRT");
                mTrackEvent.setOperation("submit");
                mTrackEvent.setId(PrefsUtil.getString("applyId"));
                ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), mTrackEvent, LoansOrganizingDataFragment.class.getName(), (new OrganizingDataCreditCardCallback(this)));
                // The analytics event "load3_8" is sent only on the path that actually opens the
                // credit-card step.
                if ("0".equals(fragment.creditCardStatus)) {
                    if (!fragment.checkIdentification("LOANS_PAGE_4")) {
                        fragment.pageVerified = false;
                        // Analytics event.
                        UmengAnalytics.onEvent(fragment.context, "load3_8");
                        ActivityNavigator.startCreditCardCertification(fragment.activity, fragment.reserveBean);
                    }
                } else if ("1".equals(fragment.creditCardStatus)) {
                    // Alert that the certification is already completed.
                    ProgressToast.showText("您已完成信用卡认证");
                } else if ("2".equals(fragment.creditCardStatus)) {
                    ActivityNavigator.startLoansFailure(fragment.activity, fragment.reserveBean);
                }
                break;

             case R.id.iv_4_CPF:
                 if ("0".equals(fragment.houseFundStatus)) {
                     if (!fragment.checkIdentification("LOANS_PAGE_4_2")) {
                         fragment.pageVerified = false;
                         // Analytics event.
                         UmengAnalytics.onEvent(fragment.context, "load2_8");
                         // Opens the housing-fund web page with the loans tag set to true, passing
                         // the reserve along.
                         ActivityNavigator.openWebPageWithLoansTag(Urls.PagePaths.fundPath, Boolean.valueOf(true), fragment.reserveBean);
                     }
                 } else if ("1".equals(fragment.houseFundStatus)) {
                     // Alert that the certification is already completed.
                     ProgressToast.showText("您已完成公积金认证");
                 } else if ("2".equals(fragment.houseFundStatus)) {
                     ActivityNavigator.startLoansFailure(fragment.activity, fragment.reserveBean);
                 }
                 break;

            case R.id.iv_5:
                if ("0".equals(fragment.centralBankStatus)) {
                    if (!fragment.checkIdentification("LOANS_PAGE_5")) {
                        fragment.pageVerified = false;
                        // Analytics event.
                        if (!TextUtils.isEmpty(fragment.reserveBean.getLoansFlag())) {
                            // The analytics id depends on the loans flag: "0" sends "load3_14" and
                            // "1" sends "load2_12". An empty or other flag sends nothing, and the
                            // page still opens.
                            if ("0".equals(fragment.reserveBean.getLoansFlag())) {
                                UmengAnalytics.onEvent(fragment.context, "load3_14");
                            } else if ("1".equals(fragment.reserveBean.getLoansFlag())) {
                                UmengAnalytics.onEvent(fragment.context, "load2_12");
                            }
                        }
                        // Navigation happens whatever the analytics branch did.
                        ActivityNavigator.openWebPageWithLoansTag(Urls.PagePaths.creditPath, Boolean.valueOf(true), fragment.reserveBean);
                    }
                } else if ("1".equals(fragment.centralBankStatus)) {
                    // Alert that the certification is already completed.
                    ProgressToast.showText("您已完成征信认证");
                }
                break;

            case R.id.iv_6:
                if ("0".equals(fragment.powerSupplierStatus)) {
                    if (!fragment.checkIdentification("LOANS_PAGE_6")) {
                        fragment.pageVerified = false;
                        // Analytics event.
                        if (!TextUtils.isEmpty(fragment.reserveBean.getLoansFlag())) {
                            if ("0".equals(fragment.reserveBean.getLoansFlag())) {
                                // Same pattern as the credit-report tile, with ids "load3_15" for
                                // flag "0" and "load2_13" for flag "1".
                                UmengAnalytics.onEvent(fragment.context, "load3_15");
                            } else if ("1".equals(fragment.reserveBean.getLoansFlag())) {
                                UmengAnalytics.onEvent(fragment.context, "load2_13");
                            }
                        }
                        // Opens the e-commerce web page with the loans tag set to true.
                        ActivityNavigator.openWebPageWithLoansTag(Urls.PagePaths.shopPath, Boolean.valueOf(true), fragment.reserveBean);
                    }
                } else if ("1".equals(fragment.powerSupplierStatus)) {
                    // Alert that the certification is already completed.
                    ProgressToast.showText("您已完成电商认证");
                } else if ("2".equals(fragment.powerSupplierStatus)) {
                    ActivityNavigator.startLoansFailure(fragment.activity, fragment.reserveBean);
                }
                break;

            // Commit first reports an event, then validates, and only saves when validation and
            // the checkbox both pass.
            case R.id.tv_commit:
            	TrackEvent mTrackEvent1 = new TrackEvent();
                mTrackEvent1.setPage("identify");
                mTrackEvent1.setEvent("end");
                mTrackEvent1.setOperation("submit");
                mTrackEvent1.setArea("INFO_VLD");
                mTrackEvent1.setId(PrefsUtil.getString("applyId"));
                // Like the credit-card tile, the event is uploaded before validation, so it is
                // sent even if commit is refused.
                ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), mTrackEvent1, LoansOrganizingDataFragment.class.getName(), (new OrganizingDataCommitCallback(this)));
                // Only a false result from checkCanCommit() continues to the checkbox test.
                if (!fragment.checkCanCommit()) {
                	 // 判断授权书是否勾选。
                    if (fragment.protocolCheck.isChecked()) {
                        // pageVerified is cleared just before saving.
                        fragment.pageVerified = false;
                        // Saves with stepTongdun. The retry listener calls the same method with
                        // stepSaveReserve instead.
                        fragment.saveReserve(fragment.stepTongdun);
                    } else {
                        // An unticked checkbox only shows this toast, and nothing is saved.
                        ProgressToast.showText("请勾选授权书");
                    }
                   
                }
                break;
            
            // Opens the authorization text page without any status check.
            case R.id.tv_protocol:
                // 授权书查看。
                ActivityNavigator.openWebPage(Urls.PagePaths.authorityPath);
                break;

            default:
                break;
        }
    }
}
