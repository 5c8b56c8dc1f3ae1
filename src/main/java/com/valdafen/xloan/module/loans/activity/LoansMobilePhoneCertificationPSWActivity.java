/*
 * Runs the query-password step of phone verification. The password typed into passwordField is put
 * into smsBean's sms field together with the certification data and sent through the same
 * sendMobilePhoneSms call the SMS screens use. The reply then routes to another verification
 * screen or to data organizing. Unlike the SMS screens, initScreenMetrics here logs no analytics
 * event.
 */
package com.valdafen.xloan.module.loans.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansMobilePhoneCertificationBean;
import com.valdafen.xloan.bean.LoansMobilePhoneSMSBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseActivity;
import com.valdafen.xloan.widget.EditTextField;

public class LoansMobilePhoneCertificationPSWActivity extends BaseActivity {

	private static final String TAG = LoansMobilePhoneCertificationPSWActivity.class.getSimpleName();
	Activity activity;

	private String loanType;
	
	private LoansMobilePhoneCertificationBean certificationBean;
	private LoansSaveReserveBean saveReserveBean;
	/**
	 * Filled by initSwipeBack before each send, then replaced by the reply body.
	 */
	LoansMobilePhoneSMSBean smsBean = new LoansMobilePhoneSMSBean();
	private TextView callView;
	private TextView cancelButton;
	private TextView okButton;
	private EditTextField passwordField;
	InputMethodManager inputMethodManager;
	private String queryPassword;
	
	private com.valdafen.xloan.ui.base.BaseActivity.TouchListener titleBarListener = new MobilePhonePswTouchListener(this);
		
		private Context context;
		
		
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_cancel:
				finish();
				break;
			case R.id.tv_ok:
				if(!initSwipeBack()){
					installCrashHandler();
				}
				break;
			}
		}
	};
	
	/**
	 * Same handling as the SMS screens: a reply with a body replaces smsBean and runs
	 * initScreenMetrics, otherwise the message is shown, and shouldDeliver answers true.
	 */
	private HandlerCallback smsCallback = new HandlerCallback() {
		
		@Override
		public void onResult(Object result) {
			if(result!=null){
				BaseBean bean = (BaseBean) result;
				if(bean!=null){
					LoansMobilePhoneSMSBean body = (LoansMobilePhoneSMSBean) bean.getBody();
					if(body!=null){
						smsBean = body;
						initScreenMetrics();
					}else{
						ProgressToast.showText(bean.getMessage());
					}
				}
			}
		}
		
		@Override
		public boolean shouldDeliver(Object result) {
			if(result!=null){
				BaseBean bean = (BaseBean) result;
				if(bean!=null){
					ProgressToast.showText(bean.getMessage());
				}
			}
			return true;
		}
		
		@Override
		public void onComplete() {
			hideLoading();
		}
	};

	@Override
	protected void refreshOnResume() {

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_loans_mobile_phone_certification_psw);
		setGestureEnabled(false);
		initIntent();
		initViews();

	}

	private void initViews() {
		passwordField = (EditTextField) findViewById(R.id.etf_psw);
		callView = (TextView) findViewById(R.id.tv_call);
		callView.setOnClickListener(clickListener);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		cancelButton.setOnClickListener(clickListener);
		okButton = (TextView) findViewById(R.id.tv_ok);
		okButton.setOnClickListener(clickListener);
		
		inputMethodManager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
		addTouchListener(titleBarListener);
		
	}

	private void initIntent() {
		activity = this;
		context = getBaseContext();
		loanType =  activity.getIntent().getStringExtra("loanType");
		saveReserveBean = (LoansSaveReserveBean) activity.getIntent()
				.getSerializableExtra("LoansSaveReserveBean");
		// When the save-reserve extra is missing, certificationBean stays null, and
		// initScreenMetrics would then have no certification data to route on.
		if(saveReserveBean==null){
		}else{
			certificationBean = (LoansMobilePhoneCertificationBean) getIntent().getSerializableExtra("LoansMobilePhoneCertificationBean");
			if(certificationBean==null){
			}
		}
		
	}
	
	/**
	 * The loading indicator is shown before sending, and smsCallback's onComplete hides it. The
	 * query password travels in smsBean as set by initSwipeBack.
	 */
	final void installCrashHandler()
    {
		showDefaultLoading();
		LoanRequestSender.sendMobilePhoneSms(activity, smsBean, certificationBean, smsCallback);
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key-down returns false without calling super; other keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * parseBoolean treats anything other than "true", in any letter case, as failure. Failure
	 * routes by the certification process code and clears the password field; success opens data
	 * organizing and finishes.
	 */
	final void initScreenMetrics() {
		if(!Boolean.parseBoolean(smsBean.getSuccess())){
			smsBean.setMobile(certificationBean.getAccount());
			smsBean.setPassword(certificationBean.getPassword());
			// the process code selects the next verification step
			String processCode = certificationBean.getProcessCode();
			if("10002".equals(processCode)){
				ActivityNavigator.startMobilePhoneAutoSms(activity,certificationBean,saveReserveBean,loanType);
			}else if("10017".equals(processCode) || "10018".equals(processCode)){
				ActivityNavigator.startMobilePhoneManualSms(activity,certificationBean,saveReserveBean,loanType);
			}else if("10022".equals(processCode)){
				ActivityNavigator.startMobilePhonePsw(activity,certificationBean,saveReserveBean,loanType);
			}
			// A process code that matches none of the branches opens no screen, but the field is
			// still cleared.
			passwordField.setText("");
		}else{
			ActivityNavigator.startOrganizingData(activity,saveReserveBean);
			finish();
		}
		
	}
	/**
	 * Returns true, after a prompt toast, only when the trimmed password is empty. Otherwise it
	 * copies account, password, rid and validate type from certificationBean when present, stores
	 * the query password as sms, and returns false so that the click handler sends.
	 */
	final boolean initSwipeBack() {
		boolean finish = false;
		queryPassword = passwordField.getText().toString().trim();
		if(TextUtils.isEmpty(queryPassword)){
			ProgressToast.showText("请输入查询密码");
			return true;
		}
		if(certificationBean!=null){
			smsBean.setMobile(certificationBean.getAccount());
			smsBean.setPassword(certificationBean.getPassword());
			smsBean.setRid(certificationBean.getRid());
			smsBean.setValidateType(certificationBean.getValidateType());
		}
		smsBean.setSms(queryPassword);
		return finish;
	}
	
}
