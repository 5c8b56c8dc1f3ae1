package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevio.secure.ui.Res.ColorRes;
import com.zenbevio.secure.ui.Res.DimenRes;
import com.zenbevio.secure.ui.Res.IdRes;
import com.zenbevio.secure.ui.Res.StringRes;
import com.zenbevio.secure.util.UiHelper;
import com.zenbevio.secure.widget.InputEditText;

/**
 * 录入卡信息页面
 * 
 */
public class CardInfoFormView extends FrameLayout {

    /**
     * Form for entering card details, built in code. No references to the child views are kept, so
     * the ids set below are the only way to reach them afterwards.
     */
    public CardInfoFormView(Context context) {
        super(context);
        // Height wraps content, so the form takes only the space its visible rows need.
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // createForm attaches the scroll view to this frame itself; its return value is not needed
        // here.
        createForm(context);
    }

    /**
     * Builds ScrollView > vertical LinearLayout > title plus four rows, adds the scroll view to
     * this frame and returns it.
     */
    private View createForm(Context context) {
        ScrollView scroll_view = new ScrollView(context);
        scroll_view.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scroll_view.setScrollBarStyle(8);
        addView(scroll_view);

        // A ScrollView accepts only one direct child, so inner_container must stay the only view
        // added to form_container.
        ViewGroup form_container = (ViewGroup) scroll_view;
        {
            LinearLayout inner_container = new LinearLayout(context);
            // LayoutParams here resolves to FrameLayout.LayoutParams, which is what ScrollView
            // expects, so the margins below are kept.
            LayoutParams container_params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // Each row adds these same side margins again, so a row's total inset from the scroll
            // view is twice this dimension.
            container_params.setMargins(UiHelper.getDefaultDimen(context, DimenRes.key200600), 0,
                    UiHelper.getDefaultDimen(context, DimenRes.key200600), 0);
            inner_container.setLayoutParams(container_params);
            inner_container.setPadding(0, UiHelper.dipToPx(context, 18.0f), 0, UiHelper.dipToPx(context, 18.0f));
            inner_container.setOrientation(LinearLayout.VERTICAL);

            {
                TextView title_view = new TextView(context);
                LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                params_title.setMargins(UiHelper.getDefaultDimen(context, DimenRes.key200600), 0,
                        UiHelper.getDefaultDimen(context, DimenRes.key200600), 0);
                title_view.setLayoutParams(params_title);
                // The width wraps content, so this centres lines inside the text view's own width.
                // It does not centre the view in the container.
                title_view.setGravity(Gravity.CENTER_HORIZONTAL);
                title_view.setTextColor(Color.parseColor("#333333"));
                title_view.setTextSize(14.0f);
                // No text is set here; the title stays empty until text is assigned through this
                // id.
                title_view.setId(IdRes.resId101700);
                inner_container.addView(title_view);

                // addView order is the on-screen order. All four rows are built GONE, so at first
                // only the title shows.
                inner_container.addView(createCardNumberRow(context));
                inner_container.addView(createNameRow(context));
                inner_container.addView(createCvvRow(context));
                inner_container.addView(createLinkRow(context));
            }

            form_container.addView(inner_container);

        }

        return scroll_view;
    }

    /**
     * Fixed-height horizontal row: a fixed-width label, then an edit that fills the remaining
     * width.
     */
    private View createCardNumberRow(Context context) {
        final LinearLayout row = new LinearLayout(context);
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    UiHelper.getDefaultDimen(context, DimenRes.key200401));
            params.setMargins(UiHelper.getDefaultDimen(context, DimenRes.key200600),
                    UiHelper.getDefaultDimen(context, DimenRes.key200400),
                    UiHelper.getDefaultDimen(context, DimenRes.key200600), 0);
            row.setLayoutParams(params);
            // The row's background follows the edit's focused and pressed states, so label and
            // edit highlight as one field.
            row.setAddStatesFromChildren(true);
            row.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
            row.setOrientation(LinearLayout.HORIZONTAL);
            // GONE, rather than INVISIBLE, removes the row from layout, so a hidden row leaves no
            // gap.
            row.setVisibility(View.GONE);
            row.setId(IdRes.resId100110);

