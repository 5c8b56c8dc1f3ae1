/*
 * Routes clicks on the multi-section fill-info form to the fragment, and does nothing until
 * fillInfoList has been loaded. Picker rows open the shared picker dialog and then request the
 * matching options. The save and commit buttons run a section validator and call sendRequest(1)
 * when it returns false. Section headers check that earlier sections are done and show a toast if
 * not. Submit and first-section save also upload a track event tagged with the stored applyId.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valdafen.xloan.R;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.ui.click.ViewClickListener;

import cn.com.dravirex.util.ProgressToast;
import cn.com.libutils.utils.PrefsUtil;

class FillInfoClickListener extends ViewClickListener {
    final LoansFillInfoFragment fragment;

    FillInfoClickListener(LoansFillInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View view) {
        // fillInfoList is set by the load callback. Until it arrives, every click is ignored,
        // including the root-layout tap that dismisses the picker.
        if(this.fragment.fillInfoList != null) {
            switch(view.getId()) {
            case R.id.tv_commit:
                TrackEvent commitEvent = new TrackEvent();
                commitEvent.setPage("identifyDI");
                commitEvent.setEvent("end");
                commitEvent.setOperation("submit");
                commitEvent.setArea("IDDI_VLD");
                commitEvent.setId(PrefsUtil.getString("applyId"));
                // The track event is sent before validation, so it is logged whether or not a
                // request follows. Its callback discards the result.
                ReportManager.getInstance().uploadTrackEvent(this.fragment.getContext(), commitEvent, LoansFillInfoFragment.class.getName(), new CommitStatCallback(this));
                // A false return from the validator leads to sendRequest(1). A true return breaks
                // out of the switch with no request.
                if(!this.fragment.validateContactInfo()) {
                    this.fragment.sendRequest(1);
                    return;
                }
                break;
            case R.id.ll_marriage:
                // Each picker row opens the dialog first and then asks for its options; every
                // picker case below uses the same pair in this order.
                this.fragment.showPickerDialog();
                this.fragment.showMarriageOptions();
                return;
            case R.id.ll_education:
                this.fragment.showPickerDialog();
                this.fragment.showDegreeOptions();
                return;
            case R.id.ll_income:
                this.fragment.showPickerDialog();
                this.fragment.showIncomeOptions();
                return;
            case R.id.ll_money:
                this.fragment.showPickerDialog();
                this.fragment.showFinancialOptions();
                return;
            case R.id.tv_save_1:
                TrackEvent saveEvent = new TrackEvent();
                saveEvent.setPage("identifyDI");
                saveEvent.setEvent("ongoing");
                saveEvent.setOperation("click");
                saveEvent.setArea("L_R");
                saveEvent.setId(PrefsUtil.getString("applyId"));
                ReportManager.getInstance().uploadTrackEvent(this.fragment.getContext(), saveEvent, LoansFillInfoFragment.class.getName(), new SaveStatCallback(this));
                if(!this.fragment.validateBasicInfo()) {
                    this.fragment.sendRequest(1);
                    return;
                }
                break;
            // Section 2 requires basicInfoDone. When the flag is set, the switch just breaks and
            // nothing else happens.
            case R.id.ll_desc_2:
                if(!this.fragment.basicInfoDone) {
                    ProgressToast.showText("请先完成基本资料");
                    return;
                }
                break;
            case R.id.ll_state:
                this.fragment.showPickerDialog();
                this.fragment.showProvinceOptions();
                return;
            case R.id.ll_city:
                // The city picker requires a province label in stateText; if it is empty, a toast
                // is shown and no picker opens. The area case below likewise requires cityText.
                if(TextUtils.isEmpty(this.fragment.stateText.getText().toString())) {
                    ProgressToast.showText("请选择省份");
                    return;
                }

                this.fragment.showPickerDialog();
                this.fragment.showCityOptions();
                return;
            case R.id.ll_area:
                if(TextUtils.isEmpty(this.fragment.cityText.getText().toString())) {
                    ProgressToast.showText("请选择城市");
                    return;
                }

                this.fragment.showPickerDialog();
                this.fragment.showAreaOptions();
                return;
            case R.id.tv_save_2:
                if(!this.fragment.validateAddressInfo()) {
                    this.fragment.sendRequest(1);
                    return;
                }
                break;
            // Section 3 checks basic info first, then address, and shows the toast for only the
            // first unfinished step.
            case R.id.ll_desc_3:
                if(!this.fragment.basicInfoDone) {
                    ProgressToast.showText("请先完成基本资料");
                    return;
                } else if(!this.fragment.addressDone) {
                    ProgressToast.showText("请先完成常住地址");
                    return;
                }
                break;
            case R.id.ll_company_industry:
                this.fragment.showPickerDialog();
                this.fragment.showCompanyIndustryOptions();
                return;
            case R.id.ll_company_nature:
                this.fragment.showPickerDialog();
                this.fragment.showCompanyTypeOptions();
                return;
            case R.id.ll_work_Age:
                this.fragment.showPickerDialog();
                this.fragment.showWorkYearOptions();
                return;
            case R.id.tv_save_3:
                if(!this.fragment.validateWorkInfo()) {
                    this.fragment.sendRequest(1);
                    return;
                }
                break;
            // Section 4 adds workInfoDone to the same ordered checks, so at most one toast is
            // shown per click.
            case R.id.ll_desc_4:
                if(!this.fragment.basicInfoDone) {
                    ProgressToast.showText("请先完成基本资料");
                    return;
                } else if(!this.fragment.addressDone) {
                    ProgressToast.showText("请先完成常住地址");
                    return;
                } else if(!this.fragment.workInfoDone) {
                    ProgressToast.showText("请先完成工作信息");
                    return;
                }
                break;
            case R.id.ll_relation:
                this.fragment.showPickerDialog();
                this.fragment.showRelationshipOptions();
                return;
            // Tapping the root layout closes the picker. There is no default branch, so any other
            // id does nothing.
            case R.id.rl_all_layout:
                this.fragment.dismissPickerDialog();
            }
        }

    }
}
