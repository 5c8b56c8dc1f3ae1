/*
 * Click handler for a left button that has a listener: it calls the builder's left listener with
 * BUTTON_NEGATIVE, then dismisses the dialog.
 */
package cn.com.taldelio.view.dialog;

import android.content.DialogInterface;
import android.view.View;

class LeftButtonListener implements View.OnClickListener  {
    final CustomDialog.Builder builder;
    final CustomDialog dialog;

    LeftButtonListener(CustomDialog.Builder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        builder.leftListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        dialog.dismiss();
    }
}