            TextView label_view = new TextView(context);
            // This is FrameLayout.LayoutParams. LinearLayout converts it on addView, keeping
            // width, height and margins but with no weight.
            label_view.setLayoutParams(new LayoutParams(UiHelper.getDefaultDimen(context,
                    DimenRes.key200601), LayoutParams.MATCH_PARENT));
            label_view.setGravity(Gravity.CENTER_VERTICAL);
            label_view.setPadding(UiHelper.getDefaultDimen(context, DimenRes.key200500), 0, 0, 0);
            label_view.setTextColor(Color.parseColor(ColorRes.colorDarkGrayAlt));
            label_view.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200100));
            label_view.setText(StringRes.cardholderName);
            row.addView(label_view);

            InputEditText edit_text = new InputEditText(context);
            // Width 0 with weight 1 gives the edit exactly the width left after the label. A
            // non-zero width would be added to that share.
            LinearLayout.LayoutParams edit_params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            edit_params.weight = 1;
            edit_text.setLayoutParams(edit_params);
            // A null background drops the edit's own frame, so only the row background is drawn.
            edit_text.setBackgroundDrawable(null);
            edit_text.setHint(StringRes.enterCardholderName);
            edit_text.setId(IdRes.resId100111);
            row.addView(edit_text);
        }

        return row;
    }

    /**
     * Same row layout as the card-number row, with a key listener, a 20-character cap and
     * single-line input on the edit.
     */
    private View createNameRow(Context context) {
        final LinearLayout row = new LinearLayout(context);
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    UiHelper.getDefaultDimen(context, DimenRes.key200401));
            params.setMargins(UiHelper.getDefaultDimen(context, DimenRes.key200600),
                    UiHelper.getDefaultDimen(context, DimenRes.key200400),
                    UiHelper.getDefaultDimen(context, DimenRes.key200600), 0);
            row.setLayoutParams(params);
            row.setAddStatesFromChildren(true);
            row.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setVisibility(View.GONE);
            row.setId(IdRes.resId101701);

            TextView label_view = new TextView(context);
            label_view.setLayoutParams(new LinearLayout.LayoutParams(UiHelper.getDefaultDimen(context,
                    DimenRes.key200601), LayoutParams.MATCH_PARENT));
            label_view.setGravity(Gravity.CENTER_VERTICAL);
            label_view.setPadding(UiHelper.getDefaultDimen(context, DimenRes.key200500), 0, 0, 0);
            label_view.setTextColor(Color.parseColor(ColorRes.colorDarkGrayAlt));
            label_view.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200100));
            label_view.setText(StringRes.idCard);
            row.addView(label_view);

            InputEditText edit_text = new InputEditText(context);
            LinearLayout.LayoutParams edit_params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            edit_params.weight = 1;
            edit_text.setLayoutParams(edit_params);
            edit_text.setBackgroundDrawable(null);
            edit_text.setHint(StringRes.enterCardholderIdNumber);
            edit_text.setId(IdRes.resId100111);
            edit_text.setKeyListener(new NameInputKeyListener(this));
            // setFilters replaces any filters already on the edit. Typed or pasted text is cut off
            // after 20 characters.
            edit_text.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(20)
            });
            // Single line keeps Enter from adding a newline that the fixed row height could not
            // show.
            edit_text.setSingleLine();
            // This replaces the id set a few lines above; resId100114 is the id the edit ends up
            // with.
            edit_text.setId(IdRes.resId100114);
            row.addView(edit_text);
        }

        return row;
    }

    /**
     * Label plus a plain text view, with no editable field in this row.
     */
    private View createLinkRow(Context context) {
        final LinearLayout row = new LinearLayout(context);
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    UiHelper.getDefaultDimen(context, DimenRes.key200401));
            params.setMargins(UiHelper.getDefaultDimen(context, DimenRes.key200600),
                    UiHelper.getDefaultDimen(context, DimenRes.key200400),
                    UiHelper.getDefaultDimen(context, DimenRes.key200600), 0);
            row.setLayoutParams(params);
            row.setAddStatesFromChildren(true);
            row.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setVisibility(View.GONE);
            row.setId(IdRes.resId100117);

            TextView label_view = new TextView(context);
            label_view.setLayoutParams(new LinearLayout.LayoutParams(UiHelper.getDefaultDimen(context,
                    DimenRes.key200601), LayoutParams.MATCH_PARENT));
            label_view.setGravity(Gravity.CENTER_VERTICAL);
            label_view.setPadding(UiHelper.getDefaultDimen(context, DimenRes.key200500), 0, 0, 0);
            label_view.setTextColor(Color.parseColor(ColorRes.colorDarkGrayAlt));
            label_view.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200100));
            label_view.setText(StringRes.expiryDate);
            row.addView(label_view);

            TextView date_view = new TextView(context);
            // MATCH_PARENT after the label gets only the remaining width, because the row measures
            // later children against the width already used.
            date_view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            date_view.setGravity(Gravity.CENTER_VERTICAL);
            date_view.setTextColor(UiHelper.getColor(context, "ll_stand_blue_color"));
            date_view.setBackgroundDrawable(null);
            date_view.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200100));
            date_view.setId(IdRes.resId100118);
            row.addView(date_view);
        }

        return row;
    }

    /**
     * Same row layout, with a masked numeric edit capped at 3 characters.
     */
    private View createCvvRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    UiHelper.getDefaultDimen(context, DimenRes.key200401));
            params.setMargins(UiHelper.getDefaultDimen(context, DimenRes.key200600),
                    UiHelper.getDefaultDimen(context, DimenRes.key200400),
                    UiHelper.getDefaultDimen(context, DimenRes.key200600), 0);
            row.setLayoutParams(params);
            row.setAddStatesFromChildren(true);
            row.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setId(IdRes.resId100119);
            row.setVisibility(View.GONE);

            TextView label_view = new TextView(context);
            label_view.setLayoutParams(new LinearLayout.LayoutParams(UiHelper.getDefaultDimen(context,
                    DimenRes.key200601), LayoutParams.MATCH_PARENT));
            label_view.setGravity(Gravity.CENTER_VERTICAL);
            label_view.setPadding(UiHelper.getDefaultDimen(context, DimenRes.key200500), 0, 0, 0);
            label_view.setTextColor(Color.parseColor(ColorRes.colorDarkGrayAlt));
            label_view.setTextSize(UiHelper.getDefaultValue(context, DimenRes.key200100));
            label_view.setText(StringRes.cvv2);
            row.addView(label_view);

            InputEditText edit_text = new InputEditText(context);
            edit_text.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            edit_text.setBackgroundDrawable(null);
            edit_text.setHint(StringRes.enterCvvDigits);
            // At most 3 characters; longer input is cut off.
            edit_text.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(3)
            });
            edit_text.setSingleLine();
            edit_text.setId(IdRes.resId100120);
            // Brings up a numeric keyboard. This type is not a password type, so masking comes
            // only from the next call.
            edit_text.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Shows each digit as a dot while keeping the real digits in the text.
            edit_text.setTransformationMethod(PasswordTransformationMethod.getInstance());
            row.addView(edit_text);
        }
        return row;
    }

}
