/*
 * Applies a city picked from a list. The label goes to cityCode and cityText, the bean's city code
 * goes to city, and the picker closes.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoCityListBean;

import java.util.List;

class FillInfoCityItemClickListener implements AdapterView.OnItemClickListener {
    final LoansFillInfoFragment fragment;
    final List items;

    FillInfoCityItemClickListener(LoansFillInfoFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Choosing a position other than the static cityIndex clears only the shown area text. The
        // area and areaCode fields keep their old values. Choosing the same city again leaves the
        // area text as it was.
        if (LoansFillInfoFragment.cityIndex != position) {
            this.fragment.areaText.setText("");
        }
        LoansFillInfoFragment.cityIndex = position;
        this.fragment.cityCode = (String) this.fragment.cityOptions.get(position);
        this.fragment.city = ((LoansFillInfoCityListBean) this.items.get(position)).getCityCode();
        this.fragment.cityText.setText(this.fragment.cityCode);
        this.fragment.dismissPickerDialog();
    }
}
