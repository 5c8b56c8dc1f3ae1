/*
 * Routes taps on the loan application form to its fragment. Each picker row opens its selection
 * dialog only when the fragment's loaded form data has a non-empty option list for it. The
 * province, city and area pickers are chained, so a city needs a chosen province and an area needs
 * a chosen city. A tap on the overlay layout closes the dialog, and the commit button may trigger
 * a reload. All form data, selected indexes and labels live in the fragment.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansFillInfoCityListBean;
import com.valdafen.xloan.bean.LoansFillInfoProvinceListBean;
import com.valdafen.xloan.ui.click.ViewClickListener;

/**
 * 填写信息页的点击事件实现
 */
class ApplyFormClickListener extends ViewClickListener{
    /**
     * Owning fragment; every branch reads its fillInfo, labels and static selection indexes, and
     * calls its dialog methods.
     */
    final SimpleLoansFragment fragment;

    ApplyFormClickListener(SimpleLoansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View v) {
        // With no form data loaded there are no option lists to read, so every tap, including
        // commit and overlay dismissal, is ignored.
        if(fragment.fillInfo==null){
            return;
        }
        switch (v.getId()) {
            case R.id.ll_marriage:   //婚姻状况选择
                if (fragment.fillInfo.getMarriageStatusList() == null || fragment.fillInfo.getMarriageStatusList().size() <= 0) {
                    break;
                }
                // In each picker branch showDialogView comes before the specific show method; keep
                // that order when adding a picker.
                fragment.showDialogView();
                fragment.showMarriageDialog();
                break;
            case R.id.ll_education:  // 教育程度选择
                if (fragment.fillInfo.getDegreeList() == null || fragment.fillInfo.getDegreeList().size() <= 0) {
                    break;
                }
                fragment.showDialogView();
                fragment.showDegreeDialog();
                break;
            case R.id.ll_income:  //收入范围选择
                if (fragment.fillInfo.getIncomeList() == null || fragment.fillInfo.getIncomeList().size() <= 0) {
                    break;
                }
                fragment.showDialogView();
                fragment.showIncomeDialog();
                break;
            case R.id.ll_money:  //资金状况选择
                if (fragment.fillInfo.getFinancialSituationList() == null || fragment.fillInfo.getFinancialSituationList().size() <= 0) {
                    break;
                }
                fragment.showDialogView();
                fragment.showFinancialDialog();
                break;
            case R.id.ll_state:   //  所在省选择
                if (fragment.fillInfo.getProvinceList() == null || fragment.fillInfo.getProvinceList().size() <= 0) {
                    break;
                }
                fragment.showDialogView();
                fragment.showProvinceDialog();
                break;
            case R.id.ll_city:    //所在市选择
                // The gate is whether the province label has text, not provinceIndex itself, so
                // the label and the index must be updated together when a province is picked.
                if (TextUtils.isEmpty(fragment.tvState.getText().toString())) {
                    ProgressToast.showText("请选择省份");
                    break;
                }
                // Looks up the chosen province by the static provinceIndex; for example, index 2
                // reads the third province's city list. The index must be within the province
                // list's range.
                if (((LoansFillInfoProvinceListBean) fragment.fillInfo.getProvinceList().get(SimpleLoansFragment.provinceIndex)).getCityList() == null ||((LoansFillInfoProvinceListBean) fragment.fillInfo.getProvinceList().get(SimpleLoansFragment.provinceIndex)).getCityList().size() <= 0) {
                    break;
                }
                fragment.showDialogView();
                fragment.showCityDialog();
                break;
            case R.id.ll_area:  //所在区选择界面
                if (TextUtils.isEmpty(fragment.tvCity.getText().toString())) {
                    ProgressToast.showText("请选择城市");
                    break;
                }
                // Walks two levels: the province at provinceIndex, then the city at cityIndex
                // inside that province's city list, then that city's area list.
                if (((LoansFillInfoCityListBean) ((LoansFillInfoProvinceListBean) fragment.fillInfo.getProvinceList().get(SimpleLoansFragment.provinceIndex)).getCityList().get(SimpleLoansFragment.cityIndex)).getAreaList() == null || ((LoansFillInfoCityListBean) ((LoansFillInfoProvinceListBean) fragment.fillInfo.getProvinceList().get(SimpleLoansFragment.provinceIndex)).getCityList().get(SimpleLoansFragment.cityIndex)).getAreaList().size() <= 0) {
                    break;
                }
                fragment.showDialogView();
                fragment.showAreaDialog();
                break;
            case R.id.rl_all_layout:
                fragment.dismissDialog();
                break;
            case R.id.tv_commit: //下一步
                // loadFillInfo(1) runs only when validateForm returns false.
                if (!fragment.validateForm()) {
                    fragment.loadFillInfo(1);
                }
                break;
        }
    }
}
