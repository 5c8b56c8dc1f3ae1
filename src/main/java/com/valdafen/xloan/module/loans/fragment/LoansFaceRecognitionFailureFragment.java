package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.ui.base.BaseFragment;

/**
 * Screen shown when face recognition fails, with a button to try again.
 */
public class LoansFaceRecognitionFailureFragment extends BaseFragment {
    private static final String TAG = LoansFaceRecognitionFailureFragment.class.getSimpleName();

    LoansSaveReserveBean reserveBean;

    /* 错误界面重新认证按钮 */
    private TextView restartButton;

    Activity activity;

    /**
     * The reserve bean comes from the activity intent, not from fragment arguments. It may be
     * null, and the early return has no effect.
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
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "温馨提示", -1);

        restartButton = (TextView)rootView.findViewById(R.id.tv_restart);
        restartButton.setOnClickListener(restartClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once; later calls reuse rootView.
        if (container != null) {
            if (rootView == null) {
                readArguments();
                rootView = (ViewGroup)inflater.inflate(R.layout.fragment_loans_face_recognition_failure, null);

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

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Set when the fragment is constructed, so it is non-null by the time initViews attaches it.
     */
    private View.OnClickListener restartClickListener = new FaceRecognitionFailureClickListener(this);

}
