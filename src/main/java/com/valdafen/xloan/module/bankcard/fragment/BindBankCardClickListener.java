/*
 * Routes taps on the bind-card screen to BindBankCardFragment: focusing the card number and code
 * fields, opening the province and city pickers, sending the SMS code and bind requests, and
 * closing the picker. The SMS and bind paths first let the fragment check its state, and a true
 * result stops the tap before any request is sent.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.R;

import com.valdafen.xloan.libumeng.UmengAnalytics;

import com.valdafen.xloan.ui.click.ViewClickListener;

class BindBankCardClickListener extends ViewClickListener {

    final BindBankCardFragment fragment;

    BindBankCardClickListener(BindBankCardFragment f) {
        this.fragment = f;
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {

            case R.id.ll_all_layout: {
                fragment.hideKeyboardAndQuery();
                break;
            }

            case R.id.etf_bank_card_number: {

                fragment.focusField(fragment.cardNumberField);
                break;
            }

            case R.id.tv_province: {
                // The pickers open only once the supported-bank reply has given a non-empty
                // province list; before that, the tap does nothing.
                if (fragment.supportedBankList != null && fragment.supportedBankList.getProvinceList() != null
                    && fragment.supportedBankList.getProvinceList().size() > 0) {
                    fragment.hideKeyboardAndQuery();
                    fragment.showSelectDialog();
                    fragment.showProvinceDialog();
                }
                break;
            }

            case R.id.tv_city: {
                if (fragment.supportedBankList != null && fragment.supportedBankList.getProvinceList() != null
                    && fragment.supportedBankList.getProvinceList().size() > 0) {
                    // A city can only be chosen under a province, so an empty province field gives
                    // a toast asking for one and no picker opens.
                    if (TextUtils.isEmpty(fragment.provinceView.getText().toString())) {
                        ProgressToast.showText("请选择省份");
                        return;
                    }
                    fragment.hideKeyboardAndQuery();
                    fragment.showSelectDialog();
                    fragment.showCityDialog();
                }
                break;
            }

            case R.id.etf_verification_code: {

                fragment.focusField(fragment.verificationCodeField);
                break;
            }
            case R.id.tv_send: {

                // A true result from prepareSmsRequest means the request must not go out; only
                // false leads on to sending requestSms.
                if (fragment.prepareSmsRequest()) {
                    return;
                }
                fragment.sendRequest(fragment.requestSms);
                break;
            }
            case R.id.btn_bind_bank_card:
                // The analytics event is logged on every tap, before the form check, so taps that
                // fail validation are counted too.
                UmengAnalytics.onEvent(fragment.context, "click31");
                if (fragment.validateForm()) {
                    return;
                }
                fragment.sendRequest(fragment.requestBind);
                break;
            case R.id.rl_all_layout:
                fragment.dismissDialog();
                break;
            default:
                break;
        }
    }
}
