package com.valdafen.xloan.module.loans.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.TaskQueue;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.ui.base.BaseFragment;
import cn.com.libutils.utils.PrefsUtil;

public class LoansFaceRecognitionFragment extends BaseFragment {
    private static final String TAG = LoansFaceRecognitionFragment.class.getSimpleName();

    /**
     * This default is replaced by the intent extra in readArguments and becomes null if the extra
     * is missing.
     */
    LoansSaveReserveBean reserveBean = new LoansSaveReserveBean();

    /* 开始认证按钮 */
    private TextView startButton;
    Activity activity;

    /**
     * Reads from the activity intent, not from fragment arguments.
     */
    private void readArguments() {
        activity = getActivity();
        context = getActivity().getBaseContext();
        reserveBean = (LoansSaveReserveBean)activity.getIntent().getSerializableExtra("LoansSaveReserveBean");
        if (reserveBean == null) {
            return;
        }
    }

    private void initViews() {
        titleBar = (TitleBar)rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "身份认证", -1);
        titleBar.setOnTitleItemActionListener(new FaceRecognitionTitleBarListener(this));
        startButton = (TextView)rootView.findViewById(R.id.tv_start);
        startButton.setOnClickListener(startClickListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container != null) {
            if (rootView == null) {
                readArguments();
                rootView = (ViewGroup)inflater.inflate(R.layout.fragment_loans_face_recognition, null);

                initViews();
            }
            return super.onCreateView(inflater, rootView, savedInstanceState);
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Asks for one permission at a time, in the order write storage, read storage, camera. Returns
     * true only when all three are granted. Otherwise it returns false, and the answer arrives in
     * onRequestPermissionsResult with request code 102, 101 or 103.
     */
    final boolean checkPermissions() {
        boolean result = false;

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 102);
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 101);
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[] {
                    Manifest.permission.CAMERA
            }, 103);
        } else {
            result = true;
        }

        return result;
    }

    TitleBar.OnTitleItemActionListener titleBarListener = new TitleBar.OnTitleItemActionListener() {
        @Override
        public void onTitleItemAction(View v, String type, String clickItem, String message) {
            if ("ID_BACK".equals(clickItem)) {
                getActivity().finish();
            }
        }
    };

    private View.OnClickListener startClickListener = new FaceRecognitionStartClickListener(this);

    /**
     * Reported on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setPage("identifyF");
        trackEvent.setEvent("start");
        trackEvent.setOperation("init");
        trackEvent.setId(PrefsUtil.getString("applyId"));

        ReportManager.getInstance().uploadTrackEvent(getContext(), trackEvent, LoansFaceRecognitionFragment.class.getName(),
                new FaceRecognitionCallback(this));
    }

    /**
     * A grant clicks the start button again, and a denial shows a hint. Any exception in a branch
     * is swallowed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
        // READ_EXTERNAL_STORAGE
        case 101: {
            try {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startButton.callOnClick();
                } else {
                    TaskQueue.enqueue("请打开存储读写权限，确保APP正常运行");
                }
            } catch (Exception e) {
            }
            break;
        }
        // WRITE_EXTERNAL_STORAGE
        case 102: {
            try {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startButton.callOnClick();
                } else {
                    TaskQueue.enqueue("请打开存储读写权限，确保APP正常运行");
                }
            } catch (Exception e) {
            }
            break;
        }
        // CAMERA
        case 103: {
            try {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startButton.callOnClick();
                } else {
                    TaskQueue.enqueue("没有摄像头权限我什么都做不了哦!");
                }
            } catch (Exception e) {
            }
            break;
        }
        default:
            break;
        }
    }
}
