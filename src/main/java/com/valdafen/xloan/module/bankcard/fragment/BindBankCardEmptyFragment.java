/*
 * Decides where a user goes once a bank card is needed, using the entry flag and top-up bean
 * passed in the host activity's intent. Unless the flag is 6, it requests the user's bound cards
 * through LoanRequestSender, with BindBankCardEmptyDataCallback (built with this fragment) as the
 * handler. startFlow then routes the user. If a card exists, the first card is copied into the
 * static BindBankCardListFragment.params and the flag picks the next screen. If no card exists,
 * the user goes to card binding or real-name authentication. The static applyId set here is read
 * back by BindBankCardFragment.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.taldelio.view.status.StatusView;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansBindBankCardBean;
import com.valdafen.xloan.bean.LoansBindBankCardListBean;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardEmptyActivity;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BindBankCardEmptyFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance and read by BindBankCardFragment.initArguments as
     * its fallback apply id. It is overwritten each time proceedWithBankCards runs with a top-up
     * bean.
     */
    public static String applyId = "";
    private static final String TAG3 = BindBankCardEmptyFragment.class.getSimpleName();
    BindBankCardEmptyActivity activity;
    private List<LoansBindBankCardBean> bankCards = new ArrayList<LoansBindBankCardBean>();
    /**
     * Package-visible and never assigned in this class. proceedWithBankCards dereferences it
     * whenever topUpBean is non-null, so it must be set before that call.
     */
    LoansBindBankCardListBean bankCardListBean;
    /**
     * Read from the intent extra BIND_KEY_FLAG, defaulting to 0. Flags 3, 4, 5 and 6 each pick a
     * different destination in proceedWithBankCards.
     */
    private int bindFlag;//页面入口标识
    private final int defaultFlag = 0;
    private LoansGetAccountInfoTopUpBean topUpBean;

    /*
     *标题栏点击事件
     */
    TitleBar.OnTitleItemActionListener titleBarListener = new BindBankCardEmptyTitleAction(this) {

        public void onLeftItem(Object tag, CharSequence title, View sender) {
            activity.finish();
        }

        public void onRightItem(Object tag, CharSequence title, View sender) {
        }

        public void onMiddleItem(Object tag, CharSequence title, View sender) {

        }
    };

    /**
     * 页面出错后点击重试
     */
    private StatusView.OnRetryListener loadCallback = new BindBankCardEmptyRetryCallback(this);

    /**
     * 请求绑定卡列表回调处理
     */
    private HandlerCallback requestCallback = new BindBankCardEmptyDataCallback(this);

    /**
     * startFlow:(处理签约流程). <br/>
     */
    final void startFlow() {
        hideLoading();
        showContent();
        proceedWithBankCards();
    }

    /**
     * startNext:(进行下一步操作). <br/>
     */
    private void navigateNext() {
        if (com.valdafen.xloan.module.users.UserChangeUtils.isRealName2()) {
            ActivityNavigator.startBindBankCard(activity, bindFlag);
        } else {
            ActivityNavigator.startRealNameAuth(activity, bindFlag);
        }
        activity.finish();
    }

    /**
     * A missing top-up bean closes the screen at once. A null or empty card list falls through to
     * navigateNext. With cards present, only the first one is used.
     */
    public void proceedWithBankCards() {
        if (topUpBean == null) {
            activity.finish();
        } else {
            applyId = topUpBean.getApplyId();
            bankCards = bankCardListBean.getBankCardList();
            if (bankCards != null && bankCards.size() > 0) {
                LoansBindBankCardBean bean = bankCards.get(0);
                if (bean != null) {
                    // The first card's fields go into the static params shared with
                    // BindBankCardListFragment, so later screens can read the selected card.
                    BindBankCardListFragment.params.setBankId(bean.getBankId());
                    BindBankCardListFragment.params.setCardNo(bean.getCardNo());
                    BindBankCardListFragment.params.setAccountName(bean.getAccountName());
                    BindBankCardListFragment.params.setBankName(bean.getBankName());
                    BindBankCardListFragment.params.setBankLogoUrl(bean.getBankLogoUrl());
                }
                // Example: with flag 4 and one card, params are filled, repay type becomes "1",
                // the top-up screen opens and the activity finishes. With flag 3, the bean's own
                // apply id and repay type are passed on. A flag outside 3 to 6 only finishes.
                if (bindFlag == 4) {
                    topUpBean.setRepayType("1");
                    ActivityNavigator.startAccountTopUp(activity, topUpBean, bindFlag);
                } else if (bindFlag == 5) {
                    topUpBean.setRepayType("2");
                    ActivityNavigator.startAccountSettlement(activity, topUpBean, bindFlag);
                } else if (bindFlag == 3) {
                    ActivityNavigator.startLoansSigning(activity, bindFlag, topUpBean.getApplyId(), topUpBean.getRepayType());
                } else if (bindFlag == 6) {
                    ActivityNavigator.startBindBankCardList(activity, bindFlag);
                }
                activity.finish();
            } else {
                navigateNext();
            }
        }
    }

    /**
     * Loading is shown before the switch. Only requestType 0 sends a request; any other value
     * sends nothing.
     */
    final void handleRequest(int requestType) {
        showLoading();
        switch (requestType) {
            case 0:
                LoanRequestSender.getBoundBankCards(activity, requestCallback);
                break;
            default:
                break;
        }
    }

    /**
     * onCreateView:(显示布局). <br/>
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built only the first time, while rootView is null; later calls reuse
        // it. The method returns null when there is no container.
        View v = null;
        if (container != null) {
            if (rootView == null) {
                // Must run before initViews, because initViews branches on bindFlag.
                readIntentExtras();
                rootView = (ViewGroup) inflater.inflate(R.layout.default_frame_container_title_v2, null);
                initViews();
            }
            v = super.onCreateView(inflater, rootView, savedInstanceState);

        }
        return v;

    }

    /**
     * readIntentExtras:(读取传递的参数). <br/>
     */
    private void readIntentExtras() {
        // The host must be a BindBankCardEmptyActivity, or this cast throws ClassCastException.
        activity = (BindBankCardEmptyActivity) getActivity();
        context = getActivity().getBaseContext();
        bindFlag = activity.getIntent().getIntExtra("BIND_KEY_FLAG", 0);
        topUpBean = (LoansGetAccountInfoTopUpBean) activity.getIntent()
                .getSerializableExtra("LoansGetAccountInfoTopUpBean");
        if (topUpBean == null) {
        }
    }

    /**
     * initViews:(初始化UI). <br/>
     */
    private void initViews() {
        setOnRetryListener(loadCallback);
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setOnTitleItemActionListener(titleBarListener);
        // Flag 6 skips the card request entirely. Urls.Counter.count then decides the route: 1
        // goes through navigateNext, 2 opens card binding directly and finishes. Any other count
        // leaves this screen in place with no request sent.
        if (bindFlag == 6) {
            if (com.valdafen.xloan.Urls.Counter.count == 1) {
                navigateNext();
            } else if (com.valdafen.xloan.Urls.Counter.count == 2) {
                ActivityNavigator.startBindBankCard(activity, bindFlag);
                activity.finish();
            }
        } else {
            handleRequest(0);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
