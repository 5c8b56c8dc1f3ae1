/*
 * Confirm button of the independent-password dialog: an empty entry only shows a prompt and keeps
 * the dialog open; otherwise the text is set on the login param, login runs again through
 * mailLoginHelper, and the dialog is dismissed.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.dravirex.util.ProgressToast;

import mymoneysms.com.smsdatasdk.entity.MailLoginParam;

class PasswordDialogClickListener implements View.OnClickListener{
    final LoansCreditCardCertificationEmailFragment fragment;
    final EditText text;
    final MailLoginParam param;
    final Dialog dialog;

    PasswordDialogClickListener(LoansCreditCardCertificationEmailFragment fragment, EditText text, MailLoginParam param, Dialog dialog) {
        this.fragment = fragment;
        this.text = text;
        this.param = param;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(text.getText())) {
            ProgressToast.showText("请输入独立密码");
            return;
        }
        // The same MailLoginParam from the failed attempt is reused, so only the independence code
        // changes between tries.
        param.setIndependenceCode(text.getText().toString());
        fragment.mailLoginHelper.login(param);
        dialog.dismiss();
    }
}
