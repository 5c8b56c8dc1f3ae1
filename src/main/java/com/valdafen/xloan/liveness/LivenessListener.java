package com.valdafen.xloan.liveness;

import android.util.Base64;

import com.cytalin.face.livenessdetectorsdk.detector.datatype.ActionHints;
import com.cytalin.face.livenessdetectorsdk.detector.datatype.ModelBlobs;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessResultListener;
import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.bean.LoansLivenessBean;
import com.valdafen.xloan.net.request.LoanRequestSender;

/**
 * 活体检测结果: 动作提示; 通过后把数据包送去人脸比对, 失败时到认证失败页
 */
class LivenessListener implements LivenessResultListener {

	final SampleLivenessActivity activity;

	LivenessListener(SampleLivenessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFrameResult(int actionType, int actionResult, int stateFlag, int remainingTimeoutMs) {
	}

	@Override
	public void onActionSuccess(ModelBlobs blobs) {
		if (activity.detector == null) {
			return;
		}
		activity.stopDetection();
		LoansLivenessBean livenessBean = new LoansLivenessBean();
		livenessBean.setImagePackage(Base64.encodeToString(blobs.keyBytes, Base64.NO_WRAP));
		activity.showLoadingDelayed(0);
		LoanRequestSender.verifyFacePair(activity, livenessBean, new FacePairCallback(activity));
	}

	@Override
	public void onActionFail(int errState, ModelBlobs blobs) {
		if (activity.detector == null) {
			return;
		}
		activity.stopDetection();
		ActivityNavigator.startFaceRecognitionFailure(activity, activity.reserveBean);
		activity.finish();
	}

	@Override
	public void onActionChanged(int lastActionType, int lastActionResult, int actionType, int actionIndex) {
		String hint = ActionHints.getStepHint(actionType);
		activity.hintView.setText(activity.getResources().getIdentifier(hint, "string", activity.getPackageName()));
	}
}
