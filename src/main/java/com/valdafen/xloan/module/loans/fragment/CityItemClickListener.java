/*
 * Applies a tap in the education picker to SimpleLoansFragment, storing the degree label and code,
 * showing the label in tvEducation and closing the dialog.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;

import java.util.List;

class CityItemClickListener implements AdapterView.OnItemClickListener{
    final SimpleLoansFragment fragment;
    final List items;

    CityItemClickListener(SimpleLoansFragment fragment, List items) {
        this.fragment = fragment;
        this.items=items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.degreeLabel = (String) fragment.degreeOptions.get(position);
        // Label and code come from two lists by the same position, degreeOptions and items, so
        // they must be ordered alike.
        fragment.degree = ((LoansFillInfoListInfoBean) items.get(position)).getCode();
        fragment.tvEducation.setText(fragment.degreeLabel);
        fragment.dismissDialog();
    }
}
