/*
 * Shows a list of plain strings with one text row per option. Recycled rows are reused through an
 * OptionHolder kept in each view's tag. getItem and getOption both return options[position].
 */
package com.valdafen.xloan.module.loans.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdafen.xloan.R;

import java.util.List;

public class LoansOptionAdapter extends BaseAdapter
{
	private static final String TAG = LoansOptionAdapter.class.getSimpleName();
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference and must not be null, because getCount reads its size directly.
	 */
	private List<String> options;

	public LoansOptionAdapter(Context context, List<String> options)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.options = options;
	}

	public String getOption(int position)
	{
		// Throws IndexOutOfBoundsException for a position outside 0..size-1.
		return options.get(position);
	}

	@Override
	public int getCount()
	{
		return options.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getOption(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// 创建
		OptionHolder optionHolder = null;
		if (convertView != null)
		{
			optionHolder = (OptionHolder) convertView.getTag();
		} else
		{
			convertView = inflater.inflate(R.layout.fragment_loans_fill_info_item, null);
			optionHolder = new OptionHolder();
			convertView.setTag(optionHolder);
			optionHolder.container = (RelativeLayout) convertView.findViewById(R.id.rl_item);
			optionHolder.text = (TextView) convertView.findViewById(R.id.tv_content);
		}
		// 复用
		String option = options.get(position);
		// Null or empty options are written as "" so that a recycled row never keeps the text of
		// the row it showed before.
		if (!TextUtils.isEmpty(option))
		{
			optionHolder.text.setText(option);
		} else
		{
			optionHolder.text.setText("");
		}
		return convertView;
	}

	/**
	 * Row child views are looked up once when the row is inflated and reused when it is rebound.
	 */
	private static class OptionHolder
	{
		RelativeLayout container;
		TextView text;
	}
}
