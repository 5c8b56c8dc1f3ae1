/*
 * Handles a pick from the area list of SimpleLoansFragment. It stores the chosen label and area
 * code on the fragment, shows the label and closes the dialog.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoAreaListBean;

import java.util.List;

class SimpleLoansAreaClickListener implements AdapterView.OnItemClickListener {

    final SimpleLoansFragment fragment;
    final List items;

    SimpleLoansAreaClickListener(SimpleLoansFragment f, List items) {
        this.fragment = f;
        this.items = items;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes both areaOptions and items, so the two lists must be parallel. For
        // example, position 2 takes areaOptions.get(2) as the label and the code from
        // items.get(2).
        fragment.areaLabel = fragment.areaOptions.get(position);
        // Save the code of area.
        fragment.area = ((LoansFillInfoAreaListBean) items.get(position)).getAreaCode();
        fragment.tvArea.setText(fragment.areaLabel);
        fragment.dismissDialog();
    }
}
