package cn.com.taldelio.view.error;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.taldelio.view.status.StatusView.OnRetryListener;
import cn.com.taldelio.view.status.StatusView.UiErrorType;

/**
 * 错误提示界面, 按钮触发重试
 */
public class ErrorView extends LinearLayout {
    private final TextView messageView;
    private final Button retryButton;
    OnRetryListener listener;

    public ErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        messageView = new TextView(context);
        addView(messageView);
        retryButton = new Button(context);
        retryButton.setText("重新加载");
        retryButton.setOnClickListener(new RetryButtonListener(this));
        addView(retryButton);
    }

    public void setOnErrorViewClickListener(OnRetryListener listener) {
        this.listener = listener;
    }

    public void show(UiErrorType type, boolean showButton, String text, int textSize) {
        if (text == null) {
            text = type == UiErrorType.NetError ? "网络不给力，请检查网络后重试"
                    : type == UiErrorType.RequsetError ? "请求失败，请稍后重试" : "出错了，请稍后重试";
        }
        messageView.setText(text);
        if (textSize > 0) {
            messageView.setTextSize(textSize);
        }
        retryButton.setVisibility(showButton ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }
}
