/*
 * Shows the details of one bound card passed in the host intent under
 * BindBankCardListFragment.BEAN_KEY. On first creation, onCreateView reads the extra, inflates the
 * layout, binds the five text views and fills them once. The back item closes the host activity.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansBindBankCardBean;
import com.valdafen.xloan.ui.base.BaseFragment;

public class BindBankCardInfoFragment extends BaseFragment {

    private static final String TAG5 = BindBankCardInfoFragment.class.getSimpleName();


    Activity activity;
    private TextView cardNoView, bankNameView, cityView, nameView, mobileView;
    private LoansBindBankCardBean bankCardBean;
    /*
     *标题栏点击事件
     */
    TitleBar.OnTitleItemActionListener titleBarListener = new BindBankCardInfoTitleBarListener(this) {

        public void onLeftItem(Object tag, CharSequence title, View sender) {
            activity.finish();
        }

        public void onRightItem(Object tag, CharSequence title, View sender) {

        }

        public void onMiddleItem(Object tag, CharSequence title, View sender) {

        }
    };

    /**
     * readIntentExtras:(读取传递的参数). <br/>
     */
    private void readIntentExtras() {
        activity = getActivity();
        context = getActivity().getBaseContext();
        // May be null if the extra is absent. fillData then leaves every view blank.
        bankCardBean = (LoansBindBankCardBean) activity.getIntent().getSerializableExtra(BindBankCardListFragment.BEAN_KEY);
    }

    /**
     * initViews:(初始化UI). <br/>
     */
    private void initViews() {
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "银行卡", -1);
        titleBar.setOnTitleItemActionListener(titleBarListener);

        cardNoView = (TextView) rootView.findViewById(R.id.tv_bank_card_no);
        bankNameView = (TextView) rootView.findViewById(R.id.tv_bank_name);
        cityView = (TextView) rootView.findViewById(R.id.tv_city);
        nameView = (TextView) rootView.findViewById(R.id.tv_name);
        mobileView = (TextView) rootView.findViewById(R.id.tv_mobile);
    }

    /**
     * fillData:(填充数据). <br/>
     */
    private void fillData() {
        // Only the last four characters of the card number are shown, so it must have at least
        // four characters or substring throws. Example: "6222020200001234" is shown as "尾号1234".
        // The phone number passes through MaskUtil.maskPhone before display.
        if (null != bankCardBean) {
            String cardNo = bankCardBean.getCardNo();
            String suffix = cardNo.substring(cardNo.length() - 4, cardNo.length());
            cardNoView.setText("尾号" + suffix);
            bankNameView.setText(bankCardBean.getBankName());
            cityView.setText(bankCardBean.getCityName());
            nameView.setText(bankCardBean.getAccountName());
            mobileView.setText(com.valdafen.xloan.util.MaskUtil.maskPhone(bankCardBean.getPhoneNo()));
        }
    }

    /**
     * Overridden with an empty body, so messages delivered to this fragment are ignored.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and filled only while rootView is null; later calls reuse it. The
        // method returns null without a container.
        View v = null;
        if (container != null) {
            if (rootView == null) {
                readIntentExtras();
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_bind_bank_card_info, null);
                initViews();
                fillData();
            }
            v = super.onCreateView(inflater, rootView, savedInstanceState);
        }
        return v;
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
