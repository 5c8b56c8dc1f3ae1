/*
 * Static helpers for the payment screens: dp-to-pixel conversion, lookups of colors, dimensions,
 * integers and texts, backgrounds built from numeric type codes or PNG assets, dialog and toast
 * handling, and masking of card, ID and phone numbers. Lookups first consult
 * CustomConfig.properties from assets, loaded once into the shared configProps by the synchronized
 * loadProperties. They fall back to the UiResources tables when a key is absent. createBackground
 * builds its drawables through getColor and loadDrawable, so overriding a color key in the
 * properties file changes every background that uses it.
 */
package com.zenbevio.secure.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayerInfo;
import com.zenbevio.secure.ui.UiResources;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Properties;

/**
 * 用于辅助UI界面加载时的通用方法
 * 
 */
public class UiHelper {
	/**
	 * Shared cache of CustomConfig.properties, filled on the first loadProperties call and never
	 * reloaded.
	 */
	private static Properties configProps;

	/**
	 * Adds 0.5 before truncating to round to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5
	 * = 5. Truncation goes toward zero, so negative dp values do not round symmetrically.
	 */
	public static int dipToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Width is measured in dp: 1200 px at density 2 is 600 dp, which is not above 600 and counts
	 * as narrow. Orientation 1 is portrait: wide portrait reads WideDimenCache, narrow portrait
	 * CompactDimenCache, and every other orientation DefaultDimenCache. The value is returned as
	 * stored, not converted to pixels.
	 */
	public static int getDefaultValue(Context context, int category) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float dpWidth = dm.widthPixels / dm.density;
		if (dpWidth > 600) {
			if (context.getResources().getConfiguration().orientation == 1) {
				return UiResources.WideDimenCache.getInstance().sizes.get(category);
			} else {
				return UiResources.DefaultDimenCache.getInstance().sizes.get(category);
			}
		} else {
			if (context.getResources().getConfiguration().orientation == 1) {
				return UiResources.CompactDimenCache.getInstance().sizes.get(category);
			} else {
				return UiResources.DefaultDimenCache.getInstance().sizes.get(category);
			}
		}
	}

	/**
	 * A properties value is parsed as a float dp count, so it may be fractional. The fallback is
	 * read as an Integer, so the key must exist in one of the two sources or intValue fails on
	 * null.
	 */
	public static int getDimension(Context context, String sizeName) {
		if (loadProperties(context).get(sizeName) != null) {
			return dipToPx(context, Float.parseFloat(loadProperties(context).get(sizeName).toString()));
		} else {
			return dipToPx(context,
							((Integer) UiResources.DimenConfig.getInstance().sizes.get(sizeName)).intValue());
		}
	}

	/**
	 * 获取文字最大宽度
	 * @param titles 标题
	 * @return 返回最大宽度
	 */
	public static int maxLength(List<String> titles) {
		// Counts UTF-16 chars, not display width. A null list gives 0, but a null element inside
		// it throws.
		int maxTitleLength = 0;
		if (titles != null) {
			for (String title : titles) {
				if (title.length() > maxTitleLength) {
					maxTitleLength = title.length();
				}
			}
		}
		return maxTitleLength;
	}

	/**
	 * ColorStateList uses the first row whose states all match, so the checked row must precede
	 * the empty row, which matches everything.
	 */
	public static ColorStateList createCheckedColorList(int checked, int default_) {
		int colors[] = { checked, default_, };
		int states[][] = { new int[] { android.R.attr.state_checked }, new int[] {} };
		ColorStateList myList = new ColorStateList(states, colors);
		return myList;
	}

	/**
	 * Rows are tried in order. Pressed and enabled takes pressed, enabled and focused takes
	 * normal, any other enabled state takes getfocus, and focused but not enabled takes unfocus. A
	 * view that only has window focus takes window, and everything else takes disable.
	 */
	public static ColorStateList createButtonColorList(int pressed, int normal,
			int getfocus, int unfocus, int window, int disable) {
		int colors[] = { pressed, normal, getfocus, unfocus, window, disable };
		int states[][] = {
				new int[] { android.R.attr.state_pressed,
						android.R.attr.state_enabled },
				new int[] { android.R.attr.state_enabled,
						android.R.attr.state_focused },
				new int[] { android.R.attr.state_enabled },
				new int[] { android.R.attr.state_focused },
				new int[] { android.R.attr.state_window_focused }, new int[] {} };
		ColorStateList myList = new ColorStateList(states, colors);
		return myList;
	}

	/**
	 * 复制卡信息，证件号为空或被遮盖时改用付款人信息中的证件号
	 */
	public static BankCard mergeCard(BankCard updatecard, PayContext payCtx) {
		// A null argument yields null. Otherwise a new BankCard is built, so the passed card
		// itself is not modified.
		if (updatecard == null || payCtx == null)
			return null;
		BankCard card = new BankCard();
		card.cardNo = updatecard.cardNo;// 卡号
		card.cardName = updatecard.cardName;// 卡名
		card.cardId = updatecard.cardId;// 卡id
		card.cardType = updatecard.cardType;// 卡类型
		card.remain = updatecard.remain; // remain

		card.isValidate = updatecard.isValidate; // isvalidate
		// The card's own number is kept only when isEmpty is false (so "NULL" counts as absent)
		// and it contains no '*' mask.
		if (!isEmpty(updatecard.idNo)
				&& updatecard.idNo.indexOf("*") < 0) {
			card.idNo = updatecard.idNo;// 证件号码
		} else {
			// 卡上的证件号不可用时，取付款人信息中未被遮盖的证件号
			PayerInfo pinfo = payCtx.getPayerInfo();
			// The payer's number is used only when unmasked. If both numbers are masked or
			// missing, idNo is never assigned.
			if (pinfo != null && pinfo.idNo != null && pinfo.idNo.indexOf("*") < 0) {
				card.idNo = payCtx.getPayerInfo().idNo;// 证件号码
			}
		}

		// 证件类型
		if (payCtx.getPayerInfo() != null && TextUtil.isNotEmpty(payCtx.getPayerInfo().idType)) {
			// idType comes from the payer info whenever that has a non-empty one; the card's own
			// idType is never copied.
			card.idType = payCtx.getPayerInfo().idType;
		}
		return card;
	}

	/**
	 * 读取配置项
	 */
	public static synchronized Properties loadProperties(Context context) {
		// The Properties object is stored before loading, so if the asset cannot be opened the
		// empty set stays cached. Later calls never retry and fall back to UiResources.
		// synchronized keeps concurrent first calls from creating and loading it twice.
		if (configProps == null) {
			configProps = new Properties();
			try {
				InputStream localInputStream = context.getAssets().open(
						"CustomConfig.properties");
				configProps.load(localInputStream);
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
			}
		}
		return configProps;
	}

	public static void styleDialog(Dialog dialog) {
		// Android requires requestWindowFeature before content is added, so this must run before
		// the dialog's content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background leaves the content's own drawable to define the visible
		// shape. dimAmount 0.47 darkens whatever is behind the dialog.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		dialog.getWindow().getAttributes().dimAmount = 0.47f;
	}

	public static void showToast(Context context, CharSequence text,
			int duration) {
		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 魅族、联想、小米或 SDK 19 及以上
	 */
	public static boolean isSpecialRom() {
		// Manufacturer names must match exactly, case included. Any device on API 19 or above
		// returns true whatever its maker.
		return ("Meizu".equals(Build.MANUFACTURER))
				|| "LENOVO".equals(Build.MANUFACTURER)
				|| "Xiaomi".equals(Build.MANUFACTURER)
				|| Build.VERSION.SDK_INT >= 19;
	}

	/**
	 * 判断字符串是否为空（"NULL" 也视为空）
	 */
	public static boolean isEmpty(String str) {
		// "null" in any case, e.g. "Null", counts as empty; a whitespace string such as " " does
		// not.
		if (null == str || 0 == str.length() || str.equalsIgnoreCase("NULL")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Unlike getDefaultValue, orientation is ignored and the stored dp value is converted to
	 * pixels.
	 */
	public static int getDefaultDimen(Context context, int category) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float dpWidth = dm.widthPixels / dm.density;

		if (dpWidth > 600) {
			return dipToPx(context, UiResources.WideDimenCache.getInstance()
					.sizes.get(category));
		} else {
			return dipToPx(context,
					UiResources.CompactDimenCache.getInstance()
							.sizes.get(category));
		}
	}

	public static int getIntConfig(Context context, String key) {
		// The properties value must be a plain integer string: "12.5" throws
		// NumberFormatException. A key in neither source fails in intValue on null.
		if (loadProperties(context).get(key) != null) {
			return Integer.valueOf(loadProperties(context).get(key).toString())
					.intValue();
		} else {
			return ((Integer) UiResources.DimenConfig.getInstance().sizes.get(key)).intValue();
		}
	}

	public static ColorStateList createButtonTextColors(Context context) {
		// Given the row order in createButtonColorList, every enabled view gets
		// ll_button_text_normal. ll_button_text_disable fills the window-focus row, so it shows
		// for a view that is neither enabled nor focused while its window has focus.
		return createButtonColorList(
				getColor(context, "ll_button_text_normal"),
				getColor(context, "ll_button_text_normal"),
				getColor(context, "ll_button_text_normal"),
				getColor(context, "ll_button_text_normal"),
				getColor(context, "ll_button_text_disable"),
				getColor(context, "ll_button_text_normal"));

	}

	/**
	 * 手机号码中间四位星号替代
	 */
	public static String maskMobile(String mobileNo) {
		// Keeps chars 0 to 2 and everything from index 7: "13812345678" becomes "138****5678".
		// Longer input keeps its extra tail, shorter input is returned unmasked, and null throws.
		if (mobileNo.length() >= 11) {
			return mobileNo.substring(0, 3) + "****" + mobileNo.substring(7);
		} else {
			return mobileNo;
		}
	}

	/**
	 * 安全移除对话框
	 * @param dialog 需要移除的对话框
	 */
	public static void dismissSafely(Dialog dialog) {
		// Any exception from dismiss is swallowed, so the caller is never told that dismissal
		// failed.
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (Exception localException) {
		}
	}

	/**
	 * Maps a numeric type code to a freshly built background, and a code not listed yields null.
	 * Each StateListDrawable shows its first matching row, so row order decides the result.
	 */
	public static Drawable createBackground(Context context, int type) {
		Drawable background = null;
		GradientDrawable gd;
		StateListDrawable sld;
		switch (type) {
		case 300100:
			gd = new GradientDrawable();
			background = gd;
			gd.setShape(GradientDrawable.RECTANGLE);
			gd.setStroke(1, Color.parseColor("#d7d7d7"));
			gd.setColor(Color.parseColor("#ffffff"));
			break;
		case 300101:
			gd = new GradientDrawable();
			background = gd;
			gd.setShape(GradientDrawable.RECTANGLE);
			gd.setStroke(2,
					getColor(context, "ll_edittext_stroke"));
			gd.setColor(Color.parseColor("#ffffff"));
			break;
		case 300102:
			sld = new StateListDrawable();
			background = sld;
			// Built by recursion from 300100 and 300101: focused views, enabled or not, get the
			// 2px ll_edittext_stroke border, and all other states get the 1px grey one.
			Drawable normal = createBackground(context,
					300100);
			Drawable bright = createBackground(context,
					300101);

			sld.addState(new int[] { android.R.attr.state_enabled,
					android.R.attr.state_focused }, bright);
			sld.addState(new int[] { android.R.attr.state_enabled }, normal);
			sld.addState(new int[] { android.R.attr.state_focused }, bright);
			sld.addState(new int[] {}, normal);
			break;
		case 300103:
			sld = new StateListDrawable();
			background = sld;
			GradientDrawable defaultGradientBackground = new GradientDrawable();
			defaultGradientBackground.setShape(GradientDrawable.RECTANGLE);
			defaultGradientBackground.setColor(getColor(context, "ll_button_normal"));

			GradientDrawable defaultGradientBackground2 = new GradientDrawable();
			defaultGradientBackground2.setShape(GradientDrawable.RECTANGLE);
			defaultGradientBackground2.setColor(getColor(context, "ll_button_bright"));

			// The enabled row is checked first, so every enabled view, pressed or not, gets
			// ll_button_bright. ll_button_normal shows only for a disabled view.
			sld.addState(new int[] { android.R.attr.state_enabled },
					defaultGradientBackground2);

			sld.addState(new int[] { android.R.attr.state_pressed,
					android.R.attr.state_enabled }, defaultGradientBackground2);
			sld.addState(new int[] {}, defaultGradientBackground);
			break;

		case 300104:
			sld = new StateListDrawable();
			background = sld;
			// As in the other image pairs here, the pressed asset shows only when pressed and
			// enabled, and every other state uses the normal asset.
			Drawable infoNormal = loadDrawable(context, "ll_info_normal");
			Drawable infoBright = loadDrawable(context, "ll_info_bright");
			sld.addState(new int[] { android.R.attr.state_pressed,
					android.R.attr.state_enabled }, infoBright);
			sld.addState(new int[] {}, infoNormal);
			break;
		case 300105:
			sld = new StateListDrawable();
			background = sld;
			Drawable chooseNormal = loadDrawable(context, "ll_choose_normal");
			Drawable choosePressed = loadDrawable(context, "ll_choose_pressed");
			sld.addState(new int[] { android.R.attr.state_pressed,
					android.R.attr.state_enabled }, choosePressed);
			sld.addState(new int[] {}, chooseNormal);
			break;
		case 300106:
			sld = new StateListDrawable();
			background = sld;
			GradientDrawable disableColor = new GradientDrawable();
			disableColor.setShape(GradientDrawable.RECTANGLE);
			disableColor.setColor(Color.parseColor("#FFCCCCCC"));

			GradientDrawable normalColor = new GradientDrawable();
			normalColor.setShape(GradientDrawable.RECTANGLE);
			normalColor.setColor(Color.parseColor("#FFFFFF"));

			GradientDrawable pressColor = new GradientDrawable();
			pressColor.setShape(GradientDrawable.RECTANGLE);
			pressColor.setColor(Color.parseColor("#FFeff1f3"));
			// With the enabled row first, every enabled view is white, and the grey #FFCCCCCC
			// shows only when disabled.
			sld.addState(new int[] { android.R.attr.state_enabled }, normalColor);

			sld.addState(new int[] { android.R.attr.state_enabled,
					android.R.attr.state_pressed }, pressColor);
			sld.addState(new int[] {}, disableColor);

			break;
		case 300107:
			gd = new GradientDrawable();
			background = gd;
			gd.setShape(GradientDrawable.RECTANGLE);
			gd.setStroke(1, Color.parseColor("#d7d7d7"));
			gd.setColor(getColor(context, "ll_dialog_bg_color"));
			break;
		case 300108:
			sld = new StateListDrawable();
			background = sld;

			GradientDrawable gradientSelectBackground = new GradientDrawable();
			gradientSelectBackground.setShape(GradientDrawable.RECTANGLE);
			gradientSelectBackground.setColor(getColor(context, "ll_bankselect_divider_select"));

			GradientDrawable whiteColor = new GradientDrawable();
			whiteColor.setShape(GradientDrawable.RECTANGLE);
			whiteColor.setColor(Color.parseColor("#FFFFFF"));

			GradientDrawable[] selectColor = { gradientSelectBackground,
					whiteColor };
			LayerDrawable selectDrawer = new LayerDrawable(selectColor);
			// Insetting the white top layer from the bottom leaves a strip of the lower color
			// there, measured in pixels: 2 px for the checked state.
			selectDrawer.setLayerInset(1, 0, 0, 0, 2);

			GradientDrawable gradientBackground = new GradientDrawable();
			gradientBackground.setShape(GradientDrawable.RECTANGLE);
			gradientBackground.setColor(getColor(context, "ll_bankselect_divider_normal"));

			GradientDrawable whiteColor2 = new GradientDrawable();
			whiteColor2.setShape(GradientDrawable.RECTANGLE);
			whiteColor2.setColor(Color.parseColor("#FFFFFF"));

			GradientDrawable[] normalColor2 = { gradientBackground, whiteColor2 };
			LayerDrawable normalDrawer = new LayerDrawable(normalColor2);
			normalDrawer.setLayerInset(1, 0, 0, 0, 2);
			// This second call replaces the 2 px inset, so the unchecked state shows a 1 px bottom
			// line of ll_bankselect_divider_normal.
			normalDrawer.setLayerInset(1, 0, 0, 0, 1);
			sld.addState(new int[] { android.R.attr.state_checked },
					selectDrawer);
			sld.addState(new int[] {}, normalDrawer);

			break;
		case 300109:
			gd = new GradientDrawable();
			background = gd;
			gd.setShape(GradientDrawable.RECTANGLE);
			gd.setStroke(1, Color.parseColor("#d8dee7"));
			gd.setColor(Color.parseColor("#F2F5F7"));
			// The radius is given in dp: 6.7 at density 1.5 gives 10.05 + 0.5, truncated to 10 px.
			gd.setCornerRadius(dipToPx(context, 6.7f));
			break;
		case 300110:
			sld = new StateListDrawable();
			background = sld;
			Drawable payPlusNormal = loadDrawable(context, "ll_pay_plus_normal");
			Drawable payPlusPressed = loadDrawable(context, "ll_pay_plus_pressed");
			sld.addState(new int[] { android.R.attr.state_pressed,
					android.R.attr.state_enabled }, payPlusPressed);
			sld.addState(new int[] {}, payPlusNormal);
			break;
		case 300111:
			sld = new StateListDrawable();
			background = sld;
			Drawable payReduceNormal = loadDrawable(context, "ll_pay_reduce_normal");
			Drawable payReducePressed = loadDrawable(context, "ll_pay_reduce_pressed");
			sld.addState(new int[] { android.R.attr.state_pressed,
					android.R.attr.state_enabled }, payReducePressed);
			sld.addState(new int[] {}, payReduceNormal);
			break;
		case 300112:
			gd = new GradientDrawable();
			background = gd;
			gd.setShape(GradientDrawable.RECTANGLE);
			gd.setStroke(1, Color.parseColor("#d8dee7"));
			gd.setColor(Color.parseColor("#FFFFFFFF"));
			break;
		case 300113:
			gd = new GradientDrawable();
			background = gd;
			gd.setShape(GradientDrawable.RECTANGLE);
			gd.setCornerRadius(dipToPx(context, 12));
			// Alpha 0x78 is 120 of 255, about 47 percent, over black.
			gd.setColor(Color.parseColor("#78000000"));
			break;
		case 300114:
			sld = new StateListDrawable();
			background = sld;
			Drawable getmoreNormal = loadDrawable(context, "ll_icon_more_normal");
			Drawable getmorePressed = loadDrawable(context, "ll_icon_more_pressed");
			sld.addState(new int[] { android.R.attr.state_pressed,
					android.R.attr.state_enabled }, getmorePressed);
			sld.addState(new int[] {}, getmoreNormal);

			break;
		case 300115:
			sld = new StateListDrawable();
			background = sld;
			Drawable clearNormal = loadDrawable(context, "ll_clear_normal");
			Drawable clearPressed = loadDrawable(context, "ll_clear_pressed");
			sld.addState(new int[] { android.R.attr.state_pressed,
					android.R.attr.state_enabled }, clearPressed);
			sld.addState(new int[] {}, clearNormal);
			break;
		case 300116:
			sld = new StateListDrawable();
			background = sld;
			Drawable callNormal = loadDrawable(context, "ll_call_normal");
			Drawable callPressed = loadDrawable(context, "ll_call_pressed");
			sld.addState(new int[] { android.R.attr.state_pressed,
					android.R.attr.state_enabled }, callPressed);
			sld.addState(new int[] {}, callNormal);
			break;
		case 300117:
			gd = new GradientDrawable();
			background = gd;
			gd.setShape(GradientDrawable.RECTANGLE);
			gd.setStroke(2, Color.parseColor("#d7d7d7"));
			gd.setColor(Color.parseColor("#ffffff"));
			break;
		case 300118:
			sld = new StateListDrawable();
			background = sld;
			Drawable closedNormal = loadDrawable(context, "ll_closed_normal");
			Drawable closedPressed = loadDrawable(context, "ll_closed_pressed");
			sld.addState(new int[] { android.R.attr.state_pressed,
					android.R.attr.state_enabled }, closedPressed);
			sld.addState(new int[] {}, closedNormal);
			break;
		}
		return background;
	}

	/**
	 * 从 assets 中加载 png 图片
	 */
	public static Drawable loadDrawable(Context context, String id) {
		// Reads "<id>.png" from assets. Setting value.density to 240 makes
		// createFromResourceStream treat the image as 240 dpi and scale it to the device density.
		// The HTC branch below API 11 decodes without that density. An IOException, such as a
		// missing asset, leaves the result null.
		AssetManager myse = context.getResources().getAssets();
		Drawable imageDrawable = null;
		try {
			InputStream open = myse.open(id + ".png");
			BitmapFactory.Options options = new BitmapFactory.Options();
			TypedValue value = new TypedValue();
			value.density = 240;// 手动强制设置dpi
			if ("HTC".equals(Build.MANUFACTURER)
					&& Build.VERSION.SDK_INT < 11) {
				Bitmap localBitmap = BitmapFactory.decodeStream(open, null,
						options);
				imageDrawable = new BitmapDrawable(context.getResources(),
						localBitmap);
			} else {
				imageDrawable = Drawable.createFromResourceStream(
						context.getResources(), value, open, null, options);
			}
			open.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return imageDrawable;
	}

	public static String lastFour(String identityNo) {
		// Strings of four chars or fewer, empty strings, "NULL" and null come back unchanged.
		// "6222021234" gives "1234".
		if (!isEmpty(identityNo) && identityNo.length() > 4) {
			int length = identityNo.length();
			return identityNo.substring(length - 4, length);
		}
		return identityNo;
	}

	/**
	 * 安全隐藏对话框
	 */
	public static void hideSafely(Dialog dialog) {
		try {
			if (dialog != null) {
				dialog.hide();
			}
		} catch (Exception localException) {
		}
	}

	public static int getColor(Context mContext, String id) {
		// The stored value must be a form Color.parseColor accepts, such as "#RRGGBB" or
		// "#AARRGGBB", otherwise parsing throws IllegalArgumentException.
		if (loadProperties(mContext).get(id) != null) {
			return Color.parseColor((String) loadProperties(mContext).get(id));
		} else {
			return Color.parseColor((String) UiResources.ColorConfig.getInstance().colors.get(id));
		}
	}

	/*
	 * 遮罩身份证
	 */
	public static String maskIdNumber(String s) {
		if (isEmpty(s)) return "";
		// Always puts 16 asterisks between the first and last char, whatever the length. An
		// 18-char ID stays 18 chars, and a single-char "a" becomes "a****************a".
		return s.subSequence(0, 1) + "****************" + s.substring(s.length() - 1);
	}

	public static void showSafely(Dialog dialog) {
		// Exceptions from show are swallowed, so nothing reports a dialog that failed to appear.
		try {
			if (dialog != null) {
				dialog.show();
			}
		} catch (Exception localException) {
		}
	}

	public static String getLocalizedString(Context context, String key) {
		if (loadProperties(context).get(key) != null) {
			String charset = (String) loadProperties(context).get(key);
			try {
				// Properties.load reads the file as ISO-8859-1, so a multi-byte UTF-8 char arrives
				// as one char per byte. Turning those chars back into their bytes and decoding
				// them as UTF-8 restores the original text.
				return new String(charset.getBytes("ISO-8859-1"), "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Reached when the key is not in the properties or re-decoding failed. A key absent from
		// TextConfig too yields null.
		return (String) UiResources.TextConfig.getInstance().texts.get(key);
	}

	/**
	 * 遮盖卡号
	 */
	public static String maskCardNumber(String s) {
		if (isEmpty(s))
			return "";
		StringBuffer b = new StringBuffer();
		// Keeps the first 6 and last 4 chars with one '*' per hidden char: "6222021234567890"
		// becomes "622202******7890". Input of 10 chars or fewer returns an empty string.
		if (s.length() > 10) {
			b.append(s.subSequence(0, 6));
			for (int i = 0; i < s.length() - 10; i++) {
				b.append("*");
			}
			b.append(s.subSequence(s.length() - 4, s.length()));
		}
		return b.toString();
	}

	public static Bitmap loadBitmap(Context context, String id) {
		AssetManager myse = context.getResources().getAssets();
		Bitmap imageDrawable = null;
		try {
			InputStream open = myse.open(id + ".png");
			BitmapFactory.Options options = new BitmapFactory.Options();
			TypedValue value = new TypedValue();
			value.density = 240;// 手动强制设置dpi
			// decodeResourceStream takes 240 dpi as the source density and, since options leaves
			// inTargetDensity at 0, scales to the display density of the resources. An IOException
			// yields null.
			imageDrawable = BitmapFactory.decodeResourceStream(
					context.getResources(), value, open, null, options);

			open.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return imageDrawable;
	}

	public static String maskLeadingChar(String s) {
		if (isEmpty(s))
			return "";
		if (s.length() < 1) {
			return "";
		} else {
			// Trims before replacing the first char: " abc" gives "*bc". An all-space string trims
			// to empty, and substring(1) then throws.
			return "*" + s.trim().substring(1);
		}
	}
}
