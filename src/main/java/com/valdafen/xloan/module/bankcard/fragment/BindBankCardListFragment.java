/*
 * Shows the user's bound bank cards in a pull-to-refresh list. On the first onCreateView it reads
 * intent extras, wires the title bar, the pull header and the adapter, then calls loadBankCards,
 * which sends the request with loadCallback. The listener and callback objects are built with this
 * fragment, so they can reach its package-visible members such as loadBankCards, updateList,
 * listView and needRefresh. updateList copies bankCardListBean's cards into the one list the
 * adapter holds. onResume reloads only while needRefresh is true, and both onPause and message
 * 1001 stop the refresh indicator.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.prinoto.model.bean.base.Body;
import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.taldelio.view.status.StatusView;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansBindBankCardBean;
import com.valdafen.xloan.bean.LoansBindBankCardListBean;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.module.bankcard.adapter.BankCardListAdapter;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BindBankCardListFragment extends BaseFragment {

    private static final String TAG = BindBankCardListFragment.class
            .getSimpleName();

    private BankCardListAdapter adapter;
    private int bindFlag;

    private LoansGetAccountInfoTopUpBean topUpBean;

    public static String BEAN_KEY = "Loans_Bind_Bank_Card_Bean";
    /**
     * This single list instance is handed to the adapter, and updateList clears and refills it in
     * place rather than replacing it, so the adapter and this field always refer to the same list.
     */
    private List<LoansBindBankCardBean> bankCards = new ArrayList<LoansBindBankCardBean>();
    Activity activity;
    LoansBindBankCardListBean bankCardListBean;
    PullToRefreshListView listView;
    ILoadingLayout headerLayout;
    /**
     * It is package-visible, so the listener classes in this package can set it. While it is
     * false, onResume does not reload, so the first resume does not repeat the load that
     * onCreateView already started.
     */
    boolean needRefresh = false;

    /**
     * Static, so one instance is shared by every fragment instance and its values last until
     * clearFields or the setters change them.
     */
    public static BankCardParams params = new BankCardParams();

    /**
     * A Body holding bank card details as strings that all start as "". Some accessor names differ
     * from the fields they touch: setBankId writes bankCode, setAccountName writes holderName,
     * setPhoneNo writes mobile, and getBranch returns idNo.
     */
    public static class BankCardParams extends Body {
        private String cardNo = "";
        private String name = "";
        private String bankCode = "";
        private String bankName = "";
        private String holderName = "";
        private String idNo = "";
        private String userId = "";
        private String mobile = "";
        private String area = "";
        private String bankLogoUrl = "";
        private String provinceId = "";
        private String cityId = "";

        /**
         * Resets nine of the twelve fields to "". bankLogoUrl, provinceId and cityId keep their
         * current values.
         */
        public void clearFields() {
            name = "";
            cardNo = "";
            bankCode = "";
            bankName = "";
            holderName = "";
            idNo = "";
            userId = "";
            mobile = "";
            area = "";
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankId(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBranch() {
            return idNo;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getArea() {
            return area;
        }

        public void setAccountName(String holderName) {
            this.holderName = holderName;
        }

        public void setPhoneNo(String mobile) {
            this.mobile = mobile;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBankLogoUrl(String bankLogoUrl) {
            this.bankLogoUrl = bankLogoUrl;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        @Override
        public Body praseJsonObj(String json) {
            return null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // setRefreshing shows the header spinner before the request starts, and
            // onRefreshComplete later hides it.
            listView.setRefreshing();
            loadBankCards();
        }
    }

    TitleBar.OnTitleItemActionListener titleItemListener = new BindBankCardListTitleBarListener(this);

    private void initData() {
        activity = getActivity();
        this.context = getActivity().getBaseContext();
        // When the extra is absent this defaults to 0. The value goes unchanged to the adapter in
        // initViews.
        bindFlag = this.activity.getIntent().getIntExtra("BIND_KEY_FLAG", 0);
        // This may be null if the activity was started without this extra. It is passed to the
        // adapter either way.
        topUpBean = (LoansGetAccountInfoTopUpBean) activity.getIntent().getSerializableExtra("LoansGetAccountInfoTopUpBean");
        if (topUpBean == null) {
        }
    }

    private StatusView.OnRetryListener actionListener = new BindBankCardListRetryCallback(this);

    private void initViews() {
        this.setOnRetryListener(actionListener);
        this.titleBar = (TitleBar) this.rootView.findViewById(R.id.title_bar);
        this.titleBar.setTitleItem("ID_BACK", 0, "", -1);
        this.titleBar.setTitleItem("ID_TITLE_TEXT", 0, "我的银行卡", -1);
        this.titleBar.setTitleItemState("ID_RIGHT_TEXT", false);
        this.titleBar.setOnTitleItemActionListener(titleItemListener);
        listView = (PullToRefreshListView) this.rootView.findViewById(R.id.pull_refresh_list);
        listView.setMode(Mode.PULL_FROM_START);
        // Passing (true, false) gets the start (header) layouts only, which matches the
        // PULL_FROM_START mode set just above.
        headerLayout = listView.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel(this.getResources().getString(R.string.xlistview_header_hint_normal));
        headerLayout.setReleaseLabel(this.getResources().getString(R.string.xlistview_header_hint_ready));
        headerLayout.setRefreshingLabel(this.getResources().getString(R.string.xlistview_header_hint_loading));
        // The label is built once here from the inherited lastUpdateTime. It does not change
        // unless other code sets it again.
        headerLayout.setLastUpdatedLabel(this.getResources().getString(R.string.xlistview_header_last_time) + lastUpdateTime);
        listView.setOnRefreshListener(refreshListener);
        // This must run after initData, because the adapter takes this.activity, bindFlag and
        // topUpBean, all of which initData sets.
        adapter = new BankCardListAdapter(this.activity, this, bindFlag, topUpBean);
        listView.setAdapter(adapter);
    }

    OnRefreshListener refreshListener = new BindBankCardListRefreshListener(this);

    final void loadBankCards() {
        // Returns early when the fragment is not attached, for example when a refresh or retry
        // fires after detach, because the request is given this.activity.
        if (!this.isAdded()) {
            return;
        }
        this.showLoading();
        LoanRequestSender.getBoundBankCards(this.activity, loadCallback);
    }

    /**
     * bankCardListBean must already be set, or the first line throws. A null card list gives an
     * empty list. For example, three cards shown and a response with a null list leave bankCards
     * empty, and the adapter redraws with no rows.
     */
    final void updateList() {
        List<LoansBindBankCardBean> newCards = bankCardListBean.getBankCardList();
        bankCards.clear();
        if (newCards != null) {
            bankCards.addAll(newCards);
        }
        adapter.setBankCards(bankCards);
        adapter.notifyDataSetChanged();
    }

    private HandlerCallback loadCallback = new BindBankCardListLoadCallback(this);

    @Override
    public void onPause() {
        super.onPause();
        // Ends any refresh still in progress so the header does not stay in its loading state when
        // the page comes back.
        listView.onRefreshComplete();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 1001 only stops the refresh animation. Every other message goes to the base
            // handler.
            case 1001:
                listView.onRefreshComplete();
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View pageView = null;
        // With a null container no view is built and null is returned.
        if (container != null) {
            // rootView survives view re-creation, so setup and the first load happen once per
            // fragment instance. Later calls only pass the existing rootView to the base class.
            if (this.rootView == null) {
                initData();
                this.rootView = (ViewGroup) inflater.inflate(
                        R.layout.fragment_bind_bank_card_list, null);
                initViews();
                loadBankCards();
            }
            pageView = super.onCreateView(inflater, this.rootView, savedInstanceState);
        }
        return pageView;
    }

}
