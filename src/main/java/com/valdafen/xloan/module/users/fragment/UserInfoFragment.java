/*
 * Shows the user info page: avatar, account, a gesture-password switch, a password-change row and
 * logout. The view is built once in onCreateView from the user record, and each onResume reloads
 * the record and refreshes the text and the switch. Changing the avatar runs through
 * onActivityResult: a camera or album pick goes to the system crop activity. The crop result is
 * then JPEG-compressed, Base64-encoded and uploaded, and HeadImageUploadCallback saves the
 * returned URLs. The camera photo path is kept in saved state, so a camera reply without data can
 * still find the file.
 */
package com.valdafen.xloan.module.users.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;
import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserChangeBean;
import com.valdafen.xloan.bean.UserChangeHeadImgBean;
import com.valdafen.xloan.Urls.ApiUrls;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.util.UserInfoManager;
import com.valdafen.xloan.widget.CircleHeadImageView;
import com.valdafen.xloan.widget.PhotoChoosePopup;
import com.zcw.togglebutton.ToggleButton;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 个人信息
 * 
 * @Filename : UserInfoFragment
 */
public class UserInfoFragment extends BaseTitleBarPageFragment {

	private static final String TAG = UserInfoFragment.class.getSimpleName();

	/**
	 * Set to true whenever the photo chooser is shown and reset in onResume; because it is static,
	 * every instance shares it.
	 */
	public static boolean avatarDialogShown = false;

	/**
	 * Replaced with the Base64 text of the cropped avatar before each upload.
	 */
	private String imagePath = ApiUrls
			.changeHeadImgUrl() + "1.jpg";
	private RelativeLayout avatarManagerLayout;
	CircleHeadImageView avatarView;
	private TextView mobileView;
	ToggleButton gestureToggle;
	private RelativeLayout gestureLayout;
	private RelativeLayout loginPasswordLayout;
	private Button logoutButton;
	UserInfoFragment self;

	UserChangeHeadImgBean headImgBean;
	Activity activity;

	private String account;
	private String userId;
	private String headUrl;
	private String headUrlOriginal;

	/**
	 * Holds the cropped avatar so HeadImageUploadCallback can show it once the upload succeeds.
	 */
	Bitmap headBitmap;

	private PhotoChoosePopup avatarDialog;
	private static final String KEY_PHOTO_PATH = "photo_path";
	private String photoPath;
	/**
	 * These listeners are built with the fragment itself, so they already exist when initViews
	 * attaches them.
	 */
	private ViewClickListener clickListener = new UserInfoClickListener(this);

	private HandlerCallback uploadCallback = new HeadImageUploadCallback(this);

	private TitleBar.OnTitleItemActionListener titleBarListener = new UserInfoTitleBarListener(this);

