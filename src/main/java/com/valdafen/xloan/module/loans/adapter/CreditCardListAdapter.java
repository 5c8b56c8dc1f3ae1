/*
 * Feeds a list with one description row followed by one row per credit-card bank. Row 0 is always
 * the description row, and its email area opens email certification through DescClickListener.
 * Rows 1..n show cards[position - 1] with the bank name and logo, and each of these rows gets its
 * own CardClickListener. The fields context, activity and saveReserveBean are package-visible so
 * that those listeners can reuse them.
 */
package com.valdafen.xloan.module.loans.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansCreditCardListBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.loans.fragment.LoansCreditCardCertificationFragment;

import java.util.ArrayList;
import java.util.List;

public class CreditCardListAdapter extends BaseAdapter
{
	private static final String TAG = CreditCardListAdapter.class.getSimpleName();
	/**
	 * View type ids must stay within 0..getViewTypeCount()-1, because the list uses them to pick a
	 * recycling pool.
	 */
	private final int typeDesc = 0;
	private final int typeCard = 1;
	/**
	 * Starts empty so getCount works before setCards is called; the list must not be null.
	 */
	private List<LoansCreditCardListBean> cards = new ArrayList<LoansCreditCardListBean>();
	private LayoutInflater inflater;
	private int placeholderRes = R.drawable.loans_icon_mail;
	Context context;
	Activity activity;

	LoansSaveReserveBean saveReserveBean;

	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	private ImageLoader imageLoader;

	public CreditCardListAdapter(Context context, LoansCreditCardCertificationFragment fragment, LoansSaveReserveBean saveReserveBean)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.activity = fragment.getActivity();
		this.saveReserveBean = saveReserveBean;
		// 图片的下载
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(placeholderRes)
				.showImageForEmptyUri(placeholderRes)
				.showImageOnFail(placeholderRes)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}

	/**
	 * Stores the caller's list as given and does not call notifyDataSetChanged; the caller must do
	 * that afterwards.
	 */
	public void setCards(List<LoansCreditCardListBean> cards)
	{
		this.cards = cards;
	}

	@Override
	public int getCount()
	{
		// Adds one row for the description: 0 cards give 1 row, and 3 cards give 4 rows.
		return cards.size() == 0 ? 1 : cards.size() + 1;
	}

	@Override
	public Object getItem(int position)
	{
		if (position == 0)
		{
			// The description row has no bean, so callers get an empty string for it.
			return "";
		}
		// 第 0 行是说明行，卡片从第 1 行开始
		return cards.get(position - 1);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getItemViewType(int position)
	{
		int type = typeCard;
		if (position == 0)
		{
			type = typeDesc;
		}
		return type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Only the holder that matches this row's type is set. A recycled view comes from that
		// type's pool, so its tag holds the matching holder class.
		DescViewHolder descViewHolder = null;
		CardViewHolder cardViewHolder = null;
		if (convertView != null)
		{
			switch (getItemViewType(position))
			{
			case typeDesc:
				descViewHolder = (DescViewHolder) convertView.getTag();
				break;
			case typeCard:
				cardViewHolder = (CardViewHolder) convertView.getTag();
				break;
			}
		} else
		{
			switch (getItemViewType(position))
			{
			case typeDesc:
				convertView = inflater.inflate(R.layout.layout_loans_credit_card_item_desc, null);
				descViewHolder = new DescViewHolder();
				convertView.setTag(descViewHolder);
				// 邮箱埋点
				UmengAnalytics.onEvent(context, "load3_9");

				descViewHolder.emailLayout = (LinearLayout) convertView.findViewById(R.id.ll_email);
				descViewHolder.emailLayout.setOnClickListener(new DescClickListener(this));
				break;
			case typeCard:
				convertView = inflater.inflate(R.layout.fragment_loans_credit_card_certification_item, null);
				cardViewHolder = new CardViewHolder();
				convertView.setTag(cardViewHolder);
				cardViewHolder.container = (LinearLayout) convertView.findViewById(R.id.ll_all);
				cardViewHolder.advertImage = (ImageView) convertView.findViewById(R.id.iv_advert);
				cardViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
				break;
			}
		}
		switch (getItemViewType(position))
		{
		case typeDesc:
			break;
		case typeCard:
			// Card rows are shifted by one, so position 1 shows cards[0].
			final LoansCreditCardListBean bean = cards.get(position - 1);
			if (bean != null)
			{
				// Logged on every bind, which includes rebinding recycled views while scrolling.
				UmengAnalytics.onEvent(context, "load3_10");
				cardViewHolder.title.setText(bean.getBankName());
				String imgName = bean.getBankImg();
				try
				{
					imageLoader.displayImage(imgName, cardViewHolder.advertImage, options);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				// A new listener is created on each bind so that the click carries this row's bean
				// and not the bean the recycled view showed before.
				cardViewHolder.container.setOnClickListener(new CardClickListener(this, bean));
			}
			break;
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount()
	{
		return 2;
	}

	/**
	 * Caches child views in the row's tag so that rebinding skips findViewById.
	 */
	private static class DescViewHolder
	{
		LinearLayout emailLayout;
	}

	private static class CardViewHolder
	{
		ImageView advertImage;
		TextView title;
		LinearLayout container;
	}
}
