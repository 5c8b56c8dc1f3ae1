/*
 * Click listener for the suggestion form: a tap on the submit button starts the fragment's
 * submission and then records the analytics event "click33", and taps on any other view id do
 * nothing.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.view.View;

import com.valdafen.xloan.R;
import com.valdafen.xloan.libumeng.UmengAnalytics;

class AboutVersionSubmitClickListener implements View.OnClickListener {

    final AboutVersionFragment fragment;

    AboutVersionSubmitClickListener(AboutVersionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_submit:

                fragment.submitSuggestion();

                UmengAnalytics.onEvent(fragment.context, "click33");
                break;
        }
    }
}
