package com.valdafen.xloan.liveness;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.bean.LoansOcrIDBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.net.request.LoanRequestSender;

/**
 * 身份证采集: start 拍正面, stop 拍反面; 两面都拍好后识别(OCR), 结果带回身份认证页
 */
public class LivenessHelper {

	// 两面的照片, 先拍的一面留到另一面拍完
	static LoansOcrIDBean ocrBean = new LoansOcrIDBean();

	public static void start(Context context, LoansSaveReserveBean reserveBean) {
		capture(context, reserveBean, true);
	}

	public static void stop(Context context, LoansSaveReserveBean reserveBean) {
		capture(context, reserveBean, false);
	}

	private static void capture(Context context, LoansSaveReserveBean reserveBean, boolean front) {
		Intent intent = new Intent(context, IdCardCaptureActivity.class);
		intent.putExtra("LoansSaveReserveBean", reserveBean);
		intent.putExtra("front", front);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 一面拍好(JPEG): 另一面还没有时回到身份认证页显示照片, 两面都有时识别
	 */
	static void onCaptured(IdCardCaptureActivity activity, LoansSaveReserveBean reserveBean, boolean front, byte[] jpeg) {
		String image = Base64.encodeToString(jpeg, Base64.NO_WRAP);
		if (front) {
			ocrBean.setFrontIdcardFile(image);
		} else {
			ocrBean.setBackIdcardFile(image);
		}
		if (TextUtils.isEmpty(ocrBean.getFrontIdcardFile()) || TextUtils.isEmpty(ocrBean.getBackIdcardFile())) {
			ActivityNavigator.startIdCertification(activity, reserveBean, ocrBean);
			activity.finish();
			return;
		}
		activity.showLoadingDelayed(0);
		LoanRequestSender.ocrIdCard(activity, ocrBean, new IdCardOcrCallback(activity, reserveBean));
	}
}
