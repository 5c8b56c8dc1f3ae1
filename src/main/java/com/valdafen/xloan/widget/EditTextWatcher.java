/*
 * Keeps an EditTextField's right padding in step with its trailing icons as the user types. On
 * every text change it decides two things: whether the clear icon shows, which needs text present,
 * and whether the eye icon applies, which needs the password toggle enabled. It then recomputes
 * rightPadding from originalPaddingRight plus the visible icons' widths and margins. Finally
 * setPadding applies the new value so the text does not run under the icons.
 */
package com.valdafen.xloan.widget;

import android.text.Editable;
import android.text.TextWatcher;

class EditTextWatcher implements TextWatcher {
    final EditTextField editTextField;

    EditTextWatcher(EditTextField editTextField) {
        this.editTextField = editTextField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text shows the clear icon. For example, with the toggle on, 40px-wide clear
        // and eye icons, an 8px margin and 10px original padding, rightPadding becomes
        // 10+40+40+8+8 = 106.
        if (s.length() > 0) {
            editTextField.clearIcon = editTextField.clearButtonBitmap;
            if (editTextField.passwordToggleEnabled) {
                //showClearIcon
                //showEyeIcon
                editTextField.rightPadding = editTextField.originalPaddingRight + editTextField.clearIcon.getWidth() + editTextField.eyeIcon.getWidth()
                        + editTextField.iconMargin + editTextField.iconMargin;
            } else {
                //showClearIcon
                //no EyeIcon
                editTextField.rightPadding = editTextField.originalPaddingRight + editTextField.clearIcon.getWidth()
                        + editTextField.iconMargin + editTextField.iconMargin;
            }
            editTextField.invalidate();

        } else {
            // A null clearIcon hides the clear button. Even with no icon at all, one iconMargin is
            // still reserved on the right.
            editTextField.clearIcon = null;
            if (editTextField.passwordToggleEnabled) {
                //no ClearIcon
                //showEyeIcon
                editTextField.rightPadding = editTextField.originalPaddingRight + editTextField.eyeIcon.getWidth() +
                        editTextField.iconMargin;
            } else {
                //no ClearIcon
                //no EyeIcon
                editTextField.rightPadding = editTextField.originalPaddingRight + editTextField.iconMargin;
            }
            editTextField.invalidate();
        }


        editTextField.setPadding(editTextField.getPaddingLeft(), editTextField.getPaddingTop(), editTextField.rightPadding, editTextField.getPaddingBottom());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
