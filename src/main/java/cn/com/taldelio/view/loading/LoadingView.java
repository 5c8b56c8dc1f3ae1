package cn.com.taldelio.view.loading;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载提示界面
 */
public class LoadingView extends LinearLayout {
    private final TextView messageView;

    public LoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        addView(new ProgressBar(context));
        messageView = new TextView(context);
        addView(messageView);
    }

    public void show(int resId, String msg) {
        messageView.setText(msg);
        messageView.setVisibility(msg == null ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }
}
