/*
 * Receives the home page data load and copies it into HomeFragment. onResult stores the banner,
 * notice, loan progress, repayment and apply fields. It then walks the rate list, sorting each
 * entry by type and month count into the credit-card or fund rate fields the repayment listeners
 * read. Finally it restores the credit-card form from preferences and refreshes the home status.
 * onComplete ends the pull-to-refresh indicator.
 */
package com.valdafen.xloan.module.other.fragment;

import android.text.TextUtils;
import android.util.Log;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.bean.MainPageInfoBean;
import com.valdafen.xloan.bean.MainPageRateBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;

import java.util.List;

/**
 * 首页数据加载完成回调。
 */
class MainPageCallback implements HandlerCallback {
    final HomeFragment homeFragment;

    MainPageCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Returns false on every path; when the fragment is attached and data is non-null, it also
     * shows the bean's message as a toast.
     */
    @Override
    public boolean shouldDeliver(Object data) {
        if (!homeFragment.isAdded()) return false;
        if (data == null) return false;
        BaseBean baseBean = (BaseBean) data;
        if (baseBean != null) {
            ProgressToast.showText(baseBean.getMessage());
        }
        return false;
    }

    @Override
    public void onResult(Object data) {
        // Stops when the fragment is detached, because the steps below use its context and views.
        if (!homeFragment.isAdded()) return;
        if (data == null) return;
        BaseBean baseBean = (BaseBean) data;
        if (baseBean == null) {
            ProgressToast.showText(baseBean.getMessage());
            return;
        }

        // The body is cast to MainPageInfoBean; a null body shows the server message and leaves
        // the other fields unchanged.
        homeFragment.mainPageInfo = (MainPageInfoBean) baseBean.getBody();
        if (homeFragment.mainPageInfo == null) {
            ProgressToast.showText(baseBean.getMessage());
            return;
        }

        // Records the "load3" analytics event only once a body has arrived.
        UmengAnalytics.onEvent(homeFragment.context, "load3");
        homeFragment.bannerList = homeFragment.mainPageInfo.getBannerList();
        homeFragment.noticeStatus = homeFragment.mainPageInfo.getFloatMsgType();
        homeFragment.loanProductName = homeFragment.mainPageInfo.getFloatMsg();
        homeFragment.loanProductId = homeFragment.mainPageInfo.getHasUnreadMsg();
        homeFragment.loanStatusText = homeFragment.mainPageInfo.getLoanProgress();
        Log.e(HomeFragment.TAG22, "loanProgress:" + homeFragment.loanStatusText);
        homeFragment.refundDate = homeFragment.mainPageInfo.getPaymentDate();
        homeFragment.repaymentBalance = homeFragment.mainPageInfo.getRepayMent();
        homeFragment.applyStatus = homeFragment.mainPageInfo.getApplyID();
        // An empty apply id defaults to "01" before it is saved under "applyId".
        if (TextUtils.isEmpty(homeFragment.applyStatus)) {
            homeFragment.applyStatus = "01";
        }
        PrefsUtil.put("applyId", homeFragment.applyStatus);
        List<MainPageRateBean> rateList = homeFragment.mainPageInfo.getFormula();

        // A null rate list returns here, skipping the form restore and updateHomeStatus below.
        if (rateList == null) return;

        int length = rateList.size();
        for (int i = 0; i < length; i++) {
        }

        if (length > 0) {
            for (int i = 0; i < length; i++) {
                // agreementUrl is used to hold each entry's type string; after the loop it keeps
                // the last entry's type.
                homeFragment.agreementUrl = rateList.get(i).getType();
                if (!TextUtils.isEmpty(homeFragment.agreementUrl)) {
                    // Type 0 entries fill the credit-card rates and type 1 entries fill the fund
                    // rates; any other type is skipped. The type text is parsed without a catch.
                    int type = Integer.parseInt(homeFragment.agreementUrl);
                    if (type == 0) {
                        // 信用卡类利率
                        homeFragment.contractUrl = rateList.get(i).getMonths();
                        if (TextUtils.isEmpty(homeFragment.contractUrl)) continue;
                        // Only "12", "18" and "24" are stored; if two entries share a type and
                        // month count, the later one overwrites the earlier.
                        if (homeFragment.contractUrl.equals("12")) {
                            homeFragment.maxRate12 = rateList.get(i).getMaxServiceRate();
                            homeFragment.monthlyFee12 = rateList.get(i).getInterestRate();
                            homeFragment.minRate12 = rateList.get(i).getMinServiceRate();
                        } else if (homeFragment.contractUrl.equals("18")) {
                            homeFragment.maxRate18 = rateList.get(i).getMaxServiceRate();
                            homeFragment.monthlyFee18 = rateList.get(i).getInterestRate();
                            homeFragment.minRate18 = rateList.get(i).getMinServiceRate();
                        } else if (homeFragment.contractUrl.equals("24")) {
                            homeFragment.maxRate24 = rateList.get(i).getMaxServiceRate();
                            homeFragment.monthlyFee24 = rateList.get(i).getInterestRate();
                            homeFragment.minRate24 = rateList.get(i).getMinServiceRate();
                        }
                    } else if (1 == type) {
                        // fund 类利率
                        homeFragment.contractUrl = rateList.get(i).getMonths();
                        if (!TextUtils.isEmpty(homeFragment.contractUrl)) {
                            if (homeFragment.contractUrl.equals("12")) {
                                // Fund 12-month max rate, fee and min rate go into approvedAmount,
                                // dueDate and overdueAmount, the fields FundAmountWatcher reads;
                                // months other than "12" and "24" are ignored.
                                homeFragment.approvedAmount = rateList.get(i).getMaxServiceRate();
                                homeFragment.dueDate = rateList.get(i).getInterestRate();
                                homeFragment.overdueAmount = rateList.get(i).getMinServiceRate();
                            } else if (homeFragment.contractUrl.equals("24")) {
                                homeFragment.overdueDays = rateList.get(i).getMaxServiceRate();
                                homeFragment.nextRepayDate = rateList.get(i).getInterestRate();
                                homeFragment.lastRepayDate = rateList.get(i).getMinServiceRate();
                            }
                        }
                    }
                }
            }
        }

        // After new rates load, the credit-card amount and term saved in preferences are put back
        // into the form.
        String creditCardLimitDate = PrefsUtil.getString("creditCardLimitDate");
        String creditCardAmount = PrefsUtil.getString("creditCardAmount");
        homeFragment.restoreLoanForm(creditCardAmount, creditCardLimitDate);
        homeFragment.updateHomeStatus();
    }

    @Override
    public void onComplete() {
        // Ends the pull-to-refresh indicator started by HomeRefreshListener.
        homeFragment.refreshScrollView.onRefreshComplete();
    }
}
