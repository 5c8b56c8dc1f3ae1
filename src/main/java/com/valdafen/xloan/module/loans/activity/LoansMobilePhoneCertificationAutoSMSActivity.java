/*
 * Runs the automatic SMS step of phone verification. The user types the received code;
 * initSwipeBack copies it into smsBean together with the certification data, submitRequest sends
 * it, and AutoSmsCodeCallback stores the reply and calls initScreenMetrics. That method opens the
 * next verification screen or moves on to data organizing. A Timer countdown keeps the resend
 * button disabled. Resend posts the certification request again, and AutoSmsCertificationCallback
 * restarts the countdown when the reply has a body. certificationBean and smsBean are
 * package-private so that those callbacks can write them.
 */
package com.valdafen.xloan.module.loans.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansMobilePhoneCertificationBean;
import com.valdafen.xloan.bean.LoansMobilePhoneSMSBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.users.UserChangeUtils;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseActivity;
import com.valdafen.xloan.widget.EditTextField;

import java.util.Timer;
import java.util.TimerTask;

public class LoansMobilePhoneCertificationAutoSMSActivity extends BaseActivity {

	private static final String TAG = LoansMobilePhoneCertificationAutoSMSActivity.class.getSimpleName();
	Activity activity;

	private String loanType;
	
	/**
	 * Read from the intent only when a LoansSaveReserveBean extra is also present. It is later
	 * replaced by the body of a certification reply.
	 */
	LoansMobilePhoneCertificationBean certificationBean;
	private LoansSaveReserveBean saveReserveBean;
	private String account;
	private String password;
	LoansMobilePhoneSMSBean smsBean = new LoansMobilePhoneSMSBean();
	
	private TextView numberView;
	Timer timer;
	int countdown;
	TextView sendButton;
	private TextView cancelButton;
	private TextView okButton;
	private EditTextField verificationCodeField;
	InputMethodManager inputMethodManager;
	private String verificationCode;
	
	private com.valdafen.xloan.ui.base.BaseActivity.TouchListener titleBarListener = new MobileAutoSmsTouchListener(this);
		
		private Context context;
	
	/**
	 * A no-argument Handler runs on the thread that builds the activity, so the Timer thread only
	 * posts empty messages and all view changes happen here. Starting from 60, the first tick at 0
	 * ms shows 59, and later ticks show 58 down to 2, one per second. The tick that reaches 1,
	 * about 58 s in, re-enables the button and cancels the timer.
	 */
	Handler handler2 = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			// Ticks that arrive while the activity is finishing cancel the timer and touch no
			// view.
			if(LoansMobilePhoneCertificationAutoSMSActivity.this.isFinishing()){
				timer.cancel();
				return;
			}
			countdown--;
			if(countdown>1){
				sendButton.setText(countdown+"秒");
			}else{
				sendButton.setEnabled(true);
				sendButton.setTextColor(Color.parseColor("#1b91d9"));
				sendButton.setText("重新发送");
				timer.cancel();
			}
		};
	};
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_send:
				submitRequest(TYPE_CERTIFY);
				break;
			case R.id.tv_cancel:
				finish();
				break;
			case R.id.tv_ok:
				if(!initSwipeBack()){
					submitRequest(TYPE_SMS);
				}
				break;
			}
		}
	};
	
	int TYPE_CERTIFY = 0;
	int TYPE_SMS = 1;
	/**
	 * The loading indicator is shown first, and the callbacks' onComplete hides it. For
	 * TYPE_CERTIFY, the account and password saved in initIntent are put back on certificationBean
	 * before verifyMobilePhone. No request is sent when certificationBean is null.
	 */
	void submitRequest(int type) {
		showDefaultLoading();
		if(type==TYPE_CERTIFY){
			if(certificationBean!=null){
				certificationBean.setAccount(account);
				certificationBean.setPassword(password);
				LoanRequestSender.verifyMobilePhone(activity, certificationBean, certificationCallback);
			}
		}else if(type == TYPE_SMS){
			LoanRequestSender.sendMobilePhoneSms(activity, smsBean, certificationBean, smsCallback);
		}
	}
	private HandlerCallback certificationCallback = new AutoSmsCertificationCallback(this);
	private HandlerCallback smsCallback = new AutoSmsCodeCallback(this);
	/**
	 * Each call builds a new Timer that fires at once and then every 1000 ms. Only the newest
	 * Timer is kept in timer, and that is the one the handler cancels.
	 */
	private void startCountdown(boolean first) {
		countdown = 60;
		sendButton.setEnabled(false);
		sendButton.setTextColor(Color.parseColor("#ffffff"));
		
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler2.sendEmptyMessage(0);
			}
		}, 0,1000);
	}

	@Override
	protected void refreshOnResume() {

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_loans_mobile_phone_certification_auto_sms);
		setGestureEnabled(false);
		initIntent();
		initViews();

		startCountdown(true);
	}

	private void initViews() {
		numberView = (TextView) findViewById(R.id.tv_number);
		numberView.setText(UserChangeUtils.getAccount2());
		verificationCodeField = (EditTextField) findViewById(R.id.etf_verification_code);
		sendButton = (TextView) findViewById(R.id.tv_send);
		sendButton.setOnClickListener(clickListener);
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
		// When the save-reserve extra is missing, certificationBean, account and password all stay
		// null.
		if(saveReserveBean==null){
		}else{
			certificationBean = (LoansMobilePhoneCertificationBean) getIntent().getSerializableExtra("LoansMobilePhoneCertificationBean");
			if(certificationBean==null){
			}else{
				this.account = certificationBean.getAccount();
				this.password = certificationBean.getPassword();
			}
		}
		
	}
	
	final void installCrashHandler()
    {
		startCountdown(true);
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Runs after an SMS reply arrives. It first logs an analytics event when loanType is "0" or
	 * "1". Boolean.parseBoolean is true only for "true" in any letter case, so a null or any other
	 * success value is treated as failure. On failure it routes by the certification process code
	 * and clears the field. On success it opens data organizing and finishes. Either way it needs
	 * certificationBean to be set.
	 */
	final void initScreenMetrics() {
		if(!TextUtils.isEmpty(loanType)){
			if("0".equals(loanType)){
				UmengAnalytics.onEvent(context, "click3_10");
			}else if("1".equals(loanType)){
				UmengAnalytics.onEvent(context, "click2_10");
			}
		}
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
			verificationCodeField.setText("");
		}else{
			ActivityNavigator.startOrganizingData(activity,saveReserveBean);
			finish();
		}
		
	}
	/**
	 * Returns true only when the trimmed code is empty, after a prompt toast, so the click handler
	 * sends nothing. Otherwise it copies account, password, rid and validate type from
	 * certificationBean when that bean is present, stores the code as sms, and returns false.
	 */
	final boolean initSwipeBack() {
		boolean finish = false;
		verificationCode = verificationCodeField.getText().toString().trim();
		if(TextUtils.isEmpty(verificationCode)){
			ProgressToast.showText("请输入验证码");
			return true;
		}
		if(certificationBean!=null){
			smsBean.setMobile(certificationBean.getAccount());
			smsBean.setPassword(certificationBean.getPassword());
			smsBean.setRid(certificationBean.getRid());
			smsBean.setValidateType(certificationBean.getValidateType());
		}
		smsBean.setSms(verificationCode);
		return finish;
	}
	
}
