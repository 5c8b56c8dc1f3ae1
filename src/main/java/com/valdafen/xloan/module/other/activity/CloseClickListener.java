/*
 * Click handler that passes a tap on the close button to the activity's closePage, which finishes
 * the activity at once.
 */
package com.valdafen.xloan.module.other.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final WebPageActivity activity;

    CloseClickListener(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closePage();
    }
}
