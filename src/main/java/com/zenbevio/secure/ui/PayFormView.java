/*
 * Builds a bank-card binding form entirely in code and reports soft-keyboard show/hide to a
 * listener by watching how the view's bottom edge moves between layout passes. The constructor
 * stacks a title bar above a scroll view, and buildContent fills that scroll view by calling the
 * row builders in a fixed top-to-bottom order. No field keeps a reference to any child; each view
 * that may need later access gets an id from ViewIds, and other code must find it by that id. Many
 * rows start GONE. onLayout is the only code that reads or writes laidOut, keyboardOpen and
 * layoutBottom, and it calls kbdListener with codes 1, 2 or 3.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.KeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevio.secure.ui.UiResources.KeyIds;
import com.zenbevio.secure.ui.UiResources.StringResources;
import com.zenbevio.secure.ui.UiResources.ViewIds;
import com.zenbevio.secure.util.UiHelper;
import com.zenbevio.secure.widget.InputEditText;
import com.zenbevio.secure.widget.InputSmsEditText;

/**
 * Root vertical LinearLayout of the form. It fills its parent, so when the window shrinks for the
 * soft keyboard its own bottom edge moves, and onLayout relies on that.
 */
public class PayFormView extends LinearLayout {

	/**
	 * Implemented by the host to learn the keyboard state. It is called synchronously from inside
	 * onLayout, during a layout pass, with no deduplication apart from the checks in onLayout.
	 */
	public interface OnKbdStateListener {

		/**
		 * @param state
		 *            1 首次布局，2 键盘弹出，3 键盘收起
		 */
		public void onStateChanged(int state);
	}

	/**
	 * Given in dp and turned into pixels by UiHelper.dipToPx in buildSmsRow, so the button keeps
	 * the same physical width across screen densities.
	 */
	private static final int DEFAULT_INPUT_SMS_WIDTH = 88;// 获取验证码按钮宽度

	/**
	 * Holds a single listener, and setting a new one replaces the old one. It may stay null, and
	 * onLayout checks for null before each callback.
	 */
	private OnKbdStateListener kbdListener;

	// 是否已完成首次布局；键盘是否弹出
	private boolean laidOut = false;
	private boolean keyboardOpen = false;

	/**
	 * Largest bottom coordinate seen since the first layout. It is the baseline for the
	 * keyboard-closed state: a smaller bottom means the window was shrunk, and returning to this
	 * value means it was restored.
	 */
	private int layoutBottom;

	public PayFormView(Context context) {
		super(context);
		// Gives the root a fixed id from ViewIds so it can be found like the child views.
		setId(ViewIds.resId101606);

		// 设置根视图
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// Vertical, so the title bar and the scroll view stack one above the other.
		setOrientation(LinearLayout.VERTICAL);
		// The background colour is looked up by resource name through UiHelper instead of being
		// parsed from a literal like the other colours.
		int bg = UiHelper.getColor(context, "ll_bg_activity");
		setBackgroundColor(bg);

		// 构建标题布局
		addView(new TitleBarView(context));

		// 构建表单布局
		ScrollView scroller = new ScrollView(context);
		// WRAP_CONTENT height under a FILL_PARENT root, so the scroll area is only as tall as the
		// form but can scroll when the keyboard leaves less room.
		scroller.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		scroller.setScrollBarStyle(8);
		// Only the form scrolls. The title bar added before it stays fixed at the top.
		addView(scroller);

		// A ScrollView accepts only one direct child, so the divider and all form rows go into
		// this single vertical container.
		LinearLayout lall = new LinearLayout(context);
		lall.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		lall.setOrientation(LinearLayout.VERTICAL);
		scroller.addView(lall);

		// A full-width divider 1 dp high, drawn as a grey background on an empty View, separating
		// the title bar from the form.
		View v = new View(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, UiHelper.dipToPx(context, 1));
		v.setLayoutParams(lp);
		v.setBackgroundColor(Color.parseColor("#d7d7d7"));
		lall.addView(v);

		View vContent = buildContent(context);
		lall.addView(vContent);

	}

	// ---------------------------------------表单-----------------------------------------

	private View buildContent(Context context) {
		// Rows are added in this order, top to bottom: title, card number, error, card-type
		// select, the input section and the submit section. Changing the order of these calls
		// changes the order on screen.
		LinearLayout llContent = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		llContent.setLayoutParams(lp);
		llContent.setBackgroundDrawable(null);
		llContent.setOrientation(LinearLayout.VERTICAL);
		llContent.addView(buildTitleRow(context));
		llContent.addView(buildCardRow(context));
		llContent.addView(buildErrorRow(context));
		llContent.addView(buildSelectRow(context));
		llContent.addView(buildInputSection(context));
		llContent.addView(buildSubmitSection(context));
		return llContent;
	}

