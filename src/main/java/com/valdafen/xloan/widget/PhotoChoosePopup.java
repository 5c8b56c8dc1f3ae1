/*
 * Full-screen popup offering three choices for a user photo: take one with the camera, pick one
 * from the gallery, or cancel. The constructor's order matters. bindListeners needs the views that
 * initViews finds, and takePhoto needs the file that initPhotoFile creates. Both requests are
 * started on the owning UserInfoFragment, so their results come back to that fragment's
 * onActivityResult under request codes 9 and 10. The fragment can read the captured image through
 * getPhotoFile.
 */
package com.valdafen.xloan.widget;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.users.fragment.UserInfoFragment;

import cn.com.libutils.utils.FileUtils;

import java.io.File;

public class PhotoChoosePopup extends PopupWindow {
    private File photoFile;
    private Button photographButton;
    private Button albumButton;
    private Button cancelButton;
    protected View contentView;
    private RelativeLayout layout;
    UserInfoFragment fragment;

    public PhotoChoosePopup(UserInfoFragment context) {
        // The window is tied to the fragment's activity, so the fragment must be attached when
        // this runs.
        super(context.getActivity());
        this.fragment = context;
        initViews();
        // 设置数据
        initPhotoFile();
        // 绑定监听事件
        bindListeners();
    }

    /**
     * 从相册中获取图片
     */
    final void pickFromAlbum() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
        // 限制为图片类型
        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 相册选图的请求码
        fragment.startActivityForResult(photoPickerIntent, 10);
    }

    /**
     * 拍照
     */
    final void takePhoto() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera app writes the full image to photoFile rather than
        // returning a thumbnail, so the caller reads the result from that file.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        takePhotoIntent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        // 拍照的请求码
        fragment.startActivityForResult(takePhotoIntent, 9);
    }

    private void initPhotoFile() {
        // The file is looked up only once, and later captures target the same path.
        if (photoFile == null) {
            photoFile = FileUtils.getFile("sdcard/xload/user/img/", "head.png");
        }
        setAnimationStyle(R.style.takePhotoAnimation);
    }

    // 初始化视图
    private void initViews() {
        LayoutInflater inflater;
        inflater = LayoutInflater.from(fragment.getActivity());
        contentView = inflater.inflate(R.layout.pop_photo_choose, null);
        setContentView(contentView);
        // 设置弹出窗体可获得焦点
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);

        photographButton = (Button) contentView
                .findViewById(R.id.btn_search_photograph);
        albumButton = (Button) contentView
                .findViewById(R.id.btn_search_album);
        cancelButton = (Button) contentView
                .findViewById(R.id.btn_cancel);
        layout = (RelativeLayout) contentView
                .findViewById(R.id.RelativeLayout1);
        // 设置弹出窗体的宽高
        int w = ActionBar.LayoutParams.MATCH_PARENT;
        setWidth(w);
        int h = ActionBar.LayoutParams.MATCH_PARENT;
        setHeight(h);
    }

    /**
     * 获取照片的File对象
     */
    public File getPhotoFile() {
        return photoFile;
    }

    public void show(View parent) {
        // 设置背景颜色变暗
        layout.setBackgroundResource(R.color.gray6);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void bindListeners() {
        // Touches that reach the content view itself, such as on the dimmed area, dismiss the
        // popup.
        contentView.setOnTouchListener(new PhotoChoosePopupTouchListener(this));
        photographButton.setOnClickListener(new PhotoChoosePopupPhotographListener(this));
        albumButton.setOnClickListener(new PhotoChoosePopupAlbumListener(this));
        cancelButton.setOnClickListener(new PhotoChoosePopupCancelListener(this));
    }
}
