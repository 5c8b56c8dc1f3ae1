/*
 * Shows toasts with a custom layout of an optional icon and a message, centred vertically; the
 * show methods build a fresh toast from the app context on each call.
 */
package cn.com.dravirex.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dravirex.R;
import cn.com.dravirex.app.AppBase;

/**
 * 自定义布局的消息框
 */
public class ProgressToast extends Toast {

    private static Context appContext = AppBase.getContext();

    /**
     * Duration passed to setDuration for every toast built by the show methods.
     */
    private static int defaultDuration = 200;

    /**
     * Last toast shown by showResource or showText, replaced on each call.
     */
    private static Toast current;

    protected ProgressToast() {
        super(null);
    }

    public static Toast build(Context context, int iconResId, CharSequence message, int duration) {
        Toast toast = new Toast(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_toast_progress_bg, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        TextView textView = (TextView) view.findViewById(R.id.message);
        // An icon id of 0 means no icon, so the image view is hidden rather than left empty.
        if (iconResId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(iconResId);
        }
        textView.setText(message);
        toast.setView(view);

        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);

        return toast;
    }

    public static void showResource(int resId) {
        current = build(appContext, 0, appContext.getString(resId), defaultDuration);
        current.show();
    }

    public static void showText(String text) {
        current = build(appContext, 0, text, defaultDuration);
        current.show();
    }

}
