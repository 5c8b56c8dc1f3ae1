/*
 * Applies an industry choice: the label goes to industryCode and companyIndustryText, and the
 * item's code goes to industry. It then re-checks the five flags that control saveButton3.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;

import java.util.List;

class FillInfoIndustryItemClickListener implements AdapterView.OnItemClickListener {
    final LoansFillInfoFragment fragment;
    final List items;

    FillInfoIndustryItemClickListener(LoansFillInfoFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    public void onItemClick(AdapterView<?> adapterView, View _view, int position, long _id) {
        LoansFillInfoFragment.industryIndex = position;
        // companyIndustryOptions and items are both read at position, so they must line up entry
        // for entry.
        this.fragment.industryCode = (String) this.fragment.companyIndustryOptions.get(position);
        this.fragment.industry = ((LoansFillInfoListInfoBean) this.items.get(position)).getCode();
        this.fragment.companyIndustryText.setText(this.fragment.industryCode);
        this.fragment.dismissPickerDialog();
        // An empty label marks industry as unselected and disables saveButton3 at once.
        if (TextUtils.isEmpty(this.fragment.industryCode)) {
            this.fragment.industrySelected = false;
            this.fragment.saveButton3.setEnabled(false);
            return;
        }
        this.fragment.industrySelected = true;
        // The button is enabled only when all five flags are true. For example, a non-empty
        // industry with companyPhoneFilled still false leaves the button as it was, because this
        // code never disables it on that path.
        if (this.fragment.industrySelected && this.fragment.companyNameFilled && this.fragment.companyNatureSelected && this.fragment.companyPhoneFilled && this.fragment.workAgeSelected) {
            this.fragment.saveButton3.setEnabled(true);
        }
    }
}
