/*
 * Applies a relationship choice. It stores the position in the static relationshipIndex, then
 * passes the picked label and the item's code to LoansFillInfoFragment.setRelationship.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;

import java.util.List;

class FillInfoOptionItemClickListener implements AdapterView.OnItemClickListener {
    final LoansFillInfoFragment fragment;
    final List items;

    FillInfoOptionItemClickListener(LoansFillInfoFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    public void onItemClick(AdapterView<?> adapterView, View _view, int position, long _id) {
        LoansFillInfoFragment.relationshipIndex = position;
        // relationshipOptions and items are read at the same position. This listener itself does
        // not call dismissPickerDialog or change any save button.
        this.fragment.setRelationship((String) this.fragment.relationshipOptions.get(position), ((LoansFillInfoListInfoBean) this.items.get(position)).getCode());
    }
}
