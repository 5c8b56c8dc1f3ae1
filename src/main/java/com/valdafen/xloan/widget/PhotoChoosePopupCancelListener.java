/*
 * Click listener for the cancel button; it just dismisses the photo popup without starting any
 * request.
 */
package com.valdafen.xloan.widget;

import android.view.View;

class PhotoChoosePopupCancelListener implements View.OnClickListener {
    final PhotoChoosePopup popup;

    PhotoChoosePopupCancelListener(PhotoChoosePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
