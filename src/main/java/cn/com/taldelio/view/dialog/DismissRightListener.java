/*
 * Click handler used when the right button has text but no listener: it only dismisses the dialog,
 * with no callback.
 */
package cn.com.taldelio.view.dialog;

import android.view.View;

class DismissRightListener implements View.OnClickListener {
    final CustomDialog.Builder builder;
    final CustomDialog dialog;

    DismissRightListener(CustomDialog.Builder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
