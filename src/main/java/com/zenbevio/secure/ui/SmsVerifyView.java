package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevio.secure.ui.Res.ColorRes;
import com.zenbevio.secure.ui.Res.DimenRes;
import com.zenbevio.secure.ui.Res.IdRes;
import com.zenbevio.secure.ui.Res.StringRes;
import com.zenbevio.secure.util.UiHelper;
import com.zenbevio.secure.widget.InputEditText;
import com.zenbevio.secure.widget.InputSmsEditText;

/**
 * 输入验证码的界面
 * 
 */
public class SmsVerifyView extends LinearLayout {

    /**
     * Page for the SMS code: title bar, then a scrolling form with a header row, a phone row and a
     * submit section.
     */
    public SmsVerifyView(Context context) {
        super(context);
        // The id is on the root, so the whole page can be found by it.
        setId(IdRes.resId101800);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(UiHelper.getColor(context, "ll_bg_activity"));
        
        addView(new TitleBarView(context, StringRes.changePhone));
        
        ScrollView scroll_view = new ScrollView(context);
        {
            scroll_view.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            scroll_view.setScrollBarStyle(8);
            addView(scroll_view);
        }
        
        // A ScrollView accepts only one direct child, so inner_container must stay the only view
        // added to form_parent.
        ViewGroup form_parent = (ViewGroup) scroll_view;
        {
            LinearLayout inner_container = new LinearLayout(context);
            // Inside a ScrollView the child is measured with unbounded height, so MATCH_PARENT
            // here acts as wrap content.
            inner_container.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            inner_container.setOrientation(LinearLayout.VERTICAL);
            form_parent.addView(inner_container);
            
            inner_container.addView(createHeaderRow(context));
            inner_container.addView(createIdRow(context));
            inner_container.addView(createSubmitSection(context));
        }

    }

    /**
     * Two wrap-content text views side by side, name then id. No text is set here.
     */
    private View createHeaderRow(Context context) {
        LinearLayout container = new LinearLayout(context);
        {
            LayoutParams params_container = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Only left and top margins are set; the right edge has none, since both texts wrap
            // their content.
            params_container.setMargins(UiHelper.getDefaultDimen(context, DimenRes.key200600), 
                    UiHelper.getDefaultDimen(context, DimenRes.key200402), 
                    0, 0);
            container.setLayoutParams(params_container);
            container.setOrientation(LinearLayout.HORIZONTAL);
            
            {
                TextView name_view = new TextView(context);
                LayoutParams params_name = new LayoutParams(LayoutParams.WRAP_CONTENT, 
                        LayoutParams.WRAP_CONTENT);
                // In LayoutParams, gravity positions the view within the row, centring each text
                // vertically when their heights differ.
                params_name.gravity = Gravity.CENTER_VERTICAL;
                name_view.setLayoutParams(params_name);
                name_view.setTextColor(Color.parseColor(ColorRes.colorDarkGrayAlt));
                name_view.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200100));
                name_view.setId(IdRes.resId101801);
                container.addView(name_view);
            }
            
