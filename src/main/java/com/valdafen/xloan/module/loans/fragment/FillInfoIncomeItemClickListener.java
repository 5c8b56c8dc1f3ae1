/*
 * Applies a work-years choice and updates the gate on saveButton3. The button is enabled only when
 * industry, company name, company nature, company phone and work age are all marked complete.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;

import java.util.List;

class FillInfoIncomeItemClickListener implements AdapterView.OnItemClickListener {
    final LoansFillInfoFragment fragment;
    final List items;

    FillInfoIncomeItemClickListener(LoansFillInfoFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        LoansFillInfoFragment.workYearIndex = position;
        // The label comes from workYearOptions and the code from items at the same position, so
        // both lists must be in the same order.
        this.fragment.workYearCode = (String) this.fragment.workYearOptions.get(position);
        this.fragment.workYear = ((LoansFillInfoListInfoBean) this.items.get(position)).getCode();
        this.fragment.workAgeText.setText(this.fragment.workYearCode);
        this.fragment.dismissPickerDialog();
        // An empty label clears workAgeSelected and disables the button at once, whatever the
        // other four flags hold.
        if (TextUtils.isEmpty(this.fragment.workYearCode)) {
            this.fragment.workAgeSelected = false;
            this.fragment.saveButton3.setEnabled(false);
            return;
        }
        this.fragment.workAgeSelected = true;
        // For example, if the other four flags are already true, a non-empty pick enables the
        // button. If any of them is false, the button keeps its state, because this branch only
        // ever enables it.
        if (this.fragment.industrySelected && this.fragment.companyNameFilled && this.fragment.companyNatureSelected && this.fragment.companyPhoneFilled && this.fragment.workAgeSelected) {
            this.fragment.saveButton3.setEnabled(true);
        }
    }
}
