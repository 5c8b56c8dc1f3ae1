/*
 * Applies a tap in the province picker: the row index selects the province name and id stored on
 * BindBankCardFragment, the name is shown, and the picker closes.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.BindSupportedProvinceListBean;

import java.util.List;

/**
 * 绑卡界面的省份的点击ID
 */
@SuppressWarnings("rawtypes")
class BindBankCardProvinceClickListener implements AdapterView.OnItemClickListener {

    final BindBankCardFragment fragment;

    final List provinces;

    BindBankCardProvinceClickListener(BindBankCardFragment fragment, List list) {
        this.fragment = fragment;
        provinces = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {

        // Picking a province other than the one in the static provinceIndex empties the city
        // field's text, so a city from the old province is not left on screen; picking the same
        // one keeps it.
        if (BindBankCardFragment.provinceIndex != index) {
            fragment.cityView.setText("");
        }

        BindBankCardFragment.provinceIndex = index;

        fragment.provinceCode = fragment.provinceNameList.get(index);
        fragment.provinceId = ((BindSupportedProvinceListBean) provinces.get(index)).getProvinceId();
        fragment.provinceView.setText(fragment.provinceCode);
        fragment.dismissDialog();
    }
}
