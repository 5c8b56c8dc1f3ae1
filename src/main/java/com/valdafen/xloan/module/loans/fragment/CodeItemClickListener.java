/*
 * Handles a pick in the education list. It stores the chosen index, the display text and the item
 * code on the fragment, shows the text, closes the picker and updates whether the first save
 * button is enabled.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;

import java.util.List;

class CodeItemClickListener implements AdapterView.OnItemClickListener {
    final LoansFillInfoFragment fragment;
    final List items;

    CodeItemClickListener(LoansFillInfoFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is static, so the chosen position is kept across fragment instances.
        // degreeOptions and items must be in the same order as the list.
        LoansFillInfoFragment.degreeIndex = position;
        this.fragment.degreeCode = (String)this.fragment.degreeOptions.get(position);
        this.fragment.degree = ((LoansFillInfoListInfoBean)this.items.get(position)).getCode();
        this.fragment.educationText.setText(this.fragment.degreeCode);
        this.fragment.dismissPickerDialog();
        // An empty choice disables the button outright. A non-empty one enables it only when
        // marriage, education, income and money are all selected.
        if(TextUtils.isEmpty(this.fragment.degreeCode)) {
            this.fragment.educationSelected = false;
            this.fragment.saveButton1.setEnabled(false);
        } else {
            this.fragment.educationSelected = true;
            if(this.fragment.marriageSelected && this.fragment.educationSelected && this.fragment.incomeSelected && this.fragment.moneySelected) {
                this.fragment.saveButton1.setEnabled(true);
            }
        }

    }
}
