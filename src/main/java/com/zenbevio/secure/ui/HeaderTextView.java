package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zenbevio.secure.ui.Res.IdRes;
import com.zenbevio.secure.util.UiHelper;

public class HeaderTextView extends TextView {

    public HeaderTextView(Context context) {
        super(context);
        // AbsListView.LayoutParams lets this view be added to a ListView as a row or header. Its
        // height is fixed at 51dp.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, UiHelper.dipToPx(context,
                51.0f)));
        setTextSize(18.0f);
        setBackgroundColor(Color.parseColor("#f0f0f0"));
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(UiHelper.dipToPx(context, 8.0f), 0, 0, 0);
        setTextColor(Color.parseColor("#333333"));
        setId(IdRes.resId100803);
    }
}
