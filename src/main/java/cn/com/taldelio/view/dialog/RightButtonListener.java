/*
 * Click handler for a right button that has a listener: it calls the builder's right listener with
 * BUTTON_POSITIVE, then dismisses the dialog.
 */
package cn.com.taldelio.view.dialog;

import android.content.DialogInterface;
import android.view.View;

class RightButtonListener implements View.OnClickListener {
    final CustomDialog.Builder builder;
    final CustomDialog dialog;

    RightButtonListener(CustomDialog.Builder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        builder.rightListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
