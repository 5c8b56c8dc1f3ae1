package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenbevio.secure.ui.Res.IdRes;
import com.zenbevio.secure.util.UiHelper;

/**
 * Full-screen page: a title bar above a list.
 */
public class ListPanelView extends LinearLayout{

    public ListPanelView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(UiHelper.getColor(context, "ll_bg_activity"));
        
        addView(new TitleBarView(context));
        
        ListView list_view = new ListView(context);
        list_view.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A transparent cache hint stops the list painting a solid colour behind rows while
        // scrolling over the page background.
        list_view.setCacheColorHint(Color.TRANSPARENT);
        list_view.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        list_view.setDivider(new ColorDrawable(Color.parseColor("#d7d7d7")));
        // Must come after setDivider, which resets the height to the drawable's intrinsic height,
        // and a ColorDrawable has none.
        list_view.setDividerHeight(1);
        list_view.setFadingEdgeLength(0);
        list_view.setId(IdRes.resId100501);
        addView(list_view);
     }
}
