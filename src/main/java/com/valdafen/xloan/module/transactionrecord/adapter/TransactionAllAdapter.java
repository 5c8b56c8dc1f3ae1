/*
 * Feeds a RecyclerView from a list of month groups, flattening each group into one month header
 * row followed by one row per trade in that group. getItemCount, getItemViewType and bindView all
 * walk the groups in the same order with a running counter, so a position maps to the same group
 * and entry in each; the three walks must stay in step if the layout changes. onCreateViewHolder
 * picks the holder class from the view type, and bindView casts to that class when filling it.
 * Each amount's text colour is chosen by its sign character.
 */
package com.valdafen.xloan.module.transactionrecord.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dravirex.BuildConfig;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.TradeLogMonthBean;
import com.valdafen.xloan.bean.TradeLogsBean;

import java.util.List;

public class TransactionAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Debug logging below runs only when the build's DEBUG flag is true.
	 */
	public final static boolean DEBUG = BuildConfig.DEBUG;
	private LayoutInflater inflater;
	private Context context;
	private List<TradeLogsBean> items;

	/**
	 * 全部交易记录适配器
     */

	public TransactionAllAdapter(Context context, List<TradeLogsBean> items) {
		this.context=context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}
	/**
	 * 对外提供回调绑定的数据及View的方法
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void bindView(RecyclerView.ViewHolder viewHolder, int position) {
		// Starts at -1 so the first header increments it to position 0; every header and every
		// child then takes the next position.
		int count = -1;
		if(items !=null){

			for (int i = 0; i < items.size(); i++) {
				count++;
				if (DEBUG) Log.e("AllAdapter", "bindDataWithView count :" + count
						+ ",bindDataWithView position:" + position);
				// A match here means getItemViewType returned 0 for this position, so the holder
				// was built as a MonthHolder and the cast holds.
				if (position == count) {
					MonthHolder headHolder = (MonthHolder) viewHolder;
					if (items != null && getItemCount() != 0) {
						String month = items.get(i).getMonth();
						headHolder.monthView.setText(month);
					} else {
						headHolder.monthView.setText(R.string.transaction_date);
					}
				}
				// Children are counted even when the header matched, so the counter stays aligned
				// with getItemCount; getItems() must not be null.
				List<TradeLogMonthBean> itemChild = items.get(i).getItems();
				for (int j = 0; j < itemChild.size(); j++) {
					count++;
					if (DEBUG)  Log.e("AllAdapter", "bindDataWithView2  count :" + count
							+ ",bindDataWithView2 position:" + position);
					if (position == count) {
						DetailHolder contentHolder = (DetailHolder) viewHolder;
						if (items != null && getItemCount() != 0) {
							contentHolder.typeView.setText(itemChild.get(j).getDesc());//交易描述
							contentHolder.timeView.setText(itemChild.get(j).getDate());//交易时间
							// The amount becomes a string only so its sign can be tested: text
							// containing '-' gets the second colour, and text with '+' or no sign
							// gets the first, so "-120.00" uses the second and "50" the first.
							String amount=String.valueOf(itemChild.get(j).getAmount());
							if (amount.contains("+")) {//包含正数的情况
								contentHolder.amountView.setTextColor(Color.parseColor("#009ee2"));
								contentHolder.amountView.setText(itemChild.get(j).getAmount());//交易金额
							}else if (amount.contains("-")) {//包含负数的情况
								contentHolder.amountView.setTextColor(Color.parseColor("#8dba2f"));
								contentHolder.amountView.setText(itemChild.get(j).getAmount());//交易金额
							}else{
								//默认正数
								contentHolder.amountView.setTextColor(Color.parseColor("#009ee2"));
								contentHolder.amountView.setText(itemChild.get(j).getAmount());//交易金额
							}
							if (DEBUG) Log.e("AllAdapter","Desc:"+itemChild.get(j).getDesc()+",time:"+itemChild.get(j).getDate());
						} else {
							contentHolder.typeView.setText(R.string.transaction_type);
							contentHolder.timeView.setText(R.string.transaction_time);
							contentHolder.amountView.setText(R.string.transaction_balance);

						}
					}
				}
			}
		}

	}
	/**
	 * 对外提供数据的总条数的方法
	 */
	@Override
	public int getItemCount() {
		// Each group adds one header row plus its child count; for example, groups with 2 and 1
		// trades give 2 + 2 + 1 = 5 rows. A null list gives 0.
		int count = 0;
		if (items != null) {
			count = items.size();
			for (int i = 0; i < items.size(); i++) {
				count += items.get(i).getItems().size();
			}
			if (DEBUG) Log.e("AllAdapter", "getItemCount:" + count);
		}
		return count;

	}

	/**
	 * 对外提供绑定ViewHolder的方法
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindView(viewHolder, position);
	}

	/**
	 * 对外提供View的类型判断：0为月份头部，1为交易详情
	 */
	@Override
	public int getItemViewType(int position) {
		// Same walk as bindView: with groups of 2 and 1 trades, positions 0 and 3 are headers
		// (type 0) and positions 1, 2 and 4 are trades (type 1).
		int count = -1;
		if(items !=null){
			for (int i = 0; i < items.size(); i++) {
				count++;
				if (DEBUG) Log.e("AllAdapter", ",getItemViewType position:" + position + ",getItemViewType count:" + count);
				if (position == count) {
					return 0;
				}
				List<TradeLogMonthBean> itemChild = items.get(i).getItems();
				for (int j = 0; j < itemChild.size(); j++) {
					count++;
					if (DEBUG)  Log.e("AllAdapter", ",getItemViewType2 position:" + position + ",getItemViewType2 count:" + count);
					if (position == count) {
						return 1;
					}
				}
			}
		}
		// Reached only for positions beyond the flattened list; the RecyclerView default returns
		// 0, the header type.
		return super.getItemViewType(position);
	}

	/**
	 * 创建View，如果type是HEAD类型，则创建headView
	 * 如果是CONTENT类型，则创建ContentView
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		RecyclerView.ViewHolder holder=null;
		// Type 0 inflates the month header layout and type 1 the trade row layout; only these two
		// types produce a holder.
		switch (viewType) {
			case 0:
				if (DEBUG) Log.e("AllAdapter", "head");
				view = inflater.inflate(R.layout.item_transactionrecord_month, parent, false);
				holder = new MonthHolder(view);
				break;
			case 1:
				if (DEBUG) Log.e("AllAdapter", "content");
				view = inflater.inflate(R.layout.item_transactionrecord_all, parent, false);
				holder = new DetailHolder(view);
				break;
		}
		return holder;
	}

	//头部ViewHolder
	public static class MonthHolder extends RecyclerView.ViewHolder {
		/**
		 * Holds the same view that the RecyclerView.ViewHolder constructor received, under the
		 * same name as the base class field.
		 */
		public View itemView;
		private final TextView monthView;

		public MonthHolder(View itemView) {
			super(itemView);
			if (DEBUG) Log.e("AllAdapter", "ViewHolderHead");
			this.itemView=itemView;
			monthView = (TextView)itemView.findViewById(R.id.tv_month);
		}
	}
	//详情ViewHolder
	public static class DetailHolder extends RecyclerView.ViewHolder {
		public View itemView;
		private TextView typeView;
		private TextView timeView;
		private TextView amountView;

		public DetailHolder(View itemView) {
			super(itemView);
			if (DEBUG) Log.e("AllAdapter", "ViewHolderContent");
			this.itemView=itemView;
			typeView = (TextView) itemView.findViewById(R.id.tv_detail_type);
			timeView = (TextView) itemView.findViewById(R.id.tv_time);
			amountView = (TextView) itemView.findViewById(R.id.tv_money_itemall);
		}
	}
}
