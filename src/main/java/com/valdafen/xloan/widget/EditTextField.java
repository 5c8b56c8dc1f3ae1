/*
 * EditText that draws a clear button and, optionally, a password eye toggle inside its right
 * padding. readAttributes reads the style attributes, loads the bitmaps, sets the padding and adds
 * a text watcher. onDraw paints the eye and passes the clear icon to drawIcon, whose visibility
 * mode decides through computeIconBounds whether the clear icon gets a real rectangle.
 * onTouchEvent splits the right padding into an eye zone and a clear zone: a tap in the eye zone
 * switches the input type, and a tap in the clear zone empties the text and shrinks the padding.
 * clearIcon, clearIconVisible and rightPadding are the state shared between drawing and touch
 * handling.
 */
package com.valdafen.xloan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.valdafen.xloan.R;

public class EditTextField extends EditText {

    private static final String TAG = EditTextField.class.getSimpleName();
    private Context context;
    private VisibilityMode visibilityMode;
    /**
     * Loaded bitmap for the clear button; clearIcon points to it while the button is in use and is
     * null otherwise.
     */
    Bitmap clearButtonBitmap;
    private Bitmap eyeCloseIcon;
    private Bitmap eyeOpenIcon;
    /**
     * The eye bitmap being drawn now: eyeCloseIcon while input is hidden, eyeOpenIcon while
     * visible; null when the toggle is disabled.
     */
    Bitmap eyeIcon;
    /**
     * Written by computeIconBounds during each draw and read by onTouchEvent, so a tap clears text
     * only if the last draw showed the clear icon.
     */
    private boolean clearIconVisible;
    int iconMargin;
    int originalPaddingRight;
    /**
     * Total right padding in pixels: the original padding plus room for the icons and their
     * margins.
     */
    int rightPadding;
    boolean passwordToggleEnabled = false;
    Bitmap clearIcon;
    private Paint paint;

