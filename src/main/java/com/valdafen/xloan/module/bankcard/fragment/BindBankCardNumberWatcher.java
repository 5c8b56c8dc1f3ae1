/*
 * Regroups the card number into blocks of four as the user types, writes the result back into
 * cardNumberField, and places the cursor using the text lengths before and after.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号输入框每四位加空格分隔
 */
class BindBankCardNumberWatcher implements TextWatcher {

    final BindBankCardFragment fragment;

    /**
     * Set before the watcher's own setText, which fires onTextChanged again; that nested call
     * resets it and returns, so each user edit is formatted once.
     */
    private boolean ignoreChange;

    private String formattedText;

    BindBankCardNumberWatcher(BindBankCardFragment frag) {
        fragment = frag;
        ignoreChange = false;
        formattedText = "";
    }

    private int getTextLength(EditText editText) {
        return editText.getText().toString().length();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ignoreChange) {
            ignoreChange = false;
            return;
        }
        ignoreChange = true;
        int i = 0;
        formattedText = "";

        String text = s.toString().replace(" ", "");

        // Spaces are stripped first, then each full block of four with digits after it gets a
        // trailing space: "123456789" becomes "1234 5678 9", and "12345678" becomes "1234 5678".
        for (i = 0; i + 4 < text.length(); i += 4) {
            formattedText += text.substring(i, i + 4) + " ";
        }

        formattedText += text.substring(i, text.length());

        int realTextLength = getTextLength(fragment.cardNumberField);
        fragment.cardNumberField.setText(formattedText);
        try {
            // realTextLength is read before setText. Typing a fifth digit gives 5, and "1234 5"
            // has length 6, so the cursor lands at 6, past the new space.
            if (realTextLength % 5 == 0 && before == 0) {
                if (realTextLength + 1 <= formattedText.length()) {
                    fragment.cardNumberField.setSelection(realTextLength + 1);
                } else {
                    fragment.cardNumberField.setSelection(formattedText.length());
                }
            } else if (before == 1 && realTextLength < formattedText.length()) {
                fragment.cardNumberField.setSelection(realTextLength);
            } else if (before == 0 && realTextLength < formattedText.length()) {
                fragment.cardNumberField.setSelection(realTextLength);
            } else {
                fragment.cardNumberField.setSelection(formattedText.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
