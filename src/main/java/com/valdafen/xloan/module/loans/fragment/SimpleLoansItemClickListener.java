/*
 * Handles a pick from the financial-situation list of SimpleLoansFragment. It stores the label and
 * code, shows the label in tvMoney and closes the dialog.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;

import java.util.List;

class SimpleLoansItemClickListener implements AdapterView.OnItemClickListener {

    final SimpleLoansFragment fragment;
    final List items;

    SimpleLoansItemClickListener(SimpleLoansFragment f, List items) {
        this.fragment = f;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // financialOptions and items are read at the same position, so their order must match.
        fragment.incomeLabel = fragment.financialOptions.get(position);
        // The code is read from a raw List cast to LoansFillInfoListInfoBean.
        fragment.financialSituation = ((LoansFillInfoListInfoBean) items.get(position)).getCode();
        fragment.tvMoney.setText(fragment.incomeLabel);
        fragment.dismissDialog();
    }
}
