package com.valdafen.xloan.module.loans.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;

import java.util.List;

/**
 * Applies an income choice: the label goes to incomeCode and incomeText, and the item's code goes
 * to incomeRange. It then re-evaluates the four-flag gate on saveButton1.
 */
class FillInfoTypeItemClickListener implements AdapterView.OnItemClickListener {
    final LoansFillInfoFragment fragment;
    final List items;

    FillInfoTypeItemClickListener(LoansFillInfoFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    public void onItemClick(AdapterView<?> adapterView, View _view, int position, long _id) {
        LoansFillInfoFragment.incomeIndex = position;
        // incomeOptions and items share the same position index, so their order must match.
        this.fragment.incomeCode = (String) this.fragment.incomeOptions.get(position);
        this.fragment.incomeRange = ((LoansFillInfoListInfoBean) this.items.get(position)).getCode();
        this.fragment.incomeText.setText(this.fragment.incomeCode);
        this.fragment.dismissPickerDialog();
        // An empty label clears incomeSelected and disables saveButton1, whatever the other flags
        // hold.
        if (TextUtils.isEmpty(this.fragment.incomeCode)) {
            this.fragment.incomeSelected = false;
            this.fragment.saveButton1.setEnabled(false);
            return;
        }
        this.fragment.incomeSelected = true;
        // The button is enabled only when all four flags are true. For example, a valid income
        // picked while moneySelected is false leaves it as it was.
        if (this.fragment.marriageSelected && this.fragment.educationSelected && this.fragment.incomeSelected && this.fragment.moneySelected) {
            this.fragment.saveButton1.setEnabled(true);
        }
    }
}
