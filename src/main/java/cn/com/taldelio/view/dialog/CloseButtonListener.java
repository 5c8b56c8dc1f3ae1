/*
 * Click handler for the dialog's close area: it reports the tap to the builder's close listener as
 * the positive button, then dismisses the dialog.
 */
package cn.com.taldelio.view.dialog;

import android.content.DialogInterface;
import android.view.View;

class CloseButtonListener implements View.OnClickListener  {
    final CustomDialog.Builder builder;
    final CustomDialog dialog;

    CloseButtonListener(CustomDialog.Builder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        builder.closeListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
