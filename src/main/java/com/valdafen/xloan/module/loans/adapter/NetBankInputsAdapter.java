/*
 * Builds the net-bank login form as a list: one input row for each field bean from the server,
 * followed by a commit row. A field's row type comes from its name ("loginName", "password" or
 * "idCardNo"), and any other name is shown as a login-name row. Binding a field row copies its
 * name and validation pattern into adapter fields and attaches that field's TextWatcher. The
 * commit row attaches NetBankLoginClickListener, which reads those fields to build the login bean
 * and passes it to listener.
 */
package com.valdafen.xloan.module.loans.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginBean;
import com.valdafen.xloan.bean.LoansCreditCardNetBankListInputsBean;
import com.valdafen.xloan.module.loans.fragment.LoansCreditCardNetBankTabFragment;
import com.valdafen.xloan.widget.EditTextField;

import java.util.ArrayList;
import java.util.List;

public class NetBankInputsAdapter extends BaseAdapter
{
	private static final String TAG = NetBankInputsAdapter.class.getSimpleName();
	/**
	 * Type ids 0..3, matching the count of 4 returned by getViewTypeCount.
	 */
	private final int typeLoginName = 0;
	private final int typePassword = 1;
	private final int typeIdCard = 2;
	private final int typeCommit = 3;
	/**
	 * Field names that select a row type; NetBankLoginClickListener compares against the same
	 * literals.
	 */
	private final String keyLoginName = "loginName";
	private final String keyPassword = "password";
	private final String keyIdCardNo = "idCardNo";

	/**
	 * Starts empty so that only the commit row shows before setData is called.
	 */
	private List<LoansCreditCardNetBankListInputsBean> items = new ArrayList<LoansCreditCardNetBankListInputsBean>();
	private LayoutInflater inflater;
	private Context context;

	private Activity activity;
	/**
	 * Must be set through setListener before the commit button is pressed, because the click
	 * handler calls it directly.
	 */
	CreditCardNetBankLoginListener listener = null;

	public interface CreditCardNetBankLoginListener
	{
		void onLogin(LoansCreditCardAuthNetBankLoginBean bean);
	}

	public void setListener(CreditCardNetBankLoginListener listener)
	{
		this.listener = listener;
	}

