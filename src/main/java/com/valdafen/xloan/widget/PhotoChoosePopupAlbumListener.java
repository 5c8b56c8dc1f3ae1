/*
 * Click listener that starts the popup's gallery pick; the result goes to the owning fragment.
 */
package com.valdafen.xloan.widget;

import android.view.View;

class PhotoChoosePopupAlbumListener implements View.OnClickListener {
    final PhotoChoosePopup popup;

    PhotoChoosePopupAlbumListener(PhotoChoosePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.pickFromAlbum();
    }
}
