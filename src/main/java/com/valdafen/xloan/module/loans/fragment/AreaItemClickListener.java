/*
 * Applies a tap in the income picker to SimpleLoansFragment, storing the label and code and
 * closing the dialog.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;

import java.util.List;

class AreaItemClickListener implements AdapterView.OnItemClickListener{
    final SimpleLoansFragment fragment;
    final List items;

    AreaItemClickListener(SimpleLoansFragment fragment, List items) {
        this.fragment = fragment;
        this.items=items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.incomeLabel = (String) fragment.incomeOptions.get(position);
        // The same position indexes incomeOptions and items, so both must be in the same order;
        // tapping row 2 shows incomeOptions[2] in tvIncome and stores the code of items[2].
        fragment.incomeRange = ((LoansFillInfoListInfoBean) items.get(position)).getCode();
        fragment.tvIncome.setText(fragment.incomeLabel);
        fragment.dismissDialog();
    }
}