    public EditTextField(Context context) {
        super(context);
        this.context = context;
        readAttributes(null);
    }

    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
    }

    public EditTextField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(attrs);
    }

    /**
     * The icon's right edge is paramInt and it is centred vertically; when hidden it returns
     * Rect(0,0,paramInt,0) with zero height, so nothing visible is drawn. Example: paramInt 532, a
     * 40-pixel icon and a height of 100 give Rect(492,30,532,70).
     */
    private Rect computeIconBounds(boolean paramBoolean, int paramInt) {
        this.clearIconVisible = paramBoolean;
        int j;
        if (paramBoolean) {
            j = paramInt - this.clearIcon.getWidth();
        } else {
            j = 0;
        }
        int k;
        if (paramBoolean) {
            k = (getMeasuredHeight() - this.clearIcon.getHeight()) / 2;
        } else {
            k = 0;
        }
        int m;
        if (paramBoolean) {
            m = k + this.clearIcon.getHeight();
        } else {
            m = 0;
        }
        return new Rect(j, k, paramInt, m);
    }

    private Drawable getDrawableCompat(int paramInt) {
        // getDrawable with a Theme needs API 21; because the test is strictly greater, API 21
        // itself takes the older call.
        if (Build.VERSION.SDK_INT > 21) {
            return getResources().getDrawable(paramInt, context.getTheme());
        }
        return getResources().getDrawable(paramInt);
    }

    private void addTextWatcher() {
        addTextChangedListener(new EditTextWatcher(this));
    }

    private void drawIcon(Canvas paramCanvas, int paramInt) {
        // ALWAYS shows the icon; WHILEEDITING needs focus and text; UNLESSEDITING needs only text;
        // NEVER and any other value hide it.
        switch (visibilityMode) {
            case ALWAYS:
                drawBitmap(paramCanvas, computeIconBounds(true, paramInt));
                break;
            case WHILEEDITING:
                drawBitmap(paramCanvas, computeIconBounds(
                        hasFocus() && (getText().length() > 0), paramInt));
                break;
            case UNLESSEDITING:
                drawBitmap(paramCanvas, computeIconBounds(getText().length() > 0, paramInt));
                break;
            default:
                drawBitmap(paramCanvas, computeIconBounds(false, paramInt));
        }

    }

    private void drawBitmap(Canvas paramCanvas, Rect paramRect) {
        if (paramRect != null) {
            paramCanvas.drawBitmap(this.clearIcon, null, paramRect, this.paint);
        }
    }

    private void readAttributes(AttributeSet paramAttributeSet) {
        // Attribute indexes into R.styleable.EditTextField: 0 is the visibility mode, 1 the
        // clear-button drawable defaulting to clear_button, 2 the password toggle flag.
        TypedArray localTypedArray = context.obtainStyledAttributes(paramAttributeSet, R.styleable.EditTextField);
        int i = localTypedArray.getResourceId(1, R.drawable.clear_button);
        passwordToggleEnabled = localTypedArray.getBoolean(2, false);
        int j = localTypedArray.getInteger(0, 0);
        localTypedArray.recycle();

        // Values 1 to 3 choose a mode; 0, the default, and anything else fall back to NEVER.
        switch (j) {
            case 1:
                visibilityMode = VisibilityMode.ALWAYS;
                break;
            case 2:
                visibilityMode = VisibilityMode.WHILEEDITING;
                break;
            case 3:
                visibilityMode = VisibilityMode.UNLESSEDITING;
                break;
            default:
                visibilityMode = VisibilityMode.NEVER;

        }

        // dpToPx adds 0.5 before truncating; at density 2.0, 20 dp gives 40.5 and becomes 40
        // pixels.
        iconMargin = dpToPx(20.0F);

        // The cast needs a bitmap drawable; any other drawable type throws ClassCastException.
        BitmapDrawable localBitmap = (BitmapDrawable) getDrawableCompat(i);
        clearButtonBitmap = localBitmap.getBitmap();
        if (passwordToggleEnabled) {
            localBitmap = (BitmapDrawable) getDrawableCompat(R.drawable.eye_close);
            eyeCloseIcon = localBitmap.getBitmap();
            localBitmap = (BitmapDrawable) getDrawableCompat(R.drawable.eye_open);
            eyeOpenIcon = localBitmap.getBitmap();
            eyeIcon = eyeCloseIcon;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        originalPaddingRight = getPaddingRight();
        // Empty text reserves room for the eye and one margin. Text reserves room for the clear
        // icon and the eye with two margins. Example: padding 10, 40-pixel icons and a margin of
        // 40 give 10+40+40+40+40 = 170.
        if (TextUtils.isEmpty(getText().toString())) {
            clearIcon = null;
            if (passwordToggleEnabled){
                rightPadding = originalPaddingRight + eyeIcon.getWidth() + iconMargin;
            }else {
                rightPadding = originalPaddingRight + iconMargin;
            }
        } else {
            clearIcon = clearButtonBitmap;
            if (passwordToggleEnabled){
                rightPadding = originalPaddingRight + clearIcon.getWidth() +eyeIcon.getWidth()+ iconMargin+iconMargin;
            }else {
                rightPadding = originalPaddingRight + clearIcon.getWidth() + iconMargin+iconMargin;
            }
        }

        setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());

        // The watcher is added only after the bitmaps, clearIcon and padding are set up.
        addTextWatcher();
    }

    public int dpToPx(float paramFloat) {
        return (int) (0.5F + paramFloat * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        paramCanvas.save();
        // Shifting by scrollX keeps the icons fixed at the right edge while the text scrolls
        // horizontally.
        paramCanvas.translate(getScrollX(), 0.0F);
        int i = getMeasuredWidth();
        int j;
        if (passwordToggleEnabled) {
            j = eyeIcon.getWidth();
        } else {
            j = 0;
        }
        int k = i - j;
        // m is the eye icon's left edge, one margin and one eye width in from the right; it is
        // also the clear icon's right edge.
        int m = k - iconMargin;
        if (passwordToggleEnabled) {
            paramCanvas.drawBitmap(eyeIcon, m, (getMeasuredHeight() - eyeIcon.getHeight()) / 2, paint);
        }
        // clearIcon is null while the text is empty, so the clear button is not drawn at all in
        // that state.
        if (clearIcon != null) {
            drawIcon(paramCanvas, m);
        }
        paramCanvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                // Distance of the tap from the left edge of the right padding; a negative value
                // means the tap was in the text area and nothing is done here.
                float f1 = paramMotionEvent.getX() - (getMeasuredWidth() - rightPadding);
                // The last eye width plus one margin of the padding is the eye zone, and the rest
                // is the clear zone. Example: rightPadding 170 with a 40-pixel eye and margin 40
                // makes offsets of 90 and more the eye zone.
                if (f1 >= 0.0F)
                    if (f1 >= rightPadding - ((passwordToggleEnabled ? eyeIcon.getWidth() : 0) + iconMargin)) {
                        // Tap on the eye icon toggles between hidden and visible password
                        if (passwordToggleEnabled) {
                            // 129 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD and 144 is
                            // TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD; any other
                            // input type is switched to 129.
                            if (getInputType() == 129) {
                                setInputType(144);
                                // The selection is set to the end so the cursor stays after the
                                // text once the input type changes.
                                setSelection(getText().length());
                                eyeIcon = eyeOpenIcon;
                                invalidate();
                                // The break skips switching back to hidden; control still reaches
                                // super.onTouchEvent.
                                break;
                            }
                            setInputType(129);
                            setSelection(getText().length());
                            eyeIcon = eyeCloseIcon;
                            invalidate();
                        }
                    } else if (clearIconVisible) {
                        // Clearing also drops clearIcon and gives back the clear icon's width and
                        // one margin from the padding, matching the empty-text padding in
                        // readAttributes.
                        setText("");
                        clearIcon = null;
                        if (passwordToggleEnabled){
                            rightPadding = originalPaddingRight + eyeIcon.getWidth() + iconMargin;
                        }else {
                            rightPadding = originalPaddingRight + iconMargin;
                        }
                        setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());
                        invalidate();
                    }
        }

        // Runs for every event, including handled taps, so normal focus and cursor handling still
        // happens.
        return super.onTouchEvent(paramMotionEvent);
    }

    /**
     * readAttributes maps attribute values 1 to 3 onto these by explicit cases, so the constant
     * order does not matter to that mapping.
     */
    public enum VisibilityMode {
        NEVER, ALWAYS, WHILEEDITING, UNLESSEDITING;
    }
}
