/*
 * Applies a province picked from a list. The label goes to provinceCode and stateText, the bean's
 * province code goes to province, and the picker closes.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoProvinceListBean;

import java.util.List;

class FillInfoProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final LoansFillInfoFragment fragment;
    final List items;

    FillInfoProvinceItemClickListener(LoansFillInfoFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Choosing a position other than the static provinceIndex clears both the city text and
        // the area text. cityIndex and the city and area code fields are left untouched. Choosing
        // the same province again keeps both texts.
        if (LoansFillInfoFragment.provinceIndex != position) {
            this.fragment.cityText.setText("");
            this.fragment.areaText.setText("");
        }
        LoansFillInfoFragment.provinceIndex = position;
        this.fragment.provinceCode = (String) this.fragment.provinceOptions.get(position);
        this.fragment.province = ((LoansFillInfoProvinceListBean) this.items.get(position)).getProvinceCode();
        this.fragment.stateText.setText(this.fragment.provinceCode);
        this.fragment.dismissPickerDialog();
    }
}
