/*
 * Drives the loan confirmation screen. On first view creation it reads the applied loan from the
 * intent, builds the form and asks the server for approved amounts and fee rates. The
 * approve-amount bean holds JSON objects keyed by period ("12", "18", "24"). loadPeriods reveals
 * the period buttons whose keys exist, and onPeriodsChange recomputes the fee, net amount and
 * instalment fields from the typed amount and that period's rates. isInputInvalid validates the
 * form and builds confirmBean, which sendRequest(STEP_CONFIRM) posts, so it has to pass first.
 * submitTopUp instead leaves for bank card binding.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.taldelio.view.status.StatusView;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.bean.MyLoansApproveAmountBean;
import com.valdafen.xloan.bean.MyLoansConfirmBean;
import com.valdafen.xloan.bean.MyLoansProcessBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.util.NumberFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLoansConfirmFragment extends BaseFragment {

	private static final String TAG = MyLoansConfirmFragment.class
			.getSimpleName();

	/**
	 * Loan passed in the intent under "MyLoansListBean". Its applyId goes into the approve
	 * request, the confirm bean and the top-up bean.
	 */
	private MyLoansProcessBean loanBean;
	/**
	 * Replaced only when isInputInvalid succeeds, so it keeps the last valid form until then.
	 */
	MyLoansConfirmBean confirmBean;
	/**
	 * Read by loadPeriods, onPeriodsChange and getSelectedAmount. applyAmount, financeFeeRate and
	 * riskFeeRate are parsed as JSON objects keyed by period, while feerate is used as a plain
	 * number string.
	 */
	MyLoansApproveAmountBean approveAmountBean;

	Activity activity;
	/**
	 * loanType comes from the bean and picks the analytics event names. intentLoanType comes from
	 * the intent extras and picks the amount hint.
	 */
	private String  loanType;
	private String intentLoanType;
	/**
	 * Approved amount for the current period, read with optDouble. A missing key leaves NaN, and a
	 * JSON parse failure leaves the previous value.
	 */
	private double loanAmount;

	private TextView tvLoansMoney;
	private TextView tvEndDate;
	private EditText etApplyMoney;

	/**
	 * All three are hidden in initViews. loadPeriods shows each one only when its period key
	 * exists in the approved amounts.
	 */
	private RadioButton rbPeriod12;
	private RadioButton rbPeriod18;
	private RadioButton rbPeriod24;

	private TextView tvServiceMoney;
	private TextView tvHandMoney;
	private TextView tvRepayMoney;
	private TextView tvInterestMoney;
	private TextView tvServerMoneyPer;

	private ImageView ivDown;
	private ImageView ivUp;

	private CheckBox cbProtocol;

	private TextView tvProtocol1;
	private TextView tvProtocol2;
	private TextView tvProtocol3;
	private TextView tvProtocol4;
	private TextView tvProtocol5;

	private Button btnOk;

	PullToRefreshScrollView pullToRefresh;

	private StatusView.OnRetryListener stateListener = new ConfirmRetryListener(this);
	TitleBar.OnTitleItemActionListener titleBarListener = new ConfirmTitleListener(
			this);
	private PullToRefreshBase.OnRefreshListener refreshListener = new ConfirmRefreshListener(
			this);
	private View.OnClickListener clickListener = new ConfirmClickListener(this);

	/**
	 * Step codes for sendRequest: STEP_SUBMIT fetches approved amounts, and STEP_CONFIRM posts
	 * confirmBean.
	 */
	private final int STEP_SUBMIT = 0;
	private final int STEP_CONFIRM = 1;
	private HandlerCallback submitCallback = new ApproveAmountCallback(this);
	private HandlerCallback confirmCallback = new ConfirmCallback(this);

	/**
	 * The amount strings start empty rather than null. loadPeriods overwrites only those whose key
	 * is present.
	 */
	public MyLoansConfirmFragment() {
		amount12Months = "";
		amount18Months = "";
		amount24Months = "";
	}

	private String amount12Months;
	private String amount18Months;
	private String amount24Months;

	/**
	 * Returns amount times rate percent, so "10000" and "1.5" give 150.0. Either string empty
	 * gives 0. A non-numeric string throws NumberFormatException, which onPeriodsChange catches.
	 */
	private float calcFee(String loanAmount, String feeRate) {
		if (!TextUtils.isEmpty(loanAmount) && !TextUtils.isEmpty(feeRate)) {
			float amount = Float.parseFloat(loanAmount);
			float rate = Float.parseFloat(feeRate) / 100;
			float fee = amount * rate;
			return NumberFormatter.roundToTwoPlaces(fee);
		} else
			return 0f;
	}

	/**
	 * Same percent product as calcFee, applied to the risk fee rate: "10000" at "2" gives 200.0.
	 */
	private float calcRiskFee(String loanAmount, String fee) {
		if (!TextUtils.isEmpty(loanAmount) && !TextUtils.isEmpty(fee)) {
			float amount = Float.parseFloat(loanAmount);
			float feeRate = Float.parseFloat(fee) / 100;
			float fee1 = amount * feeRate;
			return NumberFormatter.roundToTwoPlaces(fee1);
		} else
			return 0f;
	}

	/**
	 * Net amount is the loan less the risk-fee percent from the second argument: "10000" with "2"
	 * gives 10000 × 0.98 = 9800.0.
	 */
	private float calcNetAmount(String feeRatevalue1,String feerate2,String LoanAmount) {
		if (!TextUtils.isEmpty(LoanAmount) && !TextUtils.isEmpty(feeRatevalue1))
		{
			float RiskFee = Float.parseFloat(feerate2);
			float fee3 = Float.parseFloat(LoanAmount);
			float fee2 = fee3*(1-(RiskFee/100));
			return NumberFormatter.roundToTwoPlaces(fee2);
		} else
			return 0f;
	}



	/*
	 * 等额本息每月还款额
	 */
	private float calcRepayment(String loanAmount, String feeRate, String period) {
		// Uses the annuity formula. The monthly rate is r = annual percent / 1200, and the month
		// count n is the period divided by 12 and multiplied back. Payment = P·r / (1 − (1+r)^−n).
		// Example: "12000" at "12" over "12" gives r = 0.01 and about 1066.19. A rate of "0" gives
		// 0/0, which is NaN.
		if (!TextUtils.isEmpty(loanAmount) && !TextUtils.isEmpty(feeRate)&& !TextUtils.isEmpty(period)) {
			float amount = Float.parseFloat(loanAmount);
			float rate = Float.parseFloat(feeRate) / 100;
			float month = rate / 12;
			float aa = Float.parseFloat(period)/12;
			double bb =1 - Math.pow((1.0+month), -aa*12);
			double cc = amount * month / bb;
			return NumberFormatter.roundToTwoPlaces((float) cc);
		} else
			return 0f;
	}


	/**
	 * Adds the monthly instalment to calcFee of the amount at the second rate, e.g. 1066.19 +
	 * 12000 × 0.5% = 1126.19. calcRepayment itself returns 0 when feeRate or period is empty.
	 */
	private float calcTotalFee(String loanAmount, String feeRate,String feeRate2,String period) {
		if (!TextUtils.isEmpty(loanAmount)&& !TextUtils.isEmpty(feeRate2)) {
			float fee1 = calcRepayment(loanAmount, feeRate,period);
			float fee2 = calcFee(loanAmount, feeRate2);
			return NumberFormatter.roundToTwoPlaces(fee1 + fee2);
		} else
			return 0f;
	}

	/*
	 * 提交数据
	 */
	final void sendRequest(int step) {
		// Returns before showLoading when detached, so no loading state appears for a request that
		// is never sent.
		if (!isAdded()) {
			return;
		}
		showLoading();
		switch (step) {
		case STEP_SUBMIT: {
			// The event name depends on loanType "0" or "1". Any other value sends no event, but
			// the request is still made.
			if ("0".equals(loanType)) {
				UmengAnalytics.onEvent(context, "Event_Card_Subimt");
			} else if ("1".equals(loanType)) {
				UmengAnalytics.onEvent(context, "Event_Fund_Subimt");
			}

			LoanRequestSender.getApproveAmount(activity, loanBean,
					submitCallback);
		}
			break;
		case STEP_CONFIRM: {

			// In this class only isInputInvalid builds confirmBean, so that check has to succeed
			// before this step.
			LoanRequestSender.confirmMyLoans(activity, confirmBean,
					confirmCallback);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Recomputes every figure for one period key. An empty input counts as "0", so the fees read
	 * 0.00 instead of failing. A rate that cannot be read leaves fee4 or fee5 as "", which makes
	 * calcFee and calcRiskFee return 0. Any other exception, such as a null bean or a non-numeric
	 * amount, is caught at the end and skips the remaining updates.
	 */
	final void onPeriodsChange(String period) {
		try {
			String inputStr = etApplyMoney.getText().toString();
			if (TextUtils.isEmpty(inputStr)) {
				inputStr = "0";
			}
			String loanAmounts = approveAmountBean.getApplyAmount();
			String feeRate = approveAmountBean.getFeerate();
			String feeRate4 = approveAmountBean.getFinanceFeeRate();
			String feeRate5 = approveAmountBean.getRiskFeeRate();
			JSONObject json = null;
			try {
				json = new JSONObject(loanAmounts);
				loanAmount = json.optDouble(period);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String fee4 = "";
			String fee5 = "";
			try {
				json = new JSONObject(feeRate4);
				fee4 = json.getString(period);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				json = new JSONObject(feeRate5);
				fee5 = json.getString(period);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Shows the server's approved amount for the period, not the typed one. The lines
			// below all work from the typed amount.
			tvLoansMoney.setText(NumberFormatter.formatMoneyObject(loanAmount));
			// Example: input "10000", risk rate "2" and finance rate "0.5" give a risk fee of
			// 200.00, a net amount of 9800.00 and a finance fee of 50.00.
			tvServiceMoney.setText(NumberFormatter
					.formatWithDecimals(calcRiskFee(inputStr, fee5),2));//  风险管理费
			tvHandMoney.setText(NumberFormatter
					.formatWithDecimals(calcNetAmount(fee4,fee5,inputStr),2));   //实际到手金额
			tvRepayMoney.setText(NumberFormatter
					.formatWithDecimals(calcTotalFee(inputStr, feeRate, fee4,period),2)); //每月还款
			tvInterestMoney.setText(NumberFormatter
					.formatWithDecimals(calcRepayment(inputStr,feeRate,period),2));   //信用服务费
			tvServerMoneyPer.setText(NumberFormatter
					.formatWithDecimals(calcFee(inputStr, fee4),2));   //综合服务费

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 加载借款期限信息
	 */
	final void loadPeriods() {
		// When applyAmount is empty, the period buttons stay hidden as initViews left them and no
		// figures are computed.
		String approve = approveAmountBean.getApplyAmount();
		if (!TextUtils.isEmpty(approve)) {
			JSONObject json = null;
			try {
				json = new JSONObject(approve);
				// getString throws on a missing key, so the catch hides that button. Only the
				// 12-month button is also unchecked, because initViews pre-checks it.
				amount12Months = json.getString("12");
				rbPeriod12.setVisibility(View.VISIBLE);
			} catch (JSONException e) {
				rbPeriod12.setVisibility(View.GONE);
				rbPeriod12.setChecked(false);
				e.printStackTrace();
			}
			try {
				json = new JSONObject(approve);
				amount18Months = json.getString("18");
				rbPeriod18.setVisibility(View.VISIBLE);
			} catch (JSONException e) {
				rbPeriod18.setVisibility(View.GONE);
				e.printStackTrace();
			}
			try {
				json = new JSONObject(approve);
				amount24Months = json.getString("24");
				rbPeriod24.setVisibility(View.VISIBLE);
			} catch (JSONException e) {
				rbPeriod24.setVisibility(View.GONE);
				e.printStackTrace();
			}
			// Within this branch the figures are always first computed for "12", even when that
			// key was missing.
			onPeriodsChange("12");
		}
	}

	/*
	 * 选中期限对应的审批金额
	 */
	final String getSelectedAmount() {
		// Returns "" when no period is checked or the key is missing, since getString then throws
		// and the exception is caught.
		String period = getSelectedPeriod();
		String amount = "";
		String approve = approveAmountBean.getApplyAmount();
		JSONObject json = null;
		try {
			json = new JSONObject(approve);
			amount = json.getString(period);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return amount;
	}

	@NonNull
	final String getSelectedPeriod() {
		String period = "";
		if (rbPeriod12.isChecked()) {
			period = "12";
		} else if (rbPeriod18.isChecked()) {
			period = "18";
		} else if (rbPeriod24.isChecked()) {
			period = "24";
		}
		return period;
	}

	/**
	 * Opens bank card binding with only the loan's applyId. finish() then closes this confirm
	 * screen.
	 */
	final void submitTopUp() {
		if ("0".equals(loanType)) {
			UmengAnalytics.onEvent(context, "Event_Card_Subimt");
		}else if("1".equals(loanType)){
			UmengAnalytics.onEvent(context, "click21");
		}
		LoansGetAccountInfoTopUpBean topupBean = new LoansGetAccountInfoTopUpBean();
		topupBean.setApplyId(loanBean.getApplyId());
		ActivityNavigator.startBindBankCardEmpty(activity, topupBean,
				3);
		activity.finish();
	}

	/**
	 * Returns true after toasting the first failed check, in the order amount, period, protocol.
	 * confirmBean is replaced only on success, so a failed check keeps the previous bean. If
	 * several period buttons were checked, the last of 12, 18, 24 would set the period.
	 */
	final boolean isInputInvalid() {
		boolean invalid = true;

		String inputMoney = etApplyMoney.getText().toString();
		if (TextUtils.isEmpty(inputMoney)) {
			ProgressToast.showText("请输入借款金额");
			return invalid;
		}
		if (!rbPeriod12.isChecked() && !rbPeriod18.isChecked()
				&& !rbPeriod24.isChecked()) {
			ProgressToast.showText("请选择借款期限");
			return invalid;
		}
		if (!cbProtocol.isChecked()) {
			ProgressToast.showText("请勾选同意协议");
			return invalid;
		}
		confirmBean = new MyLoansConfirmBean();
		confirmBean.setApplyId(loanBean.getApplyId());
		confirmBean.setApplyAmount(inputMoney);
		if (rbPeriod12.isChecked()) {
			confirmBean.setApplyPeriod("12");
		}
		if (rbPeriod18.isChecked()) {
			confirmBean.setApplyPeriod("18");
		}
		if (rbPeriod24.isChecked()) {
			confirmBean.setApplyPeriod("24");
		}

		return false;
	}

	/**
	 * Must run before initViews, which reads intentLoanType, and before sendRequest, which needs
	 * activity. With no bean or no applyId, loanType stays null and no analytics event is sent.
	 */
	private void initArguments() {
		activity = getActivity();
		context = getActivity().getBaseContext();
		loanBean = (MyLoansProcessBean) activity.getIntent()
				.getSerializableExtra("MyLoansListBean");
		intentLoanType = activity.getIntent().getExtras().getString("loanType");
		if (null == loanBean || TextUtils.isEmpty(loanBean.getApplyId())) {
			return;
		}
		loanType = loanBean.getLoanType();
	}

	private void initViews() {
		setOnRetryListener(stateListener);

		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitleItem("ID_TITLE_TEXT", 0, "确认借款", -1);
		titleBar.setTitleItem("ID_BACK", 0, "", -1);
		titleBar.setOnTitleItemActionListener(titleBarListener);

		pullToRefresh = (PullToRefreshScrollView) rootView
				.findViewById(R.id.pull_to_refresh);
		// Pulling works only from the top. The header labels come from string resources, with
		// lastUpdateTime appended to the last-updated label.
		pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		com.handmark.pulltorefresh.library.ILoadingLayout layout = pullToRefresh.getLoadingLayoutProxy(true, false);
		layout.setPullLabel(getResources().getString(
				R.string.xlistview_header_hint_normal));
		layout.setReleaseLabel(getResources().getString(
				R.string.xlistview_header_hint_ready));
		layout.setRefreshingLabel(getResources().getString(
				R.string.xlistview_header_hint_loading));
		layout.setLastUpdatedLabel(getResources().getString(
				R.string.xlistview_header_last_time)
				+ lastUpdateTime);
		pullToRefresh.setOnRefreshListener(refreshListener);

		tvLoansMoney = (TextView) rootView.findViewById(R.id.tv_loansMoney);
		tvEndDate = (TextView) rootView.findViewById(R.id.tv_end_date);

		etApplyMoney = (EditText) rootView.findViewById(R.id.et_applyFinalMoney);
		// The hint depends on the intent's loan type. Any other value leaves the hint unchanged.
		if(intentLoanType.equals("0")){
			etApplyMoney.setHint("请输入1000-100000，以100递增");
		}else if(intentLoanType.equals("1")){
			etApplyMoney.setHint("请输入2000-100000，以100递增");
		}
		etApplyMoney.addTextChangedListener(new LoanAmountWatcher(this));

		rbPeriod12 = (RadioButton) rootView.findViewById(R.id.rb_12);
		rbPeriod12.setOnClickListener(clickListener);
		rbPeriod12.setVisibility(View.GONE);
		rbPeriod18 = (RadioButton) rootView.findViewById(R.id.rb_18);
		rbPeriod18.setOnClickListener(clickListener);
		rbPeriod18.setVisibility(View.GONE);
		rbPeriod24 = (RadioButton) rootView.findViewById(R.id.rb_24);
		rbPeriod24.setOnClickListener(clickListener);
		rbPeriod24.setVisibility(View.GONE);
		// 12 is pre-checked while still hidden, so getSelectedPeriod returns "12" until another
		// button is picked.
		rbPeriod12.setChecked(true);

		tvServiceMoney = (TextView) rootView.findViewById(R.id.tv_serviceMoney);
		tvHandMoney = (TextView) rootView.findViewById(R.id.tv_handMoney);
		tvRepayMoney = (TextView) rootView.findViewById(R.id.tv_repayMoney);
		tvInterestMoney = (TextView) rootView.findViewById(R.id.tv_interstMoney);
		tvServerMoneyPer = (TextView) rootView.findViewById(R.id.tv_serverMoneyPer);

		ivDown = (ImageView) rootView.findViewById(R.id.iv_down);
		ivUp = (ImageView) rootView.findViewById(R.id.iv_up);

		cbProtocol = (CheckBox) rootView.findViewById(R.id.cb_protocol);

		tvProtocol1 = (TextView) rootView.findViewById(R.id.tv_protrol1);
		tvProtocol1.setOnClickListener(clickListener);
		tvProtocol2 = (TextView) rootView.findViewById(R.id.tv_protrol2);
		tvProtocol2.setOnClickListener(clickListener);
		tvProtocol3 = (TextView) rootView.findViewById(R.id.tv_protrol3);
		tvProtocol3.setOnClickListener(clickListener);
		tvProtocol4 = (TextView) rootView.findViewById(R.id.tv_protrol4);
		tvProtocol4.setOnClickListener(clickListener);
		tvProtocol5 = (TextView) rootView.findViewById(R.id.tv_protrol5);
		tvProtocol5.setOnClickListener(clickListener);
		btnOk = (Button) rootView.findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(clickListener);
	}

	/*
	 * Fragment生命周期
	 */

	@Override
	public void onResume() {
		// The event fires on every resume, not only the first.
		super.onResume();
		// 页面开始统计
		UmengAnalytics.onEvent(context, "click20");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A null container means no view is to be shown, so nothing is built.
		if (container == null) {
			return null;
		}
		// rootView is kept across view recreation, so arguments, views and the approve request are
		// set up once per fragment instance, in that order.
		if (rootView == null) {
			initArguments();

			rootView = (ViewGroup) inflater.inflate(
					R.layout.layout_my_loans_comfirm, null);

			initViews();

			sendRequest(STEP_SUBMIT);
		}
		return super.onCreateView(inflater, rootView, savedInstanceState);
	}
}
