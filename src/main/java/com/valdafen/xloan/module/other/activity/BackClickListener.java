/*
 * Click handler that passes a tap on the back button to the activity's goBackOrClose, which steps
 * back in page history or closes the page.
 */
package com.valdafen.xloan.module.other.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebPageActivity activity;

    BackClickListener(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBackOrClose();
    }
}
