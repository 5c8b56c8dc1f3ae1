package cn.com.taldelio.view.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航栏, 点击条目回调其序号, 选中由 setSelected(int) 决定
 */
public class ButtomBar extends LinearLayout {

    public interface ItemClickCallback {
        void onTabSelected(int index);
    }

    public interface OnTabChangeListener {
        void onTabChanged(int index);
    }

    ItemClickCallback itemClickCallback;

    public ButtomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addItem(Context context, int index, String label, int defColor, int selColor,
                        int defIcon, int selIcon, boolean selected) {
        int[] selectedState = {android.R.attr.state_selected};
        StateListDrawable icon = new StateListDrawable();
        icon.addState(selectedState, context.getResources().getDrawable(selIcon));
        icon.addState(new int[0], context.getResources().getDrawable(defIcon));
        TextView item = new TextView(context);
        item.setGravity(Gravity.CENTER);
        item.setText(label);
        item.setTextColor(new ColorStateList(new int[][]{selectedState, new int[0]}, new int[]{selColor, defColor}));
        item.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        item.setSelected(selected);
        item.setOnClickListener(new ButtomBarItemListener(this, index));
        addView(item, index, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        this.itemClickCallback = callback;
    }

    public void setSelected(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
