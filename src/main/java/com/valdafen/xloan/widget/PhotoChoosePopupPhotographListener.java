/*
 * Click listener that launches the camera through the popup, which has the shot written to its
 * photo file.
 */
package com.valdafen.xloan.widget;

import android.view.View;

class PhotoChoosePopupPhotographListener implements View.OnClickListener {

    final PhotoChoosePopup popup;

    PhotoChoosePopupPhotographListener(PhotoChoosePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.takePhoto();
    }
}
