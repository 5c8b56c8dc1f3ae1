/*
 * Handles a pick in the marriage list. It stores the index, the item's msg as the display text and
 * its code as the state, shows the text, closes the picker and updates whether the first save
 * button is enabled.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;

import java.util.List;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final LoansFillInfoFragment fragment;
    final List items;

    MessageItemClickListener(LoansFillInfoFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is static, so the position survives across fragment instances. items must be
        // in the same order as the list shown.
        LoansFillInfoFragment.marriageIndex = position;
        this.fragment.marriageCode = ((LoansFillInfoListInfoBean)this.items.get(position)).getMsg();
        this.fragment.marriageState = ((LoansFillInfoListInfoBean)this.items.get(position)).getCode();
        this.fragment.marriageText.setText(this.fragment.marriageCode);
        this.fragment.dismissPickerDialog();
        // An empty msg clears marriageSelected and disables the button. Otherwise the button is
        // enabled only when education, income and money are also selected.
        if(TextUtils.isEmpty(this.fragment.marriageCode)) {
            this.fragment.marriageSelected = false;
            this.fragment.saveButton1.setEnabled(false);
        } else {
            this.fragment.marriageSelected = true;
            if(this.fragment.marriageSelected && this.fragment.educationSelected && this.fragment.incomeSelected && this.fragment.moneySelected) {
                this.fragment.saveButton1.setEnabled(true);
            }
        }

    }
}