	/**
	 * Heading row with margins of 10.3 dp at the sides and 20 dp at the top. The text view has
	 * width 0 and weight 1, so it takes all the row width. Its text size is read from UiHelper
	 * under KeyIds.key200100, the same key most labels use.
	 */
	private View buildTitleRow(Context context) {
		LinearLayout llTitle = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(UiHelper.dipToPx(context, 10.3f), UiHelper.dipToPx(context, 20), UiHelper.dipToPx(context, 10.3f), 0);
		llTitle.setLayoutParams(lp);
		llTitle.setBackgroundDrawable(null);
		llTitle.setOrientation(LinearLayout.HORIZONTAL);
		TextView tvTitle = new TextView(context);
		lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		tvTitle.setLayoutParams(lp);
		String color = UiResources.ColorResources.colorDarkGrayAlt;
		tvTitle.setTextColor(Color.parseColor(color));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvTitle.setTextSize(size);
		tvTitle.setText(StringResources.bankCardBind);
		tvTitle.setBackgroundDrawable(null);
		tvTitle.setId(ViewIds.resId100125);
		llTitle.addView(tvTitle);
		return llTitle;
	}

	/**
	 * Card-number row, the only input row that is never hidden here. A fixed-width label sits
	 * beside the number field, and the row's height, margins and label width come from UiHelper
	 * dimension keys shared with the other input rows.
	 */
	private View buildCardRow(Context context) {
		LinearLayout llCard = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, UiHelper.getDefaultDimen(context, KeyIds.key200401));
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.getDefaultDimen(context, KeyIds.key200501), UiHelper.getDefaultDimen(context,
				KeyIds.key200600), 0);
		llCard.setLayoutParams(lp);
		// The row takes on the drawable states of its children, such as the focused state of the
		// field, so its background drawable can reflect them.
		llCard.setAddStatesFromChildren(true);
		llCard.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
		llCard.setOrientation(LinearLayout.HORIZONTAL);
		TextView tvCard = new TextView(context);
		lp = new LinearLayout.LayoutParams(UiHelper.getDefaultDimen(context, KeyIds.key200601), LayoutParams.FILL_PARENT);
		tvCard.setLayoutParams(lp);
		tvCard.setPadding(UiHelper.getDefaultDimen(context, KeyIds.key200500), 0, 0, 0);
		String color = UiResources.ColorResources.colorDarkGrayAlt;
		tvCard.setTextColor(Color.parseColor(color));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvCard.setTextSize(size);
		tvCard.setText(UiResources.StringResources.cardNumber);
		tvCard.setGravity(Gravity.CENTER_VERTICAL);
		InputEditText inCard = new InputEditText(context);
		// -1 is MATCH_PARENT for both sides, so the field takes the rest of the row after the
		// fixed-width label.
		inCard.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		inCard.setHint(UiResources.StringResources.enterCardNumber);
		// Limits the soft keyboard to digits. No key listener is set here, unlike the ID and phone
		// fields.
		inCard.setInputType(InputType.TYPE_CLASS_NUMBER);
		inCard.setBackgroundDrawable(null);
		// Caps the text at 23 characters. LengthFilter cuts off typed or pasted input beyond that
		// length and does not reject it.
		InputFilter ifCard = new InputFilter.LengthFilter(23);
		InputFilter[] filterCard = new InputFilter[] { ifCard };
		inCard.setFilters(filterCard);
		inCard.setId(ViewIds.resId100103);
		llCard.addView(tvCard);
		llCard.addView(inCard);
		return llCard;
	}

	/**
	 * Message row, initially GONE: a weighted text view with no text set here (id resId100104) and
	 * an icon at the end (id resId100105). The row itself has id resId100106, and that is the view
	 * whose visibility must change to show it.
	 */
	private View buildErrorRow(Context context) {
		LinearLayout llError = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.dipToPx(context, 9.3f), UiHelper.getDefaultDimen(context, KeyIds.key200600), 0);
		llError.setLayoutParams(lp);
		llError.setBackgroundDrawable(null);
		llError.setOrientation(LinearLayout.HORIZONTAL);
		// Hidden from the start. Because it is GONE and not INVISIBLE, it takes no space until it
		// is shown.
		llError.setVisibility(View.GONE);
		llError.setId(ViewIds.resId100106);
		TextView tvError = new TextView(context);
		lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		tvError.setLayoutParams(lp);
		tvError.setBackgroundDrawable(null);
		tvError.setTextColor(Color.parseColor("#666666"));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200702);
		tvError.setTextSize(size);
		tvError.setId(ViewIds.resId100104);
		ImageView ivError = new ImageView(context);
		ivError.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, UiHelper.dipToPx(context, 20)));
		ivError.setPadding(0, 0, UiHelper.getDefaultDimen(context, KeyIds.key200500), 0);
		ivError.setId(ViewIds.resId100105);
		Drawable drawable = UiHelper.createBackground(context, 300104);
		ivError.setImageDrawable(drawable);
		llError.addView(tvError);
		llError.addView(ivError);
		return llError;
	}

	/**
	 * Card-type selection row, also initially GONE. It shows blue prompt text and a trailing icon.
	 * Neither view has a click listener here.
	 */
	private View buildSelectRow(Context context) {
		LinearLayout llSelect = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, UiHelper.getDefaultDimen(context, KeyIds.key200401));
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.dipToPx(context, 16), UiHelper.getDefaultDimen(context, KeyIds.key200600), 0);
		llSelect.setLayoutParams(lp);
		llSelect.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
		llSelect.setOrientation(LinearLayout.HORIZONTAL);
		llSelect.setVisibility(View.GONE);
		llSelect.setId(ViewIds.resId100107);
		TextView tvSelect = new TextView(context);
		lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		// Centres the text vertically inside the fixed-height row. This row uses layout gravity
		// instead of setGravity on a FILL_PARENT label.
		lp.gravity = Gravity.CENTER_VERTICAL;
		tvSelect.setLayoutParams(lp);
		tvSelect.setBackgroundDrawable(null);
		tvSelect.setPadding(UiHelper.getDefaultDimen(context, KeyIds.key200500), 0, 0, 0);
		int color = UiHelper.getColor(context, "ll_stand_blue_color");
		tvSelect.setTextColor(color);
		float size = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvSelect.setTextSize(size);
		tvSelect.setText(StringResources.selectCardType);
		tvSelect.setId(ViewIds.resId100108);
		ImageView ivSelect = new ImageView(context);
		lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, UiHelper.dipToPx(context, 20));
		lp.gravity = Gravity.CENTER_VERTICAL;
		ivSelect.setLayoutParams(lp);
		ivSelect.setPadding(0, 0, UiHelper.getDefaultDimen(context, KeyIds.key200500), 0);
		Drawable drawable = UiHelper.createBackground(context, 300105);
		ivSelect.setImageDrawable(drawable);
		ivSelect.setId(ViewIds.resId100113);
		llSelect.addView(tvSelect);
		llSelect.addView(ivSelect);
		return llSelect;
	}

	/**
	 * Groups the holder-detail rows under one container with id resId100109, in this order: name,
	 * ID type, ID number, bank, CVV, phone, then an introduction text. The container starts GONE,
	 * so rows inside it marked VISIBLE still stay off screen until the container is shown.
	 */
	private View buildInputSection(Context context) {
		LinearLayout llFill = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		llFill.setLayoutParams(lp);
		llFill.setOrientation(LinearLayout.VERTICAL);
		llFill.setId(ViewIds.resId100109);
		llFill.setVisibility(View.GONE);
		llFill.addView(buildNameRow(context));
		llFill.addView(buildInfoRow(context));
		llFill.addView(buildPhoneRow(context));
		llFill.addView(buildBankRow(context));
		llFill.addView(buildCvvRow(context));
		llFill.addView(buildPinRow(context));
		// Orange introduction text with no content set here. It is hidden on its own as well, so
		// it needs its own visibility change even after the section is shown.
		TextView tvIntroduction = new TextView(context);
		lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.getDefaultDimen(context, KeyIds.key200501), UiHelper.getDefaultDimen(context,
				KeyIds.key200600), 0);
		tvIntroduction.setLayoutParams(lp);
		tvIntroduction.setBackgroundDrawable(null);
		tvIntroduction.setTextColor(Color.parseColor("#ff8400"));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvIntroduction.setTextSize(size);
		tvIntroduction.setId(ViewIds.resId100128);
		tvIntroduction.setVisibility(View.GONE);
		llFill.addView(tvIntroduction);
		return llFill;
	}

	/**
	 * Bottom section with id resId100127, initially GONE. It holds the SMS code row, the hint row
	 * and the next-step button.
	 */
	private View buildSubmitSection(Context context) {
		LinearLayout llSubmit = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		llSubmit.setLayoutParams(lp);
		llSubmit.setOrientation(LinearLayout.VERTICAL);
		llSubmit.setId(ViewIds.resId100127);
		llSubmit.setVisibility(View.GONE);
		llSubmit.addView(buildSmsRow(context));
		llSubmit.addView(buildHintRow(context));
		Button btNext = new Button(context);
		lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, UiHelper.getDefaultDimen(context, KeyIds.key200401));
		// Margins of 26 dp above and 20 dp below the button. The bottom margin keeps space under
		// the last element when the scroll view is scrolled to the end.
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.dipToPx(context, 26), UiHelper.getDefaultDimen(context, KeyIds.key200600),
				UiHelper.dipToPx(context, 20));
		btNext.setLayoutParams(lp);
		btNext.setBackgroundDrawable(UiHelper.createBackground(context, 300103));
		// The button starts disabled, and nothing in this class enables it.
		// UiHelper.createButtonTextColors supplies the text colours it uses while enabled and
		// disabled.
		btNext.setEnabled(false);
		btNext.setTextColor(UiHelper.createButtonTextColors(context));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200701);
		btNext.setTextSize(size);
		btNext.setText(StringResources.nextStep);
		btNext.setId(ViewIds.resId100124);
		llSubmit.addView(btNext);
		return llSubmit;
	}

	/**
	 * Cardholder-name row, initially GONE. It has a label, a free-text field with no length filter
	 * or input type, and an icon (id resId100112) that is visible whenever the row is.
	 */
	private View buildNameRow(Context context) {
		LinearLayout llName = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, UiHelper.getDefaultDimen(context, KeyIds.key200401));
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.getDefaultDimen(context, KeyIds.key200501), UiHelper.getDefaultDimen(context,
				KeyIds.key200600), 0);
		llName.setLayoutParams(lp);
		llName.setAddStatesFromChildren(true);
		llName.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
		llName.setOrientation(LinearLayout.HORIZONTAL);
		llName.setVisibility(View.GONE);
		llName.setId(ViewIds.resId100110);
		TextView tvName = new TextView(context);
		lp = new LinearLayout.LayoutParams(UiHelper.getDefaultDimen(context, KeyIds.key200601), LayoutParams.FILL_PARENT);
		tvName.setLayoutParams(lp);
		tvName.setGravity(Gravity.CENTER_VERTICAL);
		tvName.setPadding(UiHelper.getDefaultDimen(context, KeyIds.key200500), 0, 0, 0);
		String color = UiResources.ColorResources.colorDarkGrayAlt;
		tvName.setTextColor(Color.parseColor(color));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvName.setTextSize(size);
		tvName.setText(StringResources.cardholderName);
		InputEditText inName = new InputEditText(context);
		// Width 0 with weight 1 lets the field take the space left between the fixed-width label
		// and the icon.
		lp = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		lp.weight = 1;
		inName.setLayoutParams(lp);
		inName.setBackgroundDrawable(null);
		inName.setHint(UiResources.StringResources.enterCardholderName);
		inName.setId(ViewIds.resId100111);
		ImageView ivName = new ImageView(context);
		lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, UiHelper.dipToPx(context, 20));
		lp.gravity = Gravity.CENTER_VERTICAL;
		ivName.setLayoutParams(lp);
		ivName.setPadding(0, 0, UiHelper.getDefaultDimen(context, KeyIds.key200500), 0);
		Drawable drawable = UiHelper.createBackground(context, 300104);
		ivName.setImageDrawable(drawable);
		ivName.setId(ViewIds.resId100112);
		llName.addView(tvName);
		llName.addView(inName);
		llName.addView(ivName);
		return llName;
	}

	/**
	 * ID-type row, marked VISIBLE but inside the hidden input section. The value is a plain
	 * TextView set to StringResources.idCard, not an editable field, followed by an icon.
	 */
	private View buildInfoRow(Context context) {
		LinearLayout llInfo = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, UiHelper.getDefaultDimen(context, KeyIds.key200401));
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.getDefaultDimen(context, KeyIds.key200501), UiHelper.getDefaultDimen(context,
				KeyIds.key200600), 0);
		llInfo.setLayoutParams(lp);
		llInfo.setAddStatesFromChildren(true);
		llInfo.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
		llInfo.setOrientation(LinearLayout.HORIZONTAL);
		llInfo.setVisibility(View.VISIBLE);
		llInfo.setId(ViewIds.resId100131);
		TextView tvInfo = new TextView(context);
		// The label is 20 raw pixels wider than the shared label width, not 20 dp, so the extra
		// room varies with screen density.
		lp = new LinearLayout.LayoutParams(UiHelper.getDefaultDimen(context, KeyIds.key200601) + 20, LayoutParams.FILL_PARENT);
		tvInfo.setLayoutParams(lp);
		tvInfo.setGravity(Gravity.CENTER_VERTICAL);
		tvInfo.setPadding(UiHelper.getDefaultDimen(context, KeyIds.key200500), 0, 0, 0);
		String color = UiResources.ColorResources.colorDarkGrayAlt;
		tvInfo.setTextColor(Color.parseColor(color));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvInfo.setTextSize(size);
		tvInfo.setText(StringResources.idType);
		TextView tvType = new TextView(context);
		lp = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		lp.weight = 1;
		tvType.setLayoutParams(lp);
		tvType.setGravity(Gravity.CENTER_VERTICAL);
		String typeColor = UiResources.ColorResources.colorDarkGrayAlt;
		tvType.setTextColor(Color.parseColor(typeColor));
		float typeSize = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvType.setTextSize(typeSize);
		tvType.setText(StringResources.idCard);
		tvType.setId(ViewIds.resId100132);
		ImageView ivInfo = new ImageView(context);
		lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, UiHelper.dipToPx(context, 20));
		lp.gravity = Gravity.CENTER_VERTICAL;
		ivInfo.setLayoutParams(lp);
		ivInfo.setPadding(0, 0, UiHelper.getDefaultDimen(context, KeyIds.key200500), 0);
		Drawable drawable = UiHelper.createBackground(context, 300105);
		ivInfo.setImageDrawable(drawable);
		ivInfo.setId(ViewIds.resId100133);
		llInfo.addView(tvInfo);
		llInfo.addView(tvType);
		llInfo.addView(ivInfo);
		return llInfo;
	}

	/**
	 * ID-number row, marked VISIBLE within the hidden section. Its label also shows
	 * StringResources.idCard, and its field uses a custom key listener and accepts at most 18
	 * characters on a single line.
	 */
	private View buildPhoneRow(Context context) {
		LinearLayout llId = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, UiHelper.getDefaultDimen(context, KeyIds.key200401));
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.getDefaultDimen(context, KeyIds.key200501), UiHelper.getDefaultDimen(context,
				KeyIds.key200600), 0);
		llId.setLayoutParams(lp);
		llId.setAddStatesFromChildren(true);
		llId.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
		llId.setOrientation(LinearLayout.HORIZONTAL);
		llId.setVisibility(View.VISIBLE);
		llId.setId(ViewIds.resId100129);
		TextView tvId = new TextView(context);
		lp = new LinearLayout.LayoutParams(UiHelper.getDefaultDimen(context, KeyIds.key200601), LayoutParams.FILL_PARENT);
		tvId.setLayoutParams(lp);
		tvId.setGravity(Gravity.CENTER_VERTICAL);
		tvId.setPadding(UiHelper.getDefaultDimen(context, KeyIds.key200500), 0, 0, 0);
		String color = UiResources.ColorResources.colorDarkGrayAlt;
		tvId.setTextColor(Color.parseColor(color));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvId.setTextSize(size);
		tvId.setText(StringResources.idCard);
		tvId.setId(ViewIds.resId100134);
		InputEditText inId = new InputEditText(context);
		lp = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		lp.weight = 1;
		inId.setLayoutParams(lp);
		inId.setBackgroundDrawable(null);
		inId.setHint(UiResources.StringResources.enterCardholderIdNumber);
		// IdNumberKeyListener receives this view. Setting a key listener on a TextView also
		// affects which characters and which soft keyboard the field accepts, so the listener's
		// own rules decide what can be typed.
		KeyListener kl = new IdNumberKeyListener(this);
		inId.setKeyListener(kl);
		// Set after the key listener. setFilters replaces every filter on the field, so any filter
		// added earlier would be dropped.
		InputFilter ifId = new InputFilter.LengthFilter(18);
		InputFilter[] filterId = new InputFilter[] { ifId };
		inId.setFilters(filterId);
		inId.setSingleLine(true);
		inId.setId(ViewIds.resId100114);
		ImageView ivId = new ImageView(context);
		lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, UiHelper.dipToPx(context, 20));
		lp.gravity = Gravity.CENTER_VERTICAL;
		ivId.setLayoutParams(lp);
		ivId.setPadding(0, 0, UiHelper.getDefaultDimen(context, KeyIds.key200500), 0);
		Drawable drawable = UiHelper.createBackground(context, 300104);
		ivId.setImageDrawable(drawable);
		ivId.setId(ViewIds.resId100115);
		llId.addView(tvId);
		llId.addView(inId);
		llId.addView(ivId);
		return llId;
	}

	/**
	 * Bank row, initially GONE. The blue value text (id resId100118) starts empty and sits between
	 * the label and an icon.
	 */
	private View buildBankRow(Context context) {
		LinearLayout llBank = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, UiHelper.getDefaultDimen(context, KeyIds.key200401));
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.getDefaultDimen(context, KeyIds.key200501), UiHelper.getDefaultDimen(context,
				KeyIds.key200600), 0);
		llBank.setLayoutParams(lp);
		llBank.setAddStatesFromChildren(true);
		llBank.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
		llBank.setOrientation(LinearLayout.HORIZONTAL);
		llBank.setVisibility(View.GONE);
		llBank.setId(ViewIds.resId100117);
		TextView tvBank = new TextView(context);
		lp = new LinearLayout.LayoutParams(UiHelper.getDefaultDimen(context, KeyIds.key200601), LayoutParams.FILL_PARENT);
		tvBank.setLayoutParams(lp);
		tvBank.setGravity(Gravity.CENTER_VERTICAL);
		tvBank.setPadding(UiHelper.getDefaultDimen(context, KeyIds.key200500), 0, 0, 0);
		String color = UiResources.ColorResources.colorDarkGrayAlt;
		tvBank.setTextColor(Color.parseColor(color));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvBank.setTextSize(size);
		tvBank.setText(StringResources.selectBankCard);
		TextView tvName = new TextView(context);
		lp = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		lp.weight = 1;
		tvName.setLayoutParams(lp);
		tvName.setGravity(Gravity.CENTER_VERTICAL);
		int nameColor = UiHelper.getColor(context, "ll_stand_blue_color");
		tvName.setTextColor(nameColor);
		tvName.setBackgroundDrawable(null);
		float nameSize = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvName.setTextSize(nameSize);
		tvName.setId(ViewIds.resId100118);
		ImageView ivName = new ImageView(context);
		lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, UiHelper.dipToPx(context, 20));
		lp.gravity = Gravity.CENTER_VERTICAL;
		ivName.setLayoutParams(lp);
		ivName.setPadding(0, 0, UiHelper.getDefaultDimen(context, KeyIds.key200500), 0);
		Drawable drawable = UiHelper.createBackground(context, 300104);
		ivName.setImageDrawable(drawable);
		ivName.setId(ViewIds.resId100135);
		llBank.addView(tvBank);
		llBank.addView(tvName);
		llBank.addView(ivName);
		return llBank;
	}

	/**
	 * CVV row, initially GONE. It has a numeric, single-line field capped at 3 characters and
	 * masked with dots.
	 */
	private View buildCvvRow(Context context) {
		LinearLayout llCvv = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, UiHelper.getDefaultDimen(context, KeyIds.key200401));
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.getDefaultDimen(context, KeyIds.key200501), UiHelper.getDefaultDimen(context,
				KeyIds.key200600), 0);
		llCvv.setLayoutParams(lp);
		llCvv.setAddStatesFromChildren(true);
		llCvv.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
		llCvv.setOrientation(LinearLayout.HORIZONTAL);
		llCvv.setId(ViewIds.resId100119);
		llCvv.setVisibility(View.GONE);
		TextView tvCvv = new TextView(context);
		lp = new LinearLayout.LayoutParams(UiHelper.getDefaultDimen(context, KeyIds.key200601), LayoutParams.FILL_PARENT);
		tvCvv.setLayoutParams(lp);
		tvCvv.setGravity(Gravity.CENTER_VERTICAL);
		tvCvv.setPadding(UiHelper.getDefaultDimen(context, KeyIds.key200500), 0, 0, 0);
		String color = UiResources.ColorResources.colorDarkGrayAlt;
		tvCvv.setTextColor(Color.parseColor(color));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvCvv.setTextSize(size);
		tvCvv.setText(StringResources.cvv2);
		InputEditText inCvv = new InputEditText(context);
		// FILL_PARENT width together with weight 1. The trailing icon is added after the field and
		// also takes part in how the row's width is shared.
		lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		lp.weight = 1;
		inCvv.setLayoutParams(lp);
		inCvv.setBackgroundDrawable(null);
		inCvv.setHint(UiResources.StringResources.enterCvvDigits);
		// A limit of 3 characters. Input beyond it is cut off by LengthFilter.
		InputFilter ifCvv = new InputFilter.LengthFilter(3);
		InputFilter[] filterCvv = new InputFilter[] { ifCvv };
		inCvv.setFilters(filterCvv);
		inCvv.setSingleLine(true);
		inCvv.setId(ViewIds.resId100120);
		inCvv.setInputType(InputType.TYPE_CLASS_NUMBER);
		// PasswordTransformationMethod shows each digit as a dot. The field's text itself is not
		// changed.
		inCvv.setTransformationMethod(PasswordTransformationMethod.getInstance());
		ImageView ivCvv = new ImageView(context);
		lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, UiHelper.dipToPx(context, 20));
		lp.gravity = Gravity.CENTER_VERTICAL;
		ivCvv.setLayoutParams(lp);
		ivCvv.setPadding(0, 0, UiHelper.getDefaultDimen(context, KeyIds.key200500), 0);
		Drawable drawable = UiHelper.createBackground(context, 300104);
		ivCvv.setImageDrawable(drawable);
		ivCvv.setId(ViewIds.resId100136);
		llCvv.addView(tvCvv);
		llCvv.addView(inCvv);
		llCvv.addView(ivCvv);
		return llCvv;
	}

	/**
	 * Row labelled StringResources.phoneNumber, with hint enterReservedPhone and a
	 * PhoneKeyListener. It is left at the default VISIBLE inside the hidden section, and its icon
	 * starts GONE.
	 */
	private View buildPinRow(Context context) {
		LinearLayout llPin = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, UiHelper.getDefaultDimen(context, KeyIds.key200401));
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.getDefaultDimen(context, KeyIds.key200501), UiHelper.getDefaultDimen(context,
				KeyIds.key200600), 0);
		llPin.setLayoutParams(lp);
		llPin.setAddStatesFromChildren(true);
		llPin.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
		llPin.setOrientation(LinearLayout.HORIZONTAL);
		llPin.setId(ViewIds.resId100130);
		TextView tvPin = new TextView(context);
		lp = new LinearLayout.LayoutParams(UiHelper.getDefaultDimen(context, KeyIds.key200601), LayoutParams.FILL_PARENT);
		tvPin.setLayoutParams(lp);
		tvPin.setGravity(Gravity.CENTER_VERTICAL);
		tvPin.setPadding(UiHelper.getDefaultDimen(context, KeyIds.key200500), 0, 0, 0);
		String color = UiResources.ColorResources.colorDarkGrayAlt;
		tvPin.setTextColor(Color.parseColor(color));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvPin.setTextSize(size);
		tvPin.setText(StringResources.phoneNumber);
		InputEditText inPin = new InputEditText(context);
		lp = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		lp.weight = 1;
		inPin.setLayoutParams(lp);
		inPin.setBackgroundDrawable(null);
		inPin.setHint(UiResources.StringResources.enterReservedPhone);
		// Like the ID field, the key listener is handed this view and controls what the field
		// accepts.
		KeyListener kl = new PhoneKeyListener(this);
		inPin.setKeyListener(kl);
		// Caps the field at 13 characters.
		InputFilter ifPin = new InputFilter.LengthFilter(13);
		InputFilter[] filterPin = new InputFilter[] { ifPin };
		inPin.setFilters(filterPin);
		inPin.setSingleLine(true);
		inPin.setId(ViewIds.resId100116);
		ImageView ivPhone = new ImageView(context);
		lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, UiHelper.dipToPx(context, 20));
		lp.gravity = Gravity.CENTER_VERTICAL;
		ivPhone.setLayoutParams(lp);
		ivPhone.setPadding(0, 0, UiHelper.getDefaultDimen(context, KeyIds.key200500), 0);
		Drawable drawable = UiHelper.createBackground(context, 300104);
		ivPhone.setImageDrawable(drawable);
		ivPhone.setId(ViewIds.resId101608);
		// The status icon is hidden even when the row is shown, so it needs its own visibility
		// change. Its id is resId101608.
		ivPhone.setVisibility(View.GONE);
		llPin.addView(tvPin);
		llPin.addView(inPin);
		llPin.addView(ivPhone);
		return llPin;
	}

	/**
	 * SMS code row. A weighted bordered box holding the label and an InputSmsEditText sits beside
	 * a fixed-width get-code button, so the button keeps its width and the box shrinks on narrow
	 * screens.
	 */
	private View buildSmsRow(Context context) {
		LinearLayout llSms = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, UiHelper.getDefaultDimen(context, KeyIds.key200401));
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.getDefaultDimen(context, KeyIds.key200501), UiHelper.getDefaultDimen(context,
				KeyIds.key200600), 0);
		llSms.setLayoutParams(lp);
		llSms.setOrientation(LinearLayout.HORIZONTAL);
		// This inner box, not the outer row, carries the bordered background and the child-state
		// merging, so the button lies outside the border.
		LinearLayout llInput = new LinearLayout(context);
		lp = new LinearLayout.LayoutParams(0, UiHelper.getDefaultDimen(context, KeyIds.key200401));
		lp.weight = 1;
		llInput.setLayoutParams(lp);
		llInput.setAddStatesFromChildren(true);
		llInput.setBackgroundDrawable(UiHelper.createBackground(context, 300102));
		llInput.setOrientation(LinearLayout.HORIZONTAL);
		TextView tvSms = new TextView(context);
		lp = new LinearLayout.LayoutParams(UiHelper.getDefaultDimen(context, KeyIds.key200601), LayoutParams.FILL_PARENT);
		tvSms.setLayoutParams(lp);
		tvSms.setGravity(Gravity.CENTER_VERTICAL);
		tvSms.setPadding(UiHelper.getDefaultDimen(context, KeyIds.key200500), 0, 0, 0);
		String color = UiResources.ColorResources.colorDarkGrayAlt;
		tvSms.setTextColor(Color.parseColor(color));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200100);
		tvSms.setTextSize(size);
		tvSms.setText(StringResources.verifyCode);
		InputSmsEditText inSms = new InputSmsEditText(context);
		lp = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		lp.weight = 1;
		inSms.setLayoutParams(lp);
		// An 8 dp right padding keeps the code text away from the box edge next to the button.
		inSms.setPadding(0, 0, UiHelper.dipToPx(context, 8), 0);
		inSms.setBackgroundDrawable(null);
		inSms.setHint(UiResources.StringResources.enterSmsCode);
		inSms.setSingleLine(true);
		inSms.setId(ViewIds.resId100121);
		llInput.addView(tvSms);
		llInput.addView(inSms);
		Button btSms = new Button(context);
		// DEFAULT_INPUT_SMS_WIDTH dp wide and as tall as the input rows, so the button lines up
		// with the box.
		lp = new LinearLayout.LayoutParams(UiHelper.dipToPx(context, DEFAULT_INPUT_SMS_WIDTH), UiHelper.getDefaultDimen(context, KeyIds.key200401));
		btSms.setLayoutParams(lp);
		btSms.setBackgroundDrawable(UiHelper.createBackground(context, 300103));
		// The get-code button also starts disabled. Padding is cleared below so its text fits in
		// the narrow width.
		btSms.setEnabled(false);
		btSms.setTextColor(UiHelper.createButtonTextColors(context));
		float smsSize = UiHelper.getDefaultValue(context, KeyIds.key200100);
		btSms.setTextSize(smsSize);
		btSms.setText(StringResources.getVerifyCode);
		btSms.setId(ViewIds.resId100123);
		btSms.setPadding(0, 0, 0, 0);
		llSms.addView(llInput);
		llSms.addView(btSms);
		return llSms;
	}

	/**
	 * Hint row under the SMS row. A message text view that wraps its own width (id resId100122, no
	 * text set here) sits beside a right-aligned help link that starts GONE.
	 */
	private View buildHintRow(Context context) {
		LinearLayout llHint = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(UiHelper.getDefaultDimen(context, KeyIds.key200600), UiHelper.getDefaultDimen(context, KeyIds.key200800), UiHelper.getDefaultDimen(context, KeyIds.key200600), 0);
		llHint.setLayoutParams(lp);
		llHint.setOrientation(LinearLayout.HORIZONTAL);
		llHint.setVisibility(View.VISIBLE);

		TextView tvMessage = new TextView(context);
		lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tvMessage.setLayoutParams(lp);
		tvMessage.setBackgroundDrawable(null);
		tvMessage.setTextColor(Color.parseColor("#666666"));
		float size = UiHelper.getDefaultValue(context, KeyIds.key200700);
		tvMessage.setTextSize(size);
		tvMessage.setId(ViewIds.resId100122);
		TextView tvHelp = new TextView(context);
		// Weight 1 with RIGHT gravity pushes the help text to the right edge, whatever the width
		// of the message.
		lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		lp.setMargins(0, 0, UiHelper.getDefaultDimen(context, KeyIds.key200600), 0);
		tvHelp.setLayoutParams(lp);
		tvHelp.setBackgroundDrawable(null);
		int color = UiHelper.getColor(context, "ll_stand_blue_color");
		tvHelp.setTextColor(color);
		float helpSize = UiHelper.getDefaultValue(context, KeyIds.key200700);
		tvHelp.setTextSize(helpSize);
		tvHelp.setText(StringResources.viewHelp);
		tvHelp.setGravity(Gravity.RIGHT);
		tvHelp.setId(ViewIds.resId101607);
		// Hidden at first. Once shown it takes the space left of the row.
		tvHelp.setVisibility(View.GONE);
		llHint.addView(tvMessage);
		llHint.addView(tvHelp);
		return llHint;
	}

	// ------------------------------------------main layout-------------------------------------------------------------------

	/*
	 * 当键盘弹出/关闭时，会多次执行该回调；根据底边位置的变化判断键盘状态。
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Lays out the children first. The rest only tracks the bottom coordinate b and does not
		// change the layout.
		super.onLayout(changed, l, t, r, b);
		// The first pass records b as the baseline and sends state 1. A listener set after this
		// pass never receives state 1.
		if (!laidOut) { // first time
			laidOut = true;
			layoutBottom = b;
			if (kbdListener != null) {
				kbdListener.onStateChanged(1);
			}
		} else {
			// Later passes keep the largest bottom seen. For example, with baseline 1800, b=1900
			// raises it to 1900, while b=1100 leaves it at 1800.
			layoutBottom = (layoutBottom < b) ? b : layoutBottom;
		}

		// Any bottom below the baseline counts as the keyboard being open. This check does not
		// look at keyboardOpen, so every layout pass while the view is shrunk sends state 2 again.
		// For example, baseline 1800 and b=1100 give state 2 on each such pass.
		if (laidOut && layoutBottom > b) { // keyboard shown
			keyboardOpen = true;
			if (kbdListener != null) {
				kbdListener.onStateChanged(2);
			}
		}
		if (laidOut && keyboardOpen && layoutBottom == b) { // keyboard hidden
			keyboardOpen = false;
			if (kbdListener != null) {
				kbdListener.onStateChanged(3);
			}
		}
	}

	/**
	 * Should be called before the view is first laid out if the listener needs state 1. Passing
	 * null stops all callbacks.
	 */
	public void setOnkbdStateListener(OnKbdStateListener listener) {
		kbdListener = listener;
	}

}