            {
                TextView id_view = new TextView(context);
                LayoutParams params_id = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                // The left margin spaces the second text away from the first.
                params_id.setMargins(UiHelper.getDefaultDimen(context, DimenRes.key200500), 0, 0, 0);
                params_id.gravity = Gravity.CENTER_VERTICAL;
                id_view.setLayoutParams(params_id);
                id_view.setTextColor(Color.parseColor(ColorRes.colorDarkGrayAlt));
                id_view.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200100));
                id_view.setId(IdRes.resId101802);
                container.addView(id_view);
            }
        }
        return container;
    }
    
    /**
     * Fixed-height row: a fixed-width label, then an edit that fills the remaining width and is
     * capped at 13 characters.
     */
    private View createIdRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 
                    UiHelper.getDefaultDimen(context, DimenRes.key200401));
            params.setMargins(
                    UiHelper.getDefaultDimen(context, DimenRes.key200600), 
                    UiHelper.getDefaultDimen(context, DimenRes.key200400), 
                    UiHelper.getDefaultDimen(context, DimenRes.key200600),
                    0);
            row.setLayoutParams(params);
            row.setAddStatesFromChildren(true);
            row.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setId(IdRes.resId100130);

            TextView label_view = new TextView(context);
            label_view.setLayoutParams(new LayoutParams(
                    UiHelper.getDefaultDimen(context, DimenRes.key200601),
                    LayoutParams.MATCH_PARENT));
            label_view.setGravity(Gravity.CENTER_VERTICAL);
            label_view.setPadding(UiHelper.getDefaultDimen(context, DimenRes.key200500), 0, 0, 0);
            label_view.setTextColor(Color.parseColor(ColorRes.colorDarkGrayAlt));
            label_view.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200100));
            label_view.setText(StringRes.phoneNumber);
            row.addView(label_view);
            
            InputEditText edit_text = new InputEditText(context);
            // Width 0 with weight 1 gives the edit exactly the width left after the label.
            LayoutParams edit_params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            edit_params.weight = 1;
            edit_text.setLayoutParams(edit_params);
            edit_text.setBackgroundDrawable(null);
            edit_text.setHint(StringRes.enterReservedPhone);
            edit_text.setKeyListener(new IdInputKeyListener(this));
            // At most 13 characters; typed or pasted text beyond that is cut off.
            edit_text.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(13)
            });
            edit_text.setSingleLine();
            edit_text.setId(IdRes.resId100116);
            row.addView(edit_text);
        }
        
        return row;
    }
    /**
     * The SMS row and submit button share one container, so changing the visibility of resId100127
     * shows or hides both together.
     */
    private View createSubmitSection(Context context) {
        LinearLayout container = new LinearLayout(context);
        {
            LayoutParams params_container = new LayoutParams(LayoutParams.MATCH_PARENT, 
                    LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(params_container);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setId(IdRes.resId100127);
            
            container.addView(createSmsRow(context));
            
            {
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
                // The button starts disabled; nothing in this class enables it.
                submit.setEnabled(false);
                submit.setTextColor(UiHelper.createButtonTextColors(context));
                submit.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200701));
                submit.setText(StringRes.ok);
                // ConfirmView's submit button uses the same id, so lookups by this id must start
                // from the right parent.
                submit.setId(IdRes.resId100124);
                container.addView(submit);
            }
        }
        
        return container;
    }
    
    /**
     * A bordered code box that takes the free width, next to an 88dp button of the same height.
     */
    private View createSmsRow(Context context) {
        final LinearLayout row = new LinearLayout(context);
        {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    UiHelper.getDefaultDimen(context, DimenRes.key200401));
            params.setMargins(UiHelper.getDefaultDimen(context, DimenRes.key200600),
                    UiHelper.getDefaultDimen(context, DimenRes.key200400),
                    UiHelper.getDefaultDimen(context, DimenRes.key200600), 0);
            row.setLayoutParams(params);
            row.setOrientation(LinearLayout.HORIZONTAL);
            {
                LinearLayout edit_container = new LinearLayout(context);
                // Width 0 with weight 1 makes the box shrink to leave exactly the button's fixed
                // 88dp.
                LayoutParams params_container = new LayoutParams(
                        0,
                        UiHelper.getDefaultDimen(context, DimenRes.key200401));
                params_container.weight = 1;
                edit_container.setLayoutParams(params_container);
                // The box background follows the edit's focus state, so label and edit highlight
                // together.
                edit_container.setAddStatesFromChildren(true);
                edit_container.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
                edit_container.setOrientation(LinearLayout.HORIZONTAL);
                {
                    TextView label_view = new TextView(context);
                    label_view.setLayoutParams(new LayoutParams(
                            UiHelper.getDefaultDimen(context, DimenRes.key200601),
                            LayoutParams.MATCH_PARENT));
                    label_view.setGravity(Gravity.CENTER_VERTICAL);
                    label_view.setPadding(UiHelper.getDefaultDimen(context, DimenRes.key200500), 0, 0, 0);
                    label_view.setTextColor(Color.parseColor(ColorRes.colorDarkGrayAlt));
                    label_view.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200100));
                    label_view.setText(StringRes.verifyCode);
                    edit_container.addView(label_view);

                    InputSmsEditText sms_code_edit = new InputSmsEditText(context);
                    LayoutParams edit_params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                    edit_params.weight = 1;
                    sms_code_edit.setLayoutParams(edit_params);
                    // Right padding keeps the typed code off the box edge next to the button.
                    sms_code_edit.setPadding(0, 0, UiHelper.dipToPx(context, 8.0f), 0);
                    sms_code_edit.setBackgroundDrawable(null);
                    sms_code_edit.setHint(StringRes.enterSmsCode);
                    sms_code_edit.setSingleLine();
                    sms_code_edit.setId(IdRes.resId100121);
                    edit_container.addView(sms_code_edit);
                }
                row.addView(edit_container);
            }

            {
                Button button = new Button(context);
                LayoutParams params_button = new LayoutParams(
                        UiHelper.dipToPx(context, 88.0f), 
                        UiHelper
                        .getDefaultDimen(context, DimenRes.key200401));
                button.setLayoutParams(params_button);
                button.setBackgroundDrawable(UiHelper.createBackground(context, 300103));
                // The get-code button starts disabled; nothing in this class enables it.
                button.setEnabled(false);
                button.setTextColor(UiHelper.createButtonTextColors(context));
                button.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200100));
                button.setText(StringRes.getVerifyCode);
                button.setId(IdRes.resId100123);
                // Must come after setBackgroundDrawable, which applies the drawable's own padding.
                // Zero padding gives the label the full 88dp.
                button.setPadding(0, 0, 0, 0);
                row.addView(button);
            }
        }

        return row;
    }

}
