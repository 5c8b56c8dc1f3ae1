/*
 * Posted once by create(), it caps a tall message. When the message view reaches two thirds of the
 * screen height, the scroll view is fixed at 230 by 230 pixels, centered, with margins.
 */
package cn.com.taldelio.view.dialog;

import android.view.Gravity;
import android.widget.LinearLayout;

import cn.com.taldelio.util.UiUtils;

class LayoutAdjustRunnable implements Runnable {
    final CustomDialog.Builder builder;

    LayoutAdjustRunnable(CustomDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        // For example, a 1920-pixel screen gives a threshold of 1280.
        if (builder.messageView.getHeight() >= UiUtils.getScreenHeight(builder.context) * 2 / 3) {
            LinearLayout.LayoutParams scrollViewLayoutLp = new LinearLayout.LayoutParams(230, 230);
            scrollViewLayoutLp.gravity = Gravity.CENTER;
            scrollViewLayoutLp.setMargins(29, 20, 29, 18);
            builder.scrollView.setLayoutParams(scrollViewLayoutLp);
            builder.scrollView.requestLayout();
        }
    }
}
