/*
 * Row view for one historical bill. It inflates a fixed layout into itself, caches its text and
 * image views once, and setHistoryData copies a HistoryBillsRecordBean's fields into them. The
 * loan type arrives as a numeric string and maps to one of three string resources. The date,
 * amount, application number and term are shown as given, with a currency sign before the amount
 * and a period suffix after the term.
 */
package com.valdafen.xloan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.HistoryBillsRecordBean;

/**
 * 历史账单条目view
 */
public class HistoryBillItemView extends LinearLayout {
private TextView loanTypeView;	
private TextView repayDateView;
private TextView repayMoneyView;	
private TextView applyNumberView;
private TextView currentPeriodView;
private ImageView repayAllView;

	public HistoryBillItemView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_history_bill_item, this);
		loanTypeView = (TextView) view.findViewById(R.id.loadTypeTextVeiw);
		repayDateView = (TextView) view.findViewById(R.id.repaydateTextView);
		repayMoneyView = (TextView) view.findViewById(R.id.repayMoneyTextView);
		applyNumberView = (TextView) view.findViewById(R.id.applayOrederNumTextVeiw);
		currentPeriodView = (TextView) view.findViewById(R.id.currentPeriodTextVeiw);
		repayAllView = (ImageView) view.findViewById(R.id.repayAllImageView);
	}
	
	public void setHistoryData(HistoryBillsRecordBean bean){
		String loanType = bean.getLoanType();
		if (!TextUtils.isEmpty(loanType)) {
			// A type other than 0, 1 or 2, or an empty type, leaves whatever text the view already
			// held. A non-numeric value makes parseInt throw.
			int type = Integer.parseInt(loanType);
			if (type == 0) {
				loanTypeView.setText(R.string.credits_loan);
			} else if (1 == type) {
				loanTypeView.setText(R.string.funds_loan);

			} else if (2 == type) {
				loanTypeView.setText(R.string.normal_loan);

			}
		}
		repayDateView.setText(bean.getPaymentDate());
		repayMoneyView.setText(getContext().getString(R.string.rmb_flag)+bean.getBillAmount());
		applyNumberView.setText(bean.getApplyNumber());
		currentPeriodView.setText(bean.getBillTerm()+getContext().getString(R.string.qi));
	}
}
