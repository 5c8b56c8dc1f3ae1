/*
 * Applies a tap in the marriage-status picker to SimpleLoansFragment: label and code both come
 * from the tapped item's bean, and the label is shown in tvMarriage before the dialog closes.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.LoansFillInfoListInfoBean;

import java.util.List;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener{
    final SimpleLoansFragment fragment;
    final List items;

    ProvinceItemClickListener(SimpleLoansFragment fragment, List items) {
        this.fragment = fragment;
        this.items=items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No separate label list is read here; only items must match the adapter's order.
        fragment.marriageLabel = ((LoansFillInfoListInfoBean) items.get(position)).getMsg();
        fragment.marriageStatus = ((LoansFillInfoListInfoBean) items.get(position)).getCode();
        fragment.tvMarriage.setText(fragment.marriageLabel);
        fragment.dismissDialog();
    }
}
