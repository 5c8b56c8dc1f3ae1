package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.ui.Res.DimenRes;
import com.zenbevio.secure.ui.Res.IdRes;
import com.zenbevio.secure.ui.Res.StringRes;
import com.zenbevio.secure.util.UiHelper;
import com.zenbevio.secure.widget.InputEditText;

/**
 * Full-screen vertical page: title bar, a text line, a 4-character code row and a submit button
 * that starts disabled.
 */
public class ConfirmView extends LinearLayout{

    public ConfirmView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(UiHelper.getColor(context, "ll_bg_activity"));
        
        // Added first, so the title bar sits at the top of the page.
        addView(new TitleBarView(context));
        
        TextView verify_name = new TextView(context);
        LayoutParams params_name = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params_name.setMargins(
                UiHelper.getDefaultDimen(context, DimenRes.key200600), 
                UiHelper.getDefaultDimen(context, DimenRes.key200400), 
                UiHelper.getDefaultDimen(context, DimenRes.key200600), 0);
        verify_name.setLayoutParams(params_name);
        verify_name.setGravity(Gravity.CENTER_VERTICAL);
        verify_name.setTextColor(Color.parseColor("#333333"));
        verify_name.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200100));
        // No text is set here; this line stays empty until text is assigned through this id.
        verify_name.setId(IdRes.resId100701);
        addView(verify_name);
        
        addView(createCodeRow(context));
        
        Button submit = new Button(context);
        LayoutParams params_submit = new LayoutParams(LayoutParams.MATCH_PARENT,
                UiHelper.getDefaultDimen(context, DimenRes.key200401));
        params_submit.setMargins(
                UiHelper.getDefaultDimen(context, DimenRes.key200600),
                UiHelper.dipToPx(context, 26.0f),
                UiHelper.getDefaultDimen(context, DimenRes.key200600),
                UiHelper.dipToPx(context, 20.0f));
        submit.setLayoutParams(params_submit);
        submit.setBackgroundDrawable(UiHelper.createBackground(context, 300103));
        // Nothing in this class enables the button, so it stays disabled until it is enabled
        // through its id.
        submit.setEnabled(false);
        submit.setTextColor(UiHelper.createButtonTextColors(context));
        submit.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200701));
        submit.setText(StringRes.nextStep);
        // SmsVerifyView gives its submit button the same id, so lookups by this id must start from
        // the right parent.
        submit.setId(IdRes.resId100124);
        addView(submit);
     }

    /**
     * Fixed-height row: a fixed-width label, then a code edit capped at 4 characters.
     */
    private View createCodeRow(Context context) {
        LinearLayout container = new LinearLayout(context);
        {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    UiHelper.getDefaultDimen(context, DimenRes.key200401));
            params.setMargins(
                    UiHelper.getDefaultDimen(context, DimenRes.key200600),
                    UiHelper.getDefaultDimen(context, DimenRes.key200400),
                    UiHelper.getDefaultDimen(context, DimenRes.key200600), 0);
            container.setLayoutParams(params);
            container.setAddStatesFromChildren(true);
            container.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
            container.setOrientation(LinearLayout.HORIZONTAL);
            {
                TextView label_view = new TextView(context);
                label_view.setLayoutParams(new LayoutParams(
                        UiHelper.getDefaultDimen(context, DimenRes.key200601),
                        LayoutParams.MATCH_PARENT));
                label_view.setPadding(
                        UiHelper.getDefaultDimen(context, DimenRes.key200500), 
                        0, 0, 0);
                label_view.setTextColor(Color.parseColor("#333333"));
                label_view.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200100));
                label_view.setText(StringRes.idCard);
                label_view.setGravity(Gravity.CENTER_VERTICAL);
                container.addView(label_view);
                
                InputEditText code_edit = new InputEditText(context);
                // -1 is MATCH_PARENT. After the fixed label this leaves the edit the rest of the
                // row's width.
                code_edit.setLayoutParams(new LayoutParams(-1, -1));
                code_edit.setHint(StringRes.enterIdLast4);
                code_edit.setBackgroundDrawable(null);
                code_edit.setKeyListener(new CodeInputKeyListener(this));
                // At most 4 characters; typed or pasted text beyond that is cut off.
                code_edit.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(4)
                });
                code_edit.setId(IdRes.resId100702);
                container.addView(code_edit);
            }
        }
        return container;
    }

}
