/*
 * Handles a pick from the city list of SimpleLoansFragment. It records the index, label and city
 * code, shows the label and closes the dialog. Choosing a different city blanks the area text.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoCityListBean;

import java.util.List;

class SimpleLoansCityClickListener implements AdapterView.OnItemClickListener {

    final SimpleLoansFragment fragment;
    final List items;

    SimpleLoansCityClickListener(SimpleLoansFragment f, List items) {
        this.fragment = f;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only remove the child options while another one clicked.
        if (fragment.cityIndex != position) {
            fragment.tvArea.setText("");
        }
        // The index is stored after the comparison, so the next pick is compared with this one.
        fragment.cityIndex = position;
        fragment.cityLabel = fragment.cityOptions.get(position);
        // Save the code of city.
        fragment.city = ((LoansFillInfoCityListBean) items.get(position)).getCityCode();
        fragment.tvCity.setText(fragment.cityLabel);
        fragment.dismissDialog();
    }
}
