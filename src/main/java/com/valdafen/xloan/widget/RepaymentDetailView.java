/*
 * Content view for a repayment breakdown. It inflates the detail layout into itself and caches the
 * four amount fields and the confirm button. setData copies the principal, management fee, penalty
 * interest and total from a schedule item bean straight into the text fields.
 */
package com.valdafen.xloan.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyLoansRepaymentScheduleDetailItemBean;

/**
 * 还款明细view
 */
public class RepaymentDetailView extends LinearLayout {
	//本金
	private TextView principal;
	//管理费
	private TextView managCost;
	//罚息
	private TextView delayCost;
	//金额
	private TextView total;
	//我知道了
	private Button confirmButton;

	public RepaymentDetailView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(
				R.layout.layout_dialog_repayment_detil, this);
		principal = (TextView) view.findViewById(R.id.currentMoney);
		managCost = (TextView) view.findViewById(R.id.currentManager);
		delayCost = (TextView) view.findViewById(R.id.currentDelayMoney);
		total = (TextView) view.findViewById(R.id.currentTotalMoney);
		// This class attaches no click listener to the confirm button, so a host must add one for
		// the button to act.
		confirmButton = (Button) view.findViewById(R.id.confirmButton);
	}

	/**
	 * Each call overwrites all four fields, so the same view can show another item.
	 */
	public void setData(MyLoansRepaymentScheduleDetailItemBean detailItemBean) {
		principal.setText(detailItemBean.getPrincipal());
		managCost.setText(detailItemBean.getManagCost());
		delayCost.setText(detailItemBean.getDelayCost());
		total.setText(detailItemBean.getTotal());
	}


}
