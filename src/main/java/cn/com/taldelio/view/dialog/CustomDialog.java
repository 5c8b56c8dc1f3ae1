/*
 * Builds a non-cancelable dialog from a fixed layout with an optional title, icon, message and up
 * to two buttons. The Builder collects the settings. create() inflates the layout, stores its
 * views in Builder fields, shows or hides each part based on what was set, and wires the separate
 * listener classes, which read listeners and views back from the Builder. A delayed check then
 * limits the message area's size when the text is very tall.
 */
package cn.com.taldelio.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.taldelio.R;

/**
 * 自定义Dialog,组合了标题/内容/按钮
 */
public class CustomDialog extends Dialog {

    /**
     * The style resource goes straight to Dialog; create() always passes the custom dialog style.
     */
    public CustomDialog(Context context, int style) {
        super(context, style);
    }

    public static class Builder {
        private final int dialogWidth = 230;
        private final int dialogHeight = 230;

        /** 左侧间距 */
        private final int marginLeft = 29;
        /** 顶部间距 */
        private final int marginTop = 20;
        /** 右侧间距 */
        private final int marginRight = 29;
        /** 底部间距 */
        private final int marginBottom = 18;

        /** 左侧间距 */
        private final int paddingLeft = 0;
        /** 顶部间距 */
        private final int paddingTop = 0;

        /** icon padding 左侧间距 */
        private int iconPadding = 8;
        /**
         * Opaque ARGB color, applied to the title only when a title icon is shown.
         */
        private int titleColor = 0xfffd5d2c;

        /**
         * create() honors only exact LEFT or RIGHT; any other value, such as START, centers the
         * message.
         */
        private int messageGravity = Gravity.CENTER;

        /**
         * Package-private so the listener and layout classes can read it; it is also used to
         * inflate the layout and load the icon.
         */
        Context context;

        private int iconResId;

        /**
         * Each create() call overwrites these view references, so they always point at the most
         * recently built dialog. The delayed layout check reads messageView and scrollView through
         * these fields.
         */
        private View dividerView;

        private RelativeLayout titleLayout;
        private TextView titleView;
        private RelativeLayout closeButtonLayout;

        ScrollView scrollView;
        TextView messageView;
        private String message;

        private Button leftButton;
        private String leftText;
        /**
         * The left-button handler reads this at click time rather than at create(). Null means the
         * button only dismisses.
         */
        DialogInterface.OnClickListener leftListener;

        private Button rightButton;
        private String rightText;
        DialogInterface.OnClickListener rightListener;

        private String title;
        /**
         * When non-null, create() shows the title row and the close area.
         */
        DialogInterface.OnClickListener closeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String msg) {
            this.message = msg;
            return this;
        }

        /**
         * Empty or null text hides the left button altogether, whatever listener is given.
         */
        public Builder setLeftButton(String leftText,
                                     DialogInterface.OnClickListener listener) {
            this.leftText = leftText;
            this.leftListener = listener;
            return this;
        }

        /**
         * Returns the dialog without showing it, so callers must call show(). The steps run in
         * order: inflate, look up views, configure title, message and buttons, set content,
         * disable cancel, then schedule the size check.
         */
        public CustomDialog create() {
            LayoutInflater mInflator = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            CustomDialog dialog = new CustomDialog(context, R.style.CustomDialogViewStyle);
            View view = mInflator.inflate(R.layout.taldelio_dialog_view_layout, null);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.addContentView(view, params);

            titleLayout = (RelativeLayout) view.findViewById(R.id.title_rl);
            titleView = (TextView) view.findViewById(R.id.title);

            closeButtonLayout = (RelativeLayout) view.findViewById(R.id.closeBtn);

            scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
            messageView = (TextView) view.findViewById(R.id.message);

            leftButton = (Button) view.findViewById(R.id.left_btn);

            rightButton = (Button) view.findViewById(R.id.right_btn);

            dividerView = view.findViewById(R.id.single_line);

            /**is have close button?*/
            if (closeListener != null) {
                titleLayout.setVisibility(View.VISIBLE);
                closeButtonLayout.setVisibility(View.VISIBLE);
                closeButtonLayout.setOnClickListener(new CloseButtonListener(this, dialog));
            }

            /**is have title?*/
            if (!TextUtils.isEmpty(title)) {
                titleLayout.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);

                /**is have leading icon*/
                if (iconResId != -1) {
                    // The icon is drawn at two thirds of its minimum size using integer division,
                    // so 48 by 40 becomes 32 by 26. setCompoundDrawables needs these bounds set
                    // first.
                    Drawable leftDrawable = ContextCompat.getDrawable(context, iconResId);
                    leftDrawable.setBounds(0, 0,
                            leftDrawable.getMinimumWidth() * 2 / 3,
                            leftDrawable.getMinimumHeight() * 2 / 3);
                    titleView.setCompoundDrawablePadding(iconPadding);
                    titleView.setCompoundDrawables(leftDrawable, null, null, null);
                    titleView.setTextColor(titleColor);
                }
            }


            /**is have message?*/
            if (!TextUtils.isEmpty(message)) {

                messageView.setVisibility(View.VISIBLE);

                // Only text containing "<font" is parsed as HTML; any other markup is shown as
                // literal text.
                if (message.contains("<font")) {
                    messageView.setText(Html.fromHtml(message));
                } else {
                    messageView.setText(message);
                }

                switch (messageGravity) {
                    case Gravity.LEFT:
                        messageView.setGravity(Gravity.LEFT);
                        break;
                    case Gravity.RIGHT:
                        messageView.setGravity(Gravity.RIGHT);
                        break;
                    default:
                        messageView.setGravity(Gravity.CENTER);
                        break;
                }

            }

            /**is have button?*/
            if (!TextUtils.isEmpty(leftText)) {
                leftButton.setText(leftText);
                if (leftListener != null) {
                    leftButton.setOnClickListener(new LeftButtonListener(this, dialog));
                } else {
                    leftButton.setOnClickListener(new DismissLeftListener(this, dialog));
                }
            } else {
                // Without a left button, the divider is hidden and the right button takes the
                // single-button background. If both texts are empty, both buttons and the divider
                // are hidden.
                leftButton.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                rightButton.setBackgroundResource(R.drawable.taldelio_custom_dialog_view_single_btn_select);
            }

            if (!TextUtils.isEmpty(rightText)) {
                rightButton.setText(rightText);
                if (rightListener != null) {
                    // This wrapper forwards the click as BUTTON_POSITIVE, while the left one uses
                    // BUTTON_NEGATIVE; both then dismiss.
                    rightButton.setOnClickListener(new RightButtonListener(this, dialog));
                } else {
                    rightButton.setOnClickListener(new DismissRightListener(this, dialog));
                }
            } else {
                rightButton.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                leftButton.setBackgroundResource(R.drawable.taldelio_custom_dialog_view_single_btn_select);
            }

            dialog.setContentView(view);

            /**dialog can not cancel*/
            dialog.setCancelable(false);
            // With both disabled, only the buttons or the close area can close the dialog.
            dialog.setCanceledOnTouchOutside(false);

            // The 100 ms delay lets the views be laid out, so the message height that
            // LayoutAdjustRunnable reads is measured rather than zero.
            scrollView.postDelayed(new LayoutAdjustRunnable(this), 100);

            return dialog;
        }
    }
}
