/*
 * Backs the repayment schedule list for one loan: row 0 is a header with the amount, period count,
 * date, status and two agreement images, and each later row shows one installment from the bean's
 * repay record. Every getView call inflates and binds a new row. Installment rows are colored by
 * their numeric repayment status, and the current one also shows a recharge button and possibly a
 * detail icon. Clicks go to small listener classes that read the package-visible context and
 * scheduleBean back from this adapter; the detail icon's listener calls showRepayDetail.
 */
package com.valdafen.xloan.module.myloans.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyLoansRepaymentScheduleDetailItemBean;
import com.valdafen.xloan.bean.MyLoansRepaymentScheduleItemBean;
import com.valdafen.xloan.bean.MyLoansRepaymentScheduleListBean;
import com.valdafen.xloan.util.NumberFormatter;
import com.valdafen.xloan.widget.AlertHelper;
import com.valdafen.xloan.widget.RepaymentDetailView;

import java.util.ArrayList;
import java.util.List;

public class RepaymentScheduleAdapter extends BaseAdapter {

    /**
     * View type ids; getViewTypeCount returns 2 to match them.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_BODY = 1;

    private LayoutInflater inflater;
    /**
     * Written by each getView call for its row type, and valid only during that call.
     */
    private ScheduleHeaderHolder headerHolder;
    private ScheduleBodyHolder bodyHolder;
    Context context;
    /**
     * Holds the status of the row bound last; each installment bind overwrites it.
     */
    private String repaymentStatus;

    /**
     * The agreement, detail and top-up listeners read this when they are clicked, not when the row
     * is bound.
     */
    MyLoansRepaymentScheduleListBean scheduleBean = new MyLoansRepaymentScheduleListBean();
    private List<MyLoansRepaymentScheduleItemBean> repayItemList = new ArrayList<>();

    private static final String TAG = RepaymentScheduleAdapter.class.getSimpleName();

