/*
 * Dismisses the photo popup on any touch it receives. It returns false, so the event is not
 * consumed and further handling still runs.
 */
package com.valdafen.xloan.widget;

import android.view.MotionEvent;
import android.view.View;

class PhotoChoosePopupTouchListener implements View.OnTouchListener {
    final PhotoChoosePopup popup;

    PhotoChoosePopupTouchListener(PhotoChoosePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        popup.dismiss();
        return false;
    }
}
