package com.valdafen.xloan.module.other.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.taldelio.view.bottombar.ButtomBar;
import cn.com.libutils.utils.PrefsUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MainPageBannerListBean;
import com.valdafen.xloan.bean.MainPageInfoBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.other.RepaymentCalculator;
import com.valdafen.xloan.module.other.adapter.ImageLoopAdapter;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.util.NumberFormatter;
import com.valdafen.xloan.util.UserInfoManager;
import com.valdafen.xloan.widget.LoopRotarySwitchView;
import com.valdafen.xloan.widget.VerticalScrollTextLayout;
import com.valdafen.xloan.widget.banner.PageHintView;
import com.valdafen.xloan.widget.banner.RollPagerView;

import java.util.Arrays;
import java.util.List;

/**
 * 贷款首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, ButtomBar.OnTabChangeListener {

    static final String TAG22 = HomeFragment.class.getSimpleName();

    /// 手动刷新控件
    PullToRefreshScrollView refreshScrollView;


    String loanProductName;
    String loanProductId;
    String noticeStatus;
    String loanStatusText;
    String refundDate;
    String repaymentBalance;
    MainPageInfoBean mainPageInfo;

    private LinearLayout quickRepaymentLayout;
    private RelativeLayout quickRefundLayout;
    private LinearLayout quickRepaymentLoggedInLayout;
    private LinearLayout loanProgressLoggedInLayout;
    private RollPagerView bannerView;
    private Button requestLoanButton;


    public View loanTypeView;
    private View noLoanTypeView;
    private ImageButton messageHighlightButton;
    private ImageButton messageButton;
    private VerticalScrollTextLayout noticeScrollLayout;

    TextView statusView;
    private TextView quickRefundView;
    private TextView loanStatusView;
    private TextView repaymentAmountView;
    private TextView loanNameView;
    TextView monthlyRepaymentView;
    EditText loanAmountInput;
    RadioGroup termRadioGroup;
    RadioButton term12Radio;
    RadioButton term18Radio;
    RadioButton term24Radio;
    private LoopRotarySwitchView loanTypeSwitchView;
    List<MainPageBannerListBean> bannerList;
    private LinearLayout monthlyRepayLayout;
    int loanTypeIndex = 0;
    LinearLayout homeLayout;
    private float minLoanAmount;
    private float maxLoanAmount;

    private LinearLayout loanProgressLayout;

    String applyStatus;
    String contractUrl;
    String agreementUrl;
    private View dividerView;
    private ImageView bannerImageView;

    String maxRate12;
    String monthlyFee12;
    String minRate12;

    String maxRate18;
    String monthlyFee18;
    String minRate18;

    String maxRate24;
    String monthlyFee24;
    String minRate24;

    String approvedAmount;

    String dueDate;
    String overdueAmount;
    String overdueDays;

    String nextRepayDate;
    String lastRepayDate;

    private long lastClickTime = 0L;

    Activity activity;

    float loanAmount = 0.0f;

    private boolean resumed = false;
    private PullToRefreshBase.OnRefreshListener refreshListener = new HomeRefreshListener(this);
    private HandlerCallback loanInfoCallback = new MainPageCallback(this);
    private ViewClickListener clickListener = new HomeFragmentClickListener(this);

    private void restoreLoanForm(String amount, String term) {
        if (!TextUtils.isEmpty(amount)) {
            loanAmountInput.setText(amount);
        } else {
            loanAmountInput.setText("");
        }
        if (!TextUtils.isEmpty(term)) {
            if (term24Radio.getText().toString().trim().equals(term)) {
                term24Radio.setChecked(true);
            } else if (term18Radio.getText().toString().trim().equals(term)) {
                term18Radio.setChecked(true);
            } else {
                term12Radio.setChecked(true);
            }
        } else {
            termRadioGroup.clearCheck();
        }

    }

    private void showBanner(final List<MainPageBannerListBean> bannerList) {
        if (null != bannerList) {
            if (bannerList.size() > 1) {
                bannerImageView.setVisibility(View.GONE);
                bannerView.setVisibility(View.VISIBLE);
                bannerView.setHintView(new PageHintView(context, Color.WHITE, Color.GRAY));
                bannerView.setAnimationDurtion(2000);
                bannerView.setAdapter(new ImageLoopAdapter(context, bannerView, bannerList));
            } else if (bannerList.size() == 1) {
                bannerImageView.setVisibility(View.VISIBLE);
                bannerView.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(bannerList.get(0).getUrl(), bannerImageView);
            } else {
                bannerImageView.setVisibility(View.GONE);
                bannerImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void calculateRepayment(String amount, String term) {
       if ("12期".equals(term)) {
           float monthlyRate0 = 0f;
           float monthlyRate1 = 0f;
           float monthlyFee = 0f;
           if (!TextUtils.isEmpty(minRate12)) {
               monthlyRate0 = Float.parseFloat(minRate12) / (100 );
           }
           if (!TextUtils.isEmpty(maxRate12)) {
               monthlyRate1 = Float.parseFloat(maxRate12) / (100);
           }
           if (!TextUtils.isEmpty(monthlyFee12)) {
               monthlyFee = Float.parseFloat(monthlyFee12) * (12) / (100);
           }
           float principle = 0f;
           if (!TextUtils.isEmpty(amount)) {
               principle = Float.parseFloat(amount);
           }
           float pay0 = RepaymentCalculator.calculateMonthlyPayment(principle, monthlyFee, monthlyRate0, 12f);
           float pay1 = RepaymentCalculator.calculateMonthlyPayment(principle, monthlyFee, monthlyRate1, 12f);
           String fmtPay00 = NumberFormatter.formatMoney(pay0);
           String fmtPay11 = NumberFormatter.formatMoney(pay1);
           if (fmtPay00.charAt(0) == '.') {
               fmtPay00 = "0" + fmtPay00;
           }
           if (fmtPay11.charAt(0) == '.') {
               fmtPay11 = "0" + fmtPay11;
           }
           monthlyRepaymentView.setText(fmtPay00 + "~" + fmtPay11 + getString(R.string.yuan));
           return;
       } else if ("18期".equals(term)) {
           float monthlyRate0 = 0f;
           float monthlyRate1 = 0f;
           float monthlyFee = 0f;

           if (!TextUtils.isEmpty(minRate18)) {
               monthlyRate0 = Float.parseFloat(minRate18)/ (100 );
           }
           if (!TextUtils.isEmpty(maxRate18)) {
               monthlyRate1 = Float.parseFloat(maxRate18) / (100);
           }
           if (!TextUtils.isEmpty(monthlyFee18)) {
               monthlyFee = Float.parseFloat(monthlyFee18) * (12) / (100);
           }
           float principle = 0f;
           if (!TextUtils.isEmpty(amount)) {
               principle = Float.parseFloat(amount);
           }
           float pay0 = RepaymentCalculator.calculateMonthlyPayment(principle, monthlyFee, monthlyRate0, 18f);
           float pay1 = RepaymentCalculator.calculateMonthlyPayment(principle, monthlyFee, monthlyRate1, 18f);
           String fmtPay00 = NumberFormatter.formatMoney(pay0);
           String fmtPay11 = NumberFormatter.formatMoney(pay1);
           if (fmtPay00.charAt(0) == '.') {
               fmtPay00 = "0" + fmtPay00;
           }
           if (fmtPay11.charAt(0) == '.') {
               fmtPay11 = "0" + fmtPay11;
           }
           monthlyRepaymentView.setText(fmtPay00 + "~" + fmtPay11 + getString(R.string.yuan));
           return;
       } else if ("24期".equals(term)) {
           float monthlyRate0 = 0f;
           float monthlyRate1 = 0f;
           float monthlyFee = 0f;

           if (!TextUtils.isEmpty(minRate24)) {
               monthlyRate0 = Float.parseFloat(minRate24)/ (100);
           }
           if (!TextUtils.isEmpty(maxRate24)) {
               monthlyRate1 = Float.parseFloat(maxRate24)/(100 );
           }
           if (!TextUtils.isEmpty(monthlyFee24)) {
               monthlyFee = Float.parseFloat(monthlyFee24)*(12) / (100);
           }
           float principle = 0f;
           if (!TextUtils.isEmpty(amount)) {
               principle = Float.parseFloat(amount);
           }
           float pay0 = RepaymentCalculator.calculateMonthlyPayment(principle, monthlyFee, monthlyRate0, 24f);
           float pay1 = RepaymentCalculator.calculateMonthlyPayment(principle, monthlyFee, monthlyRate1, 24f);
           String fmtPay00 = NumberFormatter.formatMoney(pay0);
           String fmtPay11 = NumberFormatter.formatMoney(pay1);
           if (fmtPay00.charAt(0) == '.') {
               fmtPay00 = "0" + fmtPay00;
           }
           if (fmtPay11.charAt(0) == '.') {
               fmtPay11 = "0" + fmtPay11;
           }
           monthlyRepaymentView.setText(fmtPay00 + "~" + fmtPay11 + getString(R.string.yuan));
           return;
       }  else {
           monthlyRepaymentView.setText("0.00~0.00元");
           return;
       }
    }

	private void updateLoginViews() {
		UserInfoManager.getInstance();
		if (UserInfoManager.isLoggedIn()) {
			loanProgressLoggedInLayout.setVisibility(View.VISIBLE);
			quickRepaymentLoggedInLayout.setVisibility(View.VISIBLE);
			quickRepaymentLayout.setVisibility(View.GONE);
			loanProgressLayout.setVisibility(View.GONE);
		} else {
			loanProgressLoggedInLayout.setVisibility(View.GONE);
			quickRepaymentLoggedInLayout.setVisibility(View.GONE);
			quickRepaymentLayout.setVisibility(View.VISIBLE);
			loanProgressLayout.setVisibility(View.VISIBLE);
		}
	}


	private void initContext() {
		activity = getActivity();
		context = getActivity().getBaseContext();
	}

	/// 初始化控件
	private void initViews() {
		refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_to_refresh);
		refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		ILoadingLayout headerLoadingLayout = refreshScrollView.getLoadingLayoutProxy(true, false);
		headerLoadingLayout.setPullLabel(getResources().getString(R.string.xlistview_header_hint_normal));
		headerLoadingLayout.setReleaseLabel(getResources().getString(R.string.xlistview_header_hint_ready));
		headerLoadingLayout.setRefreshingLabel(getResources().getString(R.string.xlistview_header_hint_loading));
		headerLoadingLayout.setLastUpdatedLabel(getResources().getString(R.string.xlistview_header_last_time) + lastUpdateTime);
		refreshScrollView.setOnRefreshListener(refreshListener);
		/// 消息气泡
		messageButton = (ImageButton) rootView.findViewById(R.id.ib_message);
		messageHighlightButton = (ImageButton) rootView.findViewById(R.id.ib_message_hl);
		/// 公告文字滚动
		final List<String> contents = Arrays.asList(getResources().getStringArray(R.array.loan_notice));
		noticeScrollLayout = (VerticalScrollTextLayout) rootView.findViewById(R.id.scroll_layout_left);
		noticeScrollLayout.setTextList(contents).setScrollInterval(3000).setAnimDuration(1000);
		noticeScrollLayout.startScroll();

		statusView = (TextView) rootView.findViewById(R.id.tv_status);
		quickRefundView = (TextView) rootView.findViewById(R.id.tv_quick_refund);
		loanStatusView = (TextView) rootView.findViewById(R.id.tv_loanstatus);
		repaymentAmountView = (TextView) rootView.findViewById(R.id.tv_repayment_amount);
		loanNameView = (TextView) rootView.findViewById(R.id.tv_loan_name);
		loanTypeView = rootView.findViewById(R.id.ll_loan_type_view);
		noLoanTypeView = rootView.findViewById(R.id.ll_loan_type_no_view);
		ImageButton left = (ImageButton) rootView.findViewById(R.id.ib_left);
		ImageButton right = (ImageButton) rootView.findViewById(R.id.ib_right);
		left.setOnClickListener(this);
		right.setOnClickListener(this);
		requestLoanButton = (Button) rootView.findViewById(R.id.btn_request_load);
		requestLoanButton.setOnClickListener(clickListener);

		loanProgressLayout = (LinearLayout) rootView.findViewById(R.id.ll_loan_progress);
		loanProgressLayout.setOnClickListener(clickListener);
		loanProgressLoggedInLayout = (LinearLayout) rootView.findViewById(R.id.ll_loan_progress_logined);
		loanProgressLoggedInLayout.setOnClickListener(clickListener);

		quickRepaymentLayout = (LinearLayout) rootView.findViewById(R.id.ll_quick_repayment);
		quickRepaymentLayout.setOnClickListener(clickListener);

		quickRepaymentLoggedInLayout = (LinearLayout) rootView.findViewById(R.id.ll_quick_repayment_logined);
		quickRepaymentLoggedInLayout.setOnClickListener(clickListener);
		quickRefundLayout = (RelativeLayout) rootView.findViewById(R.id.rl_quick_refund);


		loanTypeSwitchView = (LoopRotarySwitchView) rootView.findViewById(R.id.mLoopRotarySwitchView);
		bannerView = (RollPagerView) rootView.findViewById(R.id.vf_banner);



		monthlyRepaymentView = (TextView) rootView.findViewById(R.id.tv_monthly_repayment);
		monthlyRepayLayout = (LinearLayout) rootView.findViewById(R.id.ll_month_should_repay);
		homeLayout = (LinearLayout) rootView.findViewById(R.id.ll_home);
		loanAmountInput = (EditText) rootView.findViewById(R.id.et_apply_loan_amount);
		termRadioGroup = (RadioGroup) rootView.findViewById(R.id.rg_buttons);
		term12Radio = (RadioButton) rootView.findViewById(R.id.rb_12);
		term18Radio = (RadioButton) rootView.findViewById(R.id.rb_18);
		term24Radio = (RadioButton) rootView.findViewById(R.id.rb_24);
		term24Radio.setChecked(true);

		dividerView = rootView.findViewById(R.id.v_line);
		bannerImageView = (ImageView) rootView.findViewById(R.id.iv_rollview);
		bindListeners();
		setupLoopSwitch();
	}

	/// 绑定相关控件
	private void bindListeners() {
		messageButton.setOnClickListener(clickListener);
		messageHighlightButton.setOnClickListener(clickListener);
		loanTypeView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardScrollListener(this));
	}

	private void setupLoopSwitch() {
		final float radius = 6f;
        final float distance = 280f;
		DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		loanTypeSwitchView.setRadius(radius).setDistance(distance).setAutoRotation(false)
				.setAutoScrollDirection(LoopRotarySwitchView.LoopRotaryDirection.left).setAutoRotationTime(1500l);
		loanTypeSwitchView.setOnItemClickListener(new EmptyClickListener(this));
		loanTypeSwitchView.setOnItemSelectedListener(new LimitTabSelectListener(this));
	}

	/// 请求首页信息
	final void loadMainPageInfo() {
		if (isAdded()) {
			mainPageInfo = new MainPageInfoBean();
			UmengAnalytics.onEvent(context, "load3");
			LoanRequestSender.getMainPageInfo(activity, mainPageInfo, loanInfoCallback);
		}
	}



	/// 更新首页根据自己下的相关信息
	final void updateHomeStatus() {

		String hasNotice = PrefsUtil.getString("hasNotice");
		if (!TextUtils.isEmpty(hasNotice) && hasNotice.equals("3")) {
			noticeStatus = "0";
		}
		if (!TextUtils.isEmpty(noticeStatus)) {
			if (noticeStatus.equals("1")) {
				messageHighlightButton.setVisibility(View.VISIBLE);
				messageButton.setVisibility(View.GONE);
			} else {
				messageHighlightButton.setVisibility(View.GONE);
				messageButton.setVisibility(View.VISIBLE);
			}
		} else {
			messageHighlightButton.setVisibility(View.GONE);
			messageButton.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(loanStatusText)) {
			statusView.setVisibility(View.INVISIBLE);
			loanStatusView.setVisibility(View.INVISIBLE);
		} else {
			statusView.setVisibility(View.VISIBLE);
			loanStatusView.setVisibility(View.VISIBLE);
			loanStatusView.setText(loanStatusText);
		}
		if (TextUtils.isEmpty(refundDate) && TextUtils.isEmpty(repaymentBalance)) {
			quickRefundLayout.setVisibility(View.INVISIBLE);
		}
		if (TextUtils.isEmpty(refundDate)) {
			quickRefundLayout.setVisibility(View.INVISIBLE);
		} else
		{
			quickRefundLayout.setVisibility(View.VISIBLE);
			quickRefundView.setText(refundDate+getResources().getString(R.string.up2date));
			dividerView.setVisibility(View.INVISIBLE);
		}

		if (TextUtils.isEmpty(repaymentBalance)) {
			quickRefundLayout.setVisibility(View.INVISIBLE);
		} else
		{
			dividerView.setVisibility(View.INVISIBLE);
			repaymentAmountView.setVisibility(View.VISIBLE);
			quickRefundView.setText(refundDate+getResources().getString(R.string.up2date));
			String repamenBalanceStr = getResources().getString(R.string.repay_balances)+repaymentBalance;
			Spannable span = new SpannableString(repamenBalanceStr);
			span.setSpan(new ForegroundColorSpan(Color.parseColor("#4d4d4d")), 0 , 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7b21")), 4 , repamenBalanceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			repaymentAmountView.setText(span);
		}

		showBanner(bannerList);

	}

	final boolean checkLoanAmount(int loanType) {
		boolean valid = false;
		if (loanType == 0 || loanType == 2) {
			minLoanAmount = 1000;
			if (!term12Radio.isChecked() && !term18Radio.isChecked() && !term24Radio.isChecked()) {
				ProgressToast.showText(getResources().getString(R.string.apply_loan_amount_error5));
				return valid;
			}
		}else{
			minLoanAmount = 2000;
			if (!term12Radio.isChecked() && !term24Radio.isChecked() ) {
				ProgressToast.showText(getResources().getString(R.string.apply_loan_amount_error5));
				return valid;
			}
		}
		if (loanType == 0 || loanType == 1) {
			maxLoanAmount = 100000;
		} else {
			maxLoanAmount = 500000;
		}

		if (loanAmount > 2147483647) {
			if (loanType == 0 || loanType == 1) {
				ProgressToast.showText(getResources().getString(R.string.apply_loan_amount_error3));
			} else {
				ProgressToast.showText(getResources().getString(R.string.apply_loan_amount_error6));
			}
		} else if (loanAmount % 100 != 0) {
			ProgressToast.showText(getResources().getString(R.string.apply_loan_amount_error1));
		} else if (loanAmount < minLoanAmount) {
			if (1000 == minLoanAmount) {
				ProgressToast.showText(getResources().getString(R.string.apply_loan_amount_error2));
			}
			if (2000 == minLoanAmount) {
				ProgressToast.showText(getResources().getString(R.string.apply_loan_amount_error7));
			}
		} else if (loanAmount > maxLoanAmount) {
			if (100000 == maxLoanAmount) {
				ProgressToast.showText(getResources().getString(R.string.apply_loan_amount_error3));
			}
			if (500000 == maxLoanAmount) {
				ProgressToast.showText(getResources().getString(R.string.apply_loan_amount_error6));
			}
		} else {
			valid = true;
		}
		return valid;
	}

	final void applyLoanType(int loanType) {
		switch (loanType) {

		case 0:
			loanNameView.setText(getResources().getString(R.string.credit_loan));
			term12Radio.setVisibility(View.VISIBLE);
			term18Radio.setVisibility(View.VISIBLE);
			term24Radio.setVisibility(View.VISIBLE);
			term12Radio.setText(getResources().getString(R.string.apply_loan_12_limit));
			term18Radio.setText(getResources().getString(R.string.apply_loan_18_limit));
			term24Radio.setText(getResources().getString(R.string.apply_loan_24_limit));
			monthlyRepayLayout.setVisibility(View.VISIBLE);
			loanAmountInput.setHintTextColor(Color.parseColor("#cccccc"));
			loanAmountInput.setHint(getResources().getString(R.string.apply_loan_amount_loan_balance_1000_add));
			break;
		case 1:
			loanNameView.setText(getResources().getString(R.string.fund_loan));
			term12Radio.setVisibility(View.VISIBLE);
			term18Radio.setVisibility(View.GONE);
			term24Radio.setVisibility(View.VISIBLE);
			term12Radio.setText(getResources().getString(R.string.apply_loan_12_limit));
			term24Radio.setText(getResources().getString(R.string.apply_loan_24_limit));
			monthlyRepayLayout.setVisibility(View.VISIBLE);
			loanAmountInput.setHintTextColor(Color.parseColor("#cccccc"));
			loanAmountInput.setHint(getResources().getString(R.string.apply_loan_amount_loan_balance_2000_add));
			break;
		case 2:
			loanNameView.setText(getResources().getString(R.string.normal_loan));
			term12Radio.setVisibility(View.VISIBLE);
			term18Radio.setVisibility(View.VISIBLE);
			term24Radio.setVisibility(View.VISIBLE);
			term12Radio.setText(getResources().getString(R.string.apply_loan_12_limit));
			term18Radio.setText(getResources().getString(R.string.apply_loan_24_limit));
			term24Radio.setText(getResources().getString(R.string.apply_loan_36_limit));
			monthlyRepayLayout.setVisibility(View.INVISIBLE);
			loanAmountInput.setHintTextColor(Color.parseColor("#cccccc"));
			loanAmountInput.setHint(getResources().getString(R.string.apply_loan_amount_loan_balance_1000_500000_add));
			break;
		default:
			break;
		}
	}

	@Override
	public void onTabChanged(int position) {

	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:// 手动刷新完成
			refreshScrollView.onRefreshComplete();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ib_left:
			// 向左轮转：0→1，1→2，2→0
			int currentIndex;
			if (loanTypeSwitchView.getSelectItem() == 0) {
				currentIndex = 1;
			} else if (loanTypeSwitchView.getSelectItem() == 1) {
				currentIndex = 2;
			} else if (loanTypeSwitchView.getSelectItem() == 2) {
				currentIndex = 0;
			} else {
				currentIndex = 0;
			}
			loanTypeSwitchView.setSelectItem(currentIndex);
			break;
		case R.id.ib_right:
			// 向右轮转：0→2，1→0，2→1
			if (loanTypeSwitchView.getSelectItem() == 0) {
				currentIndex = 2;
			} else if (loanTypeSwitchView.getSelectItem() == 1) {
				currentIndex = 0;
			} else if (loanTypeSwitchView.getSelectItem() == 2) {
				currentIndex = 1;
			} else {
				currentIndex = 0;
			}
			loanTypeSwitchView.setSelectItem(currentIndex);
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(container == null) {
			return null;
		}
		if (rootView == null) {
			initContext();
			rootView = (ViewGroup) inflater.inflate(R.layout.fragment_home, null);
			initViews();
		}
		return super.onCreateView(inflater, rootView, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
		UmengAnalytics.onPageEnd("HomeFragment");
		refreshScrollView.onRefreshComplete();
	}

	@Override
	public void onResume() {
		super.onResume();
		UmengAnalytics.onPageStart("HomeFragment");

        /// sdk event.
        TrackEvent event = new TrackEvent();
        event.setPage("loanINT");
        event.setEvent("start");
        event.setOperation("init");
        event.setId(PrefsUtil.getString("applyId"));
        ReportManager.getInstance().uploadTrackEvent(getContext(), event, HomeFragment.class.getName(), new ReportCallback(this));
        /// sdk event end

		loadMainPageInfo();
		updateLoginViews();
		if (resumed) {
			String hasNotice = PrefsUtil.getString("hasNotice");
			if (!TextUtils.isEmpty(hasNotice) && hasNotice.equals("3")) {
				messageHighlightButton.setVisibility(View.GONE);
				messageButton.setVisibility(View.VISIBLE);
			}
			resumed = true;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
