/*
 * Handles a pick from the province list of SimpleLoansFragment. It records the index, label and
 * province code, shows the label and closes the dialog. Picking a different province blanks both
 * the city and area text.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoProvinceListBean;

import java.util.List;

class SimpleLoansProvinceClickListener implements AdapterView.OnItemClickListener {

    final SimpleLoansFragment fragment;
    final List items;

    SimpleLoansProvinceClickListener(SimpleLoansFragment f, List items) {
        this.fragment = f;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only remove the child options while another one clicked.
        if (fragment.provinceIndex != position) {
            fragment.tvCity.setText("");
            fragment.tvArea.setText("");
        }
        // Stored after the comparison so that the next tap compares against this pick.
        fragment.provinceIndex = position;
        fragment.provinceLabel = fragment.provinceOptions.get(position);
        // Save the code of province.
        fragment.province = ((LoansFillInfoProvinceListBean) items.get(position)).getProvinceCode();
        fragment.tvState.setText(fragment.provinceLabel);
        fragment.dismissDialog();
    }
}
