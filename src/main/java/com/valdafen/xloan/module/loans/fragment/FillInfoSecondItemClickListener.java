/*
 * Applies a financial-situation choice: the label goes to financialCode and moneyText, and the
 * item's code goes to financialSituation. It then re-checks the four-flag gate on saveButton1.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;

import java.util.List;

class FillInfoSecondItemClickListener implements AdapterView.OnItemClickListener {
    final LoansFillInfoFragment fragment;
    final List items;

    FillInfoSecondItemClickListener(LoansFillInfoFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        LoansFillInfoFragment.financialIndex = position;
        // financialOptions and items are indexed by the same position, so they must line up.
        this.fragment.financialCode = (String) this.fragment.financialOptions.get(position);
        this.fragment.financialSituation = ((LoansFillInfoListInfoBean) this.items.get(position)).getCode();
        this.fragment.moneyText.setText(this.fragment.financialCode);
        this.fragment.dismissPickerDialog();
        // An empty label clears moneySelected and disables saveButton1 at once.
        if (TextUtils.isEmpty(this.fragment.financialCode)) {
            this.fragment.moneySelected = false;
            this.fragment.saveButton1.setEnabled(false);
            return;
        }
        this.fragment.moneySelected = true;
        // saveButton1 is enabled only when marriage, education, income and money are all selected.
        // For example, with educationSelected still false, a valid pick leaves the button
        // unchanged.
        if (this.fragment.marriageSelected && this.fragment.educationSelected && this.fragment.incomeSelected && this.fragment.moneySelected) {
            this.fragment.saveButton1.setEnabled(true);
        }
    }
}