    /**
     * Stores the list getRepayRecord returns and calls size() on it right away, so the bean must
     * supply a non-null list.
     */
    public RepaymentScheduleAdapter(Context context, MyLoansRepaymentScheduleListBean scheduleBean) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.scheduleBean = scheduleBean;
        this.repayItemList = scheduleBean.getRepayRecord();
        if(repayItemList.size() > 0) {
        }
    }

    @Override
    public int getCount() {
        // A header plus one row per installment: an empty record gives 1 row, and 12 installments
        // give 13, with rows 1 to 12 showing elements 0 to 11.
        return repayItemList.size() == 0 ? 1 : repayItemList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return repayItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_BODY;
    }

    /**
     * Does nothing for a null detail; otherwise it fills a RepaymentDetailView and shows it
     * through AlertHelper with a click listener that does nothing.
     */
    final void showRepayDetail(MyLoansRepaymentScheduleDetailItemBean detail) {
      if(detail != null) {
          RepaymentDetailView detView = new RepaymentDetailView(context);
          detView.setData(detail);
          AlertHelper.showAlert(context, detView, new EmptyClickListener(this));
      }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused: each call inflates and binds a new row, so no colors or
        // visibility carry over from an earlier row.
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                convertView = inflater.inflate(R.layout.layout_my_loans_repayment_schedule_header, null);
                headerHolder = new ScheduleHeaderHolder();
                convertView.setTag(headerHolder);
                headerHolder.loansMoneyText = (TextView) convertView.findViewById(R.id.tv_loansMoney);
                headerHolder.periodText = (TextView) convertView.findViewById(R.id.tv_loansPeroids);
                headerHolder.dateText = (TextView) convertView.findViewById(R.id.tv_loansDate);
                headerHolder.statusText = (TextView) convertView.findViewById(R.id.tv_loansStatus);
                headerHolder.protrol1 = (ImageView) convertView.findViewById(R.id.iv_protrol1);
                headerHolder.protrol2 = (ImageView) convertView.findViewById(R.id.iv_protrol2);
                headerHolder.scheduleLayout = (LinearLayout) convertView.findViewById(R.id.ll_layout_schedule);
                headerHolder.upIcon = (ImageView) convertView.findViewById(R.id.iv_up);
                headerHolder.downIcon = (ImageView) convertView.findViewById(R.id.iv_down);

                // The amount goes through NumberFormatter.formatMoneyObject, while the period and
                // date are shown as the bean returns them.
                headerHolder.loansMoneyText.setText(NumberFormatter.formatMoneyObject(scheduleBean.getLoanSum()));
                headerHolder.periodText.setText(scheduleBean.getLoanPeriod());
                headerHolder.dateText.setText(scheduleBean.getLoanTime());

                // Apply status "8" turns the status text red; any other value turns it comm_blue2.
                if(scheduleBean.getApplyStatus().equals("8")) {
                    headerHolder.statusText.setTextColor(context.getResources().getColor(R.color.common_red));
                } else headerHolder.statusText.setTextColor(context.getResources().getColor(R.color.comm_blue2));
                headerHolder.statusText.setText(scheduleBean.getApplyStatusText());

                // Each agreement image gets a new listener that logs its own event and opens the
                // matching URL from scheduleBean.
                headerHolder.protrol1.setOnClickListener(new LoanAgreementClickListener(this));

                headerHolder.protrol2.setOnClickListener(new ServiceAgreementClickListener(this));

                break;
            case TYPE_BODY:
                bodyHolder = new ScheduleBodyHolder();
                convertView = inflater.inflate(R.layout.layout_my_loans_repayment_schedule_body, null);
                bodyHolder.repayFirstTitle = (TextView) convertView.findViewById(R.id.tv_repayFirstTitle);
                bodyHolder.repaymentDescText = (TextView) convertView.findViewById(R.id.tv_secondRepaymentDesc);
                bodyHolder.repaymentDateText = (TextView) convertView.findViewById(R.id.tv_repaymentDate);
                bodyHolder.repaymentDateValue = (TextView) convertView.findViewById(R.id.repaymentDate);
                bodyHolder.repaymentMoneyText = (TextView) convertView.findViewById(R.id.tv_repaymentMoney);
                bodyHolder.repaymentMoneyValue = (TextView) convertView.findViewById(R.id.repaymentMoney);
                bodyHolder.detailIcon = (ImageView) convertView.findViewById(R.id.iv_repaymentDetil);
                bodyHolder.flagView = convertView.findViewById(R.id.flagRepayment);
                bodyHolder.rechargeButton = (Button) convertView.findViewById(R.id.btn_recharge);
                convertView.setTag(bodyHolder);

                // Row p binds element p - 1; a null element leaves the new row at its layout
                // defaults with no listeners.
                MyLoansRepaymentScheduleItemBean item = repayItemList.get(position - 1);
                if (item != null) {
                    // The title reads period/total (status text), for example "3/12 (...)" for the
                    // third of twelve installments.
                    bodyHolder.repayFirstTitle.setText(item.getRepayPeriod() + "/" + scheduleBean.getLoanPeriod() + " (" + item.getRepaymentStatusText() + ")");
                    if (TextUtils.isEmpty(item.getRepaymentHint()))
                        bodyHolder.repaymentDescText.setVisibility(View.GONE);
                    else {
                        bodyHolder.repaymentDescText.setVisibility(View.VISIBLE);
                        bodyHolder.repaymentDescText.setText(item.getRepaymentHint());
                    }
                    bodyHolder.repaymentDateText.setText(item.getNeedRepayDay());
                    // The amount gets a fullwidth ￥ prefix and is otherwise shown as returned,
                    // unlike the header amount, which is formatted.
                    bodyHolder.repaymentMoneyText.setText("￥" + item.getNeedRepayAmount());
                    if(item.isCurrent()) { // 当前账单显示详情图标
                        // The icon appears only on the current installment when its status is
                        // "13"; INVISIBLE keeps its space in the layout, unlike GONE.
                        if("13".equals(item.getRepaymentStatus())) {
                            bodyHolder.detailIcon.setVisibility(View.VISIBLE);
                        } else bodyHolder.detailIcon.setVisibility(View.INVISIBLE);
                    } else {
                        bodyHolder.detailIcon.setVisibility(View.INVISIBLE);
                    }

                    // Only the current installment shows the recharge button. It gets the blue
                    // shape and is enabled when isCanCharge is true; otherwise it is grey and
                    // disabled, so the TopUpClickListener attached below fires only in the enabled
                    // case.
                    if(item.isCurrent()) {
                        bodyHolder.rechargeButton.setVisibility(View.VISIBLE);
                        if(item.isCanCharge()) {
                            bodyHolder.rechargeButton.setBackgroundResource(R.drawable.shape_blue_button);
                            bodyHolder.rechargeButton.setEnabled(true);
                        } else {
                            bodyHolder.rechargeButton.setBackgroundResource(R.drawable.shape_gray_button);
                            bodyHolder.rechargeButton.setEnabled(false);
                        }
                    } else bodyHolder.rechargeButton.setVisibility(View.GONE);


                    // The status is parsed to an int to choose colors. 11 or 12 give a green title
                    // and a flag that depends on isCurrent; 13 gives a red title; 14 makes all
                    // text common_black2. Any other number leaves the layout's colors.
                    repaymentStatus = item.getRepaymentStatus();
                    if (!TextUtils.isEmpty(repaymentStatus)) {
                        // A non-numeric status makes Integer.valueOf throw NumberFormatException
                        // before any color is set; the exception is caught and printed, and the
                        // row keeps its default colors.
                        try {
                            switch (Integer.valueOf(repaymentStatus)) {
                                case 11:
                                case 12:
                                    bodyHolder.repayFirstTitle.setTextColor(context.getResources().getColor(R.color.tv_addcard_green));
                                    bodyHolder.repaymentDescText.setTextColor(context.getResources().getColor(R.color.common_origin));
                                    bodyHolder.repaymentDateText.setTextColor(context.getResources().getColor(R.color.black));
                                    bodyHolder.repaymentMoneyText.setTextColor(context.getResources().getColor(R.color.black));
                                    bodyHolder.repaymentDateValue.setTextColor(context.getResources().getColor(R.color.black));
                                    bodyHolder.repaymentMoneyValue.setTextColor(context.getResources().getColor(R.color.black));
                                    if(item.isCurrent()) {
                                        bodyHolder.flagView.setBackgroundResource(R.drawable.shape_flag_apply_flow);
                                    } else bodyHolder.flagView.setBackgroundResource(R.drawable.shape_flag_unreach_repay);

                                    break;
                                case 13:
                                    bodyHolder.repayFirstTitle.setTextColor(context.getResources().getColor(R.color.common_red));
                                    bodyHolder.repaymentDescText.setTextColor(context.getResources().getColor(R.color.common_origin));
                                    bodyHolder.repaymentDateText.setTextColor(context.getResources().getColor(R.color.black));
                                    bodyHolder.repaymentMoneyText.setTextColor(context.getResources().getColor(R.color.black));
                                    bodyHolder.repaymentDateValue.setTextColor(context.getResources().getColor(R.color.black));
                                    bodyHolder.repaymentMoneyValue.setTextColor(context.getResources().getColor(R.color.black));
                                    bodyHolder.flagView.setBackgroundResource(R.drawable.shape_flag_should_repayment);
                                    break;
                                case 14:
                                    bodyHolder.repayFirstTitle.setTextColor(context.getResources().getColor(R.color.common_black2));
                                    bodyHolder.repaymentDescText.setTextColor(context.getResources().getColor(R.color.common_black2));
                                    bodyHolder.repaymentDateText.setTextColor(context.getResources().getColor(R.color.common_black2));
                                    bodyHolder.repaymentMoneyText.setTextColor(context.getResources().getColor(R.color.common_black2));
                                    bodyHolder.repaymentDateValue.setTextColor(context.getResources().getColor(R.color.common_black2));
                                    bodyHolder.repaymentMoneyValue.setTextColor(context.getResources().getColor(R.color.common_black2));
                                    bodyHolder.flagView.setBackgroundResource(R.drawable.shape_flag_already_repay);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Listeners are attached whether or not their views are visible; the detail
                    // listener always shows scheduleBean's current repay detail, not this row's
                    // item.
                    bodyHolder.detailIcon.setOnClickListener(new RepayDetailClickListener(this));

                    // 充值金额
                    bodyHolder.rechargeButton.setOnClickListener(new TopUpClickListener(this));
                }
                break;
        }
        return convertView;
    }

    /**
     * Groups the header row's views and is set as that row's tag.
     */
    private static class ScheduleHeaderHolder {
        TextView loansMoneyText;
        TextView periodText;
        TextView dateText;
        TextView statusText;
        ImageView protrol1, protrol2, upIcon, downIcon;
        LinearLayout scheduleLayout;
    }

    /**
     * Groups an installment row's views; each is found by id right after inflation and bound in
     * the same call.
     */
    private static class ScheduleBodyHolder {
        TextView repayFirstTitle; // 第一个标题行
        TextView repaymentDescText; // 还款提示文本
        TextView repaymentDateText; // 还款日期
        TextView repaymentDateValue; // 还款日期数值
        TextView repaymentMoneyText; // 还款金额
        TextView repaymentMoneyValue; // 还款金额数值
        ImageView detailIcon; // 详情按钮icon
        View flagView; // 标识
        Button rechargeButton; // 充值金额
    }
}
