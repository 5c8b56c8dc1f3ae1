/*
 * On the face-recognition success screen, a tap on the finish button calls
 * UserChangeUtils.setRealName2(true) and then opens the organizing-data screen with the fragment's
 * reserveBean.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.users.UserChangeUtils;

class FaceRecognitionSuccessClickListener implements View.OnClickListener {
    final LoansFaceRecognitionSucessFragment fragment;

    FaceRecognitionSuccessClickListener(LoansFaceRecognitionSucessFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                UserChangeUtils.setRealName2(true);
                ActivityNavigator.startOrganizingData(this.fragment.activity, this.fragment.reserveBean);
                return;
            // Other view ids are ignored, and this screen is not finished by this listener.
            default:
                return;
        }
    }
}
