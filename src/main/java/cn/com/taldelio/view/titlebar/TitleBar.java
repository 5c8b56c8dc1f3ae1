package cn.com.taldelio.view.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import cn.com.taldelio.R;

/**
 * 标题栏: 返回/标题/右侧文字/右侧按钮2, 点击时以条目id回调
 */
public class TitleBar extends LinearLayout {

    public interface OnTitleItemActionListener {
        void onTitleItemAction(View v, String type, String id, String extra);
    }

    final Map<String, TextView> items = new HashMap<String, TextView>();
    OnTitleItemActionListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        for (String id : new String[]{"ID_BACK", "ID_TITLE_TEXT", "ID_RIGHT_TEXT", "ID_RIGHT_BTN_2"}) {
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new TitleItemClickListener(this, id));
            items.put(id, item);
            boolean title = "ID_TITLE_TEXT".equals(id);
            addView(item, new LayoutParams(title ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, title ? 1 : 0));
        }
        items.get("ID_BACK").setCompoundDrawablesWithIntrinsicBounds(R.drawable.taldelio_titlebar_back, 0, 0, 0);
    }

    public void setTitleItem(String id, int visibility, String text, int iconRes) {
        TextView item = items.get(id);
        item.setVisibility(visibility);
        item.setText(text);
        if (iconRes != -1) {
            item.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
    }

    public void setTitleItemState(String id, boolean visible) {
        items.get(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnTitleItemActionListener(OnTitleItemActionListener listener) {
        this.listener = listener;
    }
}