	public NetBankInputsAdapter(Context context, LoansCreditCardNetBankTabFragment fragment)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.activity = fragment.getActivity();
	}

	/**
	 * Replaces the field list and entryId, which the login bean carries later; the caller must
	 * refresh the list afterwards.
	 */
	public void setData(List<LoansCreditCardNetBankListInputsBean> items, String entryId)
	{
		this.items = items;
		this.entryId = entryId;
	}

	@Override
	public int getCount()
	{
		// One row per field plus the commit row: 2 fields give 3 rows, and with no fields only the
		// commit row shows.
		return items.size() == 0 ? 1 : items.size() + 1;
	}

	@Override
	public Object getItem(int position)
	{
		if (position == 3)
		{
			return "";
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getItemViewType(int position)
	{
		// The last position is always the commit row. Every other position takes its type from
		// items[position].getName(), so with 3 fields positions 0..2 follow their names and
		// position 3 is the commit row.
		int type = typeCommit;
		if (position == this.getCount() - 1)
		{
			type = typeCommit;
		} else
		{
			LoansCreditCardNetBankListInputsBean bean = items.get(position);
			String name = bean.getName();
			if (keyLoginName.equals(name))
			{
				type = typeLoginName;
			} else if (keyPassword.equals(name))
			{
				type = typePassword;
			} else if (keyIdCardNo.equals(name))
			{
				type = typeIdCard;
			} else
			{
				type = typeLoginName;
			}
		}
		return type;
	}

	private static class LoginNameHolder
	{
		ImageView icon;
		EditTextField input;
	}

	private static class PasswordHolder
	{
		ImageView icon;
		EditTextField input;
	}

	private static class IdCardHolder
	{
		ImageView icon;
		EditTextField input;
	}

	private static class CommitHolder
	{
		TextView button;
	}

	/**
	 * Shared adapter state: getView overwrites these with the holder of the row being bound, so
	 * each one points at the most recently bound row of its type.
	 */
	LoginNameHolder loginNameHolder = new LoginNameHolder();
	PasswordHolder passwordHolder = new PasswordHolder();
	IdCardHolder idCardHolder = new IdCardHolder();
	CommitHolder commitHolder = new CommitHolder();

	/**
	 * Filled in during binding and read by NetBankLoginClickListener. The *Key and *Valid fields
	 * hold each field's name and regex pattern, the *Value fields start empty and are what the
	 * login bean carries, and entryId comes from setData.
	 */
	String entryId = "";
	String loginNameValue = "";
	String passwordValue = "";
	String idCardValue = "";
	String loginNameKey = "";
	String loginNameValid = "";
	String passwordKey = "";
	String passwordValid = "";
	String idCardKey = "";
	String idCardValid = "";

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// 创建
		switch (getItemViewType(position))
		{
		case typeLoginName:
			// A recycled view comes from the same type's pool, so its tag holds the matching
			// holder class.
			if (convertView == null)
			{
				loginNameHolder = new LoginNameHolder();
				convertView = inflater.inflate(R.layout.fragment_loans_credit_card_certification_net_bank_item, null);
				loginNameHolder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				loginNameHolder.input = (EditTextField) convertView.findViewById(R.id.etf_account);
				convertView.setTag(loginNameHolder);
			} else
			{
				loginNameHolder = (LoginNameHolder) convertView.getTag();
			}
			break;
		case typePassword:
			if (convertView == null)
			{
				passwordHolder = new PasswordHolder();
				convertView = inflater.inflate(R.layout.fragment_loans_credit_card_certification_net_bank_item2, null);
				passwordHolder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				passwordHolder.input = (EditTextField) convertView.findViewById(R.id.etf_account);
				convertView.setTag(passwordHolder);
			} else
			{
				passwordHolder = (PasswordHolder) convertView.getTag();
			}
			break;
		case typeIdCard:
			if (convertView == null)
			{
				idCardHolder = new IdCardHolder();
				convertView = inflater.inflate(R.layout.fragment_loans_credit_card_certification_net_bank_item3, null);
				idCardHolder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				idCardHolder.input = (EditTextField) convertView.findViewById(R.id.etf_account);
				convertView.setTag(idCardHolder);
			} else
			{
				idCardHolder = (IdCardHolder) convertView.getTag();
			}
			break;
		case typeCommit:
			if (convertView == null)
			{
				commitHolder = new CommitHolder();
				convertView = inflater.inflate(R.layout.fragment_loans_credit_card_certification_net_bank_item4, null);
				convertView.setTag(commitHolder);
				commitHolder.button = (TextView) convertView.findViewById(R.id.tv_commit);
			} else
			{
				commitHolder = (CommitHolder) convertView.getTag();
			}
			break;
		}
		// 创建完或者复用

		switch (getItemViewType(position))
		{
		case typeLoginName:
			final LoansCreditCardNetBankListInputsBean loginNameBean = items.get(position);
			if (loginNameBean != null)
			{
				loginNameKey = loginNameBean.getName();
				loginNameValid = loginNameBean.getValid();
				loginNameHolder.input.setHint(loginNameBean.getDesc());
				loginNameHolder.icon.setImageResource(R.drawable.loans_icon_net_bank_account);
				// Every login-name row shares the single loginNameWatcher instance.
				loginNameHolder.input.addTextChangedListener(loginNameWatcher);
			} else
			{
				convertView = null;
			}
			break;
		case typePassword:
			final LoansCreditCardNetBankListInputsBean passwordBean = items.get(position);
			if (passwordBean != null)
			{
				passwordKey = passwordBean.getName();
				passwordValid = passwordBean.getValid();
				passwordHolder.input.setHint(passwordBean.getDesc());
				passwordHolder.icon.setImageResource(R.drawable.loans_icon_net_bank_psw);
				passwordHolder.input.addTextChangedListener(passwordWatcher);
			} else
			{
				convertView = null;
			}
			break;
		case typeIdCard:
			final LoansCreditCardNetBankListInputsBean idCardBean = items.get(position);
			if (idCardBean != null)
			{
				idCardKey = idCardBean.getName();
				idCardValid = idCardBean.getValid();
				idCardHolder.input.setHint(idCardBean.getDesc());
				idCardHolder.icon.setImageResource(R.drawable.loans_icon_net_bank_card);
				idCardHolder.input.addTextChangedListener(idCardWatcher);
			} else
			{
				convertView = null;
			}
			break;
		case typeCommit:
			// The button gets a listener only when a non-null field bean comes before it. With no
			// fields, or with a null last field, this bind leaves the button without a listener.
			LoansCreditCardNetBankListInputsBean commitBean = position > 0 ? items.get(position - 1) : null;
			if (commitBean != null)
			{
				// The listener reads the adapter's state at click time, not at bind time.
				commitHolder.button.setOnClickListener(new NetBankLoginClickListener(this));
			}
			break;
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount()
	{
		// Covers the four type ids: login name, password, id card and commit.
		return 4;
	}

	/************************************** 输入框监听 **************************************/
	private TextWatcher loginNameWatcher = new LoginNameTextWatcher(this);

	private TextWatcher passwordWatcher = new PasswordTextWatcher(this);

	private TextWatcher idCardWatcher = new IdCardTextWatcher(this);

}