	/**
	 * Handles a camera reply that carries an Intent. Only a reply with a content URI goes on to
	 * cropping at size 100.
	 */
	private void handleActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		// 结果码为-1时，用户选择操作成功。
		case Activity.RESULT_OK:
			if (null != data) {
				Uri uri = data.getData();
				if (uri == null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						Bitmap bitmap = (Bitmap) extras.get("data");
					}
				} else {
					cropImage(uri, 100);
				}
			}
			break;
		}
	}

	/**
	 * Reads the cropped bitmap from the "data" extra, compresses it as JPEG at quality 100,
	 * Base64-encodes the bytes and sends them as the new avatar.
	 */
	private void uploadCroppedAvatar(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			if (extras != null) {
				headBitmap = extras.getParcelable("data");
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				headBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] bytes = baos.toByteArray();
				bytes = Base64.encode(bytes, android.util.Base64.DEFAULT);
				imagePath = new String(bytes);
				headImgBean = new UserChangeHeadImgBean();
				headImgBean.setImageBase64(imagePath);
				showLoading();
				LoanRequestSender.changeHeadImage(activity, headImgBean,
						uploadCallback);
			}
		}
	}

	/**
	 * 裁剪头像
	 */
	private void cropImage(Uri uri, int size) {
		// Asks the system crop activity for a square 1:1 crop, with the bitmap returned in the
		// result extras. The size is capped at 100, so both 100 and 300 give 100x100.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// set crop to true
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", size > 100 ? 100 : size);
		intent.putExtra("outputY", size > 100 ? 100 : size);
		intent.putExtra("return-data", true);
		// 11: 裁剪请求码
		startActivityForResult(intent, 11);
	}

	private void initViews() {

		avatarManagerLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_avatar_manager);
		avatarManagerLayout.setOnClickListener(clickListener);

		avatarView = (CircleHeadImageView) rootView
				.findViewById(R.id.iv_avatar);

		mobileView = (TextView) rootView.findViewById(R.id.iv_mobile);

		gestureLayout = (RelativeLayout) rootView.findViewById(R.id.rl_gesture);
		gestureToggle = (ToggleButton) rootView.findViewById(R.id.tb_gesture);

		if (!TextUtils.isEmpty(headUrl)) {// 如果压缩过的头像不为空则显示
			ImageLoader.getInstance().displayImage(headUrl,
					avatarView);
		} else {
			if (!TextUtils.isEmpty(headUrlOriginal)) {// 如果原图不为空则显示
				ImageLoader.getInstance().displayImage(headUrlOriginal,
						avatarView);

			} else {// 如果均为空
				avatarView.setImageResource(R.drawable.icon_my);
			}
		}

		gestureToggle.setOnToggleChanged(new GestureToggleListener(this));

		loginPasswordLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_login_password);
		loginPasswordLayout.setOnClickListener(clickListener);

		logoutButton = (Button) rootView.findViewById(R.id.btn_logout);
		logoutButton.setOnClickListener(clickListener);

		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitleItem("ID_BACK", 0, "", -1);
		titleBar.setTitleItem("ID_TITLE_TEXT", 0, "个人信息", -1);
		titleBar.setOnTitleItemActionListener(titleBarListener);
	}

	private void initContext() {

		activity = getActivity();
		// activity and context are set before any views are built, because the listeners read them
		// from the fragment.
		context = getActivity().getBaseContext();
		self = this;
	}

	private void loadUserInfo() {

		// Uses the in-memory user record, and loads the one stored by UserInfoManager only when
		// none is held.
		UserChangeBean user = UserChangeBean.getUserChange();
		if (user == null) {
			UserInfoManager.getInstance();
			user = UserInfoManager.loadUser();
			account = user.getAccount();
			userId = user.getUserID();
			headUrl = user.getHeadUrl();
			headUrlOriginal = user.getHeadUrlOriginal();
		} else {
			account = user.getAccount();
			userId = user.getUserID();
			headUrl = user.getHeadUrl();
			headUrlOriginal = user.getHeadUrlOriginal();
		}
	}

	private void refreshViews() {

		mobileView.setText(!TextUtils.isEmpty(account) ? account : "13000000000");

		if (TextUtils.isEmpty(userId)) { // 用户ID为空时使用默认值
			userId = "00";
		}

		//判断该用户手势密码是否存在
		if (PrefsUtil.getAll("gesturesPwd").size() == 0){
			// The switch is on when any entry is stored under gesturesPwd, and off when there are
			// none.
			gestureToggle.setToggleOff();
		} else {
			gestureToggle.setToggleOn();
		}

	}

	/**
	 * The chooser is created once and reused, anchored to the activity's decor view.
	 */
	final void showAvatarDialog() {
		avatarDialogShown = true;
		if (avatarDialog == null) {
			avatarDialog = new PhotoChoosePopup(self);
		}

		avatarDialog.show(activity.getWindow().getDecorView());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e(TAG, "onActivityResult：" + resultCode);
		// Any reply closes an open chooser first, whatever its codes are.
		if (avatarDialog != null && avatarDialog.isShowing()) {
			avatarDialog.dismiss();
		}
		switch (resultCode) {
		// 结果码为-1时，用户选择操作成功。
		case Activity.RESULT_OK:
			switch (requestCode) {
			// 相机的回调。
			case 9: {
				if (data != null) {
					handleActivityResult(requestCode, resultCode, data);
				} else {
					// With no Intent, the photo file comes from the chooser, or from the restored
					// path when the chooser is gone after recreation.
					File photoFile = avatarDialog != null ? avatarDialog.getPhotoFile() : null;
					if (photoFile == null && photoPath != null) {
						photoFile = new File(photoPath);
					}
					if (photoFile != null) {
						cropImage(Uri.fromFile(photoFile), 100);
					}
				}
				break;
			}

			// 相册的回调。
			case 10: {
				if (data != null) {
					cropImage(data.getData(), 100);
				}
				break;
			}

			// 截图的回调，不管是从相机还是相册都会走这个地方。
			case 11: {
				if (data != null) {
					uploadCroppedAvatar(data);
				}
				break;
			}
			}
			break;
		}
		// super runs after every result, including cancelled ones.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Restores the path only when none is held yet, so a value set by this instance is kept.
		if (savedInstanceState != null && photoPath == null) {
			photoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
		}
		if (container != null) {
			// rootView is kept between calls, so setup runs only on the first call; a null
			// container gives no view.
			if (rootView == null) {
				initContext();
				rootView = (ViewGroup) inflater.inflate(R.layout.fragment_user_info,
						null);
				loadUserInfo();
				initViews();
				refreshViews();
			}
			return rootView;
		} else {
			return null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		avatarDialogShown = false;
		// Reloading here picks up changes made on other screens, such as gesture setup, whenever
		// the page returns.
		loadUserInfo();
		refreshViews();
		UmengAnalytics.onPageStart("UserInfoFragment");
		UmengAnalytics.onEvent(context, "load5");
	}

	@Override
	public void onPause() {
		super.onPause();
		UmengAnalytics.onPageEnd("UserInfoFragment");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Prefers the chooser's current photo file and falls back to the restored path, so the
		// path survives repeated recreation.
		String path = (avatarDialog != null && avatarDialog.getPhotoFile() != null)
				? avatarDialog.getPhotoFile().getAbsolutePath() : photoPath;
		outState.putString(KEY_PHOTO_PATH, path);
	}

}
