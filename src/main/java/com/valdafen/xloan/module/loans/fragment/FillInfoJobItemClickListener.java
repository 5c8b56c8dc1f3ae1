/*
 * Applies a company-nature choice: the label goes to companyTypeCode and companyNatureText, and
 * the item's code goes to companyType. It then re-evaluates the five-flag gate on saveButton3.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;

import java.util.List;

class FillInfoJobItemClickListener implements AdapterView.OnItemClickListener {
    final LoansFillInfoFragment fragment;
    final List items;

    FillInfoJobItemClickListener(LoansFillInfoFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        LoansFillInfoFragment.companyTypeIndex = position;
        // The label list and items are indexed by the same position, so they must stay in the same
        // order.
        this.fragment.companyTypeCode = (String) this.fragment.companyTypeOptions.get(position);
        this.fragment.companyType = ((LoansFillInfoListInfoBean) this.items.get(position)).getCode();
        this.fragment.companyNatureText.setText(this.fragment.companyTypeCode);
        this.fragment.dismissPickerDialog();
        // An empty label clears companyNatureSelected and disables saveButton3, even if every
        // other flag is true.
        if (TextUtils.isEmpty(this.fragment.companyTypeCode)) {
            this.fragment.companyNatureSelected = false;
            this.fragment.saveButton3.setEnabled(false);
            return;
        }
        this.fragment.companyNatureSelected = true;
        // saveButton3 turns on only when all five flags are set. For example, a valid nature
        // picked while workAgeSelected is false leaves the button unchanged.
        if (this.fragment.industrySelected && this.fragment.companyNameFilled && this.fragment.companyNatureSelected && this.fragment.companyPhoneFilled && this.fragment.workAgeSelected) {
            this.fragment.saveButton3.setEnabled(true);
        }
    }
}
