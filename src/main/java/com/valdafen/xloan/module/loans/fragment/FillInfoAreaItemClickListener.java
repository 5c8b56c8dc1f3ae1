/*
 * Applies an area picked from a list. It stores the label in areaCode and the bean's area code in
 * area, shows the label in areaText and closes the picker dialog.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoAreaListBean;

import java.util.List;

class FillInfoAreaItemClickListener implements AdapterView.OnItemClickListener {
    final LoansFillInfoFragment fragment;
    final List items;

    FillInfoAreaItemClickListener(LoansFillInfoFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    public void onItemClick(AdapterView<?> adapterView, View _view, int position, long _id) {
        // areaIndex is static, so the chosen position is shared across all LoansFillInfoFragment
        // instances.
        LoansFillInfoFragment.areaIndex = position;
        // position indexes both areaOptions and items, so the two lists must hold matching entries
        // in the same order.
        this.fragment.areaCode = (String) this.fragment.areaOptions.get(position);
        this.fragment.area = ((LoansFillInfoAreaListBean) this.items.get(position)).getAreaCode();
        this.fragment.areaText.setText(this.fragment.areaCode);
        this.fragment.dismissPickerDialog();
    }
}
