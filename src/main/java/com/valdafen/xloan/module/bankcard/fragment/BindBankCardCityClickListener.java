/*
 * Applies a tap in the city picker to BindBankCardFragment: the row index selects both the name
 * shown and the city id, and then the picker closes.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.xloan.bean.BindSupportedCityListBean;

import java.util.List;

/**
 * 绑卡界面的城市的点击监听ID
 */
@SuppressWarnings("rawtypes")
class BindBankCardCityClickListener implements AdapterView.OnItemClickListener {

    final BindBankCardFragment fragment;

    final List cities;

    BindBankCardCityClickListener(BindBankCardFragment fragment, List list) {
        this.fragment = fragment;
        cities = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // cityIndex is static, so the last pick is shared by every fragment instance. cityNameList
        // and cities must list the same cities in the same order, since one index reads both.
        BindBankCardFragment.cityIndex = index;
        fragment.cityCode = fragment.cityNameList.get(index);
        fragment.cityId = ((BindSupportedCityListBean) cities.get(index)).getCityId();
        fragment.cityView.setText(fragment.cityCode);
        fragment.dismissDialog();
    }
}
