/*
 * List adapter for the user's loans. getView binds each loan bean into a recycled row and attaches
 * a LoansItemClickListener that opens the matching screen. The adapter keeps its own reference to
 * the item list, which the constructor and setItems set and which getCount, getItem and getView
 * all read. The same list is also passed to BaseListAdapter.
 */
package com.valdafen.xloan.module.myloans.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.prinoto.ui.base.BaseListAdapter;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyLoansListItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的贷款列表
 */
public class LoansListAdapter extends BaseListAdapter {

    private static final String TAG = LoansListAdapter.class.getSimpleName();
    /**
     * The list read by getCount and getView. The constructor overwrites this initial empty list
     * with the list it is given.
     */
    private List<MyLoansListItemBean> items = new ArrayList<>();

    /**
     * Package-private so that LoansItemClickListener can start screens from it.
     */
    Context context;

    private LayoutInflater inflater;

    // 返回指定位置的条目数据
    public MyLoansListItemBean getItemAt(int position) {
        return items.get(position);
    }

    // 设置Items中填充的数据
    public void setItems(List<MyLoansListItemBean> items) {
        // Only swaps the reference. The list is not redrawn until notifyDataSetChanged is called
        // on the adapter.
        this.items = items;
    }

    public LoansListAdapter(Context ctx, List items) {
        super(ctx, items);
        this.context = ctx;
        this.items = items;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A recycled row already carries its ViewHolder in its tag, so its views are not looked up
        // again.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            // Inflated without a parent. The holder is tagged before its fields are filled; the
            // fields are filled straight after, so this is safe.
            convertView = inflater.inflate(R.layout.fragment_my_loans_list_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_all);
            holder.loanType = (TextView) convertView.findViewById(R.id.tv_loans_type);
            holder.applyDate = (TextView) convertView.findViewById(R.id.tv_applyDate);
            holder.loanMoney = (TextView) convertView.findViewById(R.id.tv_loansMoney);
            holder.loanPeriods = (TextView) convertView.findViewById(R.id.tv_loansPeroids);
            holder.applyId = (TextView) convertView.findViewById(R.id.tv_applyId);
            holder.flagText = (TextView) convertView.findViewById(R.id.tv_flag_text);

        }
        // With an empty list the row view is set to null and returned as null.
        if(items!=null&&items.size()>0) {
            final MyLoansListItemBean loansListItemBean = items.get(position);
            String loanProduct = loansListItemBean.getLoanProduct();
            if (!TextUtils.isEmpty(loanProduct)) {
                String loanType = "";
                // Product code "0" maps to credit-card loan, "1" to housing-fund loan and "2" to
                // ordinary loan. Any other code sets an empty label.
                switch (loanProduct) {
                    case "0":
                        loanType = "信用卡贷";
                        break;
                    case "1":
                        loanType = "公积金贷";
                        break;
                    case "2":
                        loanType = "普通贷款";
                        break;
                }
                holder.loanType.setText(loanType);
            }
            holder.applyDate.setText(loansListItemBean.getApplyDate());
            holder.loanMoney.setText(loansListItemBean.getApplyAmount());
            holder.loanPeriods.setText(loansListItemBean.getApplyPeriod());
            holder.applyId.setText(loansListItemBean.getApplyNo());
            holder.flagText.setText(loansListItemBean.getApplyStatusText());
            // The bean's color is prefixed with "#", so "FF0000" becomes "#FF0000".
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            holder.flagText.setBackgroundColor(Color.parseColor("#" + loansListItemBean.getBtnColor()));

            // A fresh listener is made on each bind, so a recycled row opens the bean it currently
            // shows.
            holder.layout.setOnClickListener(new LoansItemClickListener(this, loansListItemBean));
        }else{
            convertView = null;
        }
        return convertView;
    }

    /**
     * Caches the row's subviews in the row's tag, so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        RelativeLayout layout;
        TextView loanType;
        TextView applyDate;
        TextView loanMoney;
        TextView loanPeriods;
        TextView applyId;
        TextView flagText;
    }

}
