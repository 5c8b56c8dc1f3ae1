package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.ui.base.BaseFragment;
import cn.com.libutils.utils.PrefsUtil;

public class LoansFaceRecognitionSucessFragment extends BaseFragment {
    Activity activity;

    private static final String TAG = LoansFaceRecognitionSucessFragment.class.getSimpleName();

    LoansSaveReserveBean reserveBean;
    /* 认证成功界面完成按钮 */
    private TextView finishButton;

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
        finishButton = (TextView)rootView.findViewById(R.id.tv_finish);
        finishButton.setOnClickListener(finishClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container != null) {
            if (rootView == null) {
                readArguments();
                rootView = (ViewGroup)inflater
                        .inflate(R.layout.fragment_loans_face_recognition_sucess, null);

                initViews();
            }
            return super.onCreateView(inflater, rootView, savedInstanceState);
        }
        return null;
    }

    private View.OnClickListener finishClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setPage("identifyF");
        trackEvent.setEvent("end");
        trackEvent.setOperation("click");
        trackEvent.setArea("IDF_RNT");
        trackEvent.setId(PrefsUtil.getString("applyId"));

        ReportManager.getInstance().uploadTrackEvent(getContext(), trackEvent,
                LoansFaceRecognitionSucessFragment.class.getName(), new HandlerCallback() {

                    @Override
                    public void success(Object object) {
                        super.success(object);
                    }

                    @Override
                    public void fail(Object object) {
                        super.fail(object);
                    }
                });
    }

}
