/*
 * Feeds a ListView whose row 0 is the add-card entry and whose later rows each show one bound
 * card. Card row n shows bankCards[n-1], with a masked number and a logo from Universal Image
 * Loader. Taps go to AddCardClickListener and BankCardClickListener. Those classes read the
 * package-private activity, bankCards, scene and topUpBean directly, and may rewrite topUpBean's
 * repay type. getView records the holder of the row it is binding in the addCardHolder or
 * cardHolder field. setBankCards reuses that field to toggle the add-row description.
 */
package com.valdafen.xloan.module.bankcard.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansBindBankCardBean;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.module.bankcard.fragment.BindBankCardListFragment;
import com.valdafen.xloan.util.MaskUtil;

import java.util.ArrayList;
import java.util.List;

public class BankCardListAdapter extends BaseAdapter {

	/**
	 * Starts empty rather than null, so getCount and the add row work before any data arrives.
	 */
	List<LoansBindBankCardBean> bankCards = new ArrayList<LoansBindBankCardBean>();

	Activity activity;

	private Context context;

	private AddCardHolder addCardHolder;

	private BankCardHolder cardHolder;

	/**
	 * Shared with BankCardClickListener, which may change its repay type in place. It may be null,
	 * and the listeners then skip navigation in scenes 3 to 5.
	 */
	LoansGetAccountInfoTopUpBean topUpBean;

	private LayoutInflater inflater;

	private ImageLoader imageLoader;

	private DisplayImageOptions imageOptions;

	/**
	 * Shown while a logo loads, when the URL is empty, and when loading fails, so a card row never
	 * shows a blank logo slot.
	 */
	private int unionPayIcon = R.drawable.nuionpay_icon;

	/**
	 * Read by both click listeners to choose the next screen.
	 */
	int scene;

	private static final String TAG = BankCardListAdapter.class.getSimpleName();

	/**
	 * The two view types must stay 0 and 1 to match getViewTypeCount of 2, because ListView
	 * requires type ids below that count.
	 */
	private final int viewTypeAdd = 0;

	private final int viewTypeCard = 1;

	/**
	 * The fragment must be attached when this runs, because getActivity returns null otherwise,
	 * and the click listeners later start screens and call finish on this activity.
	 */
	public BankCardListAdapter(Context context, BindBankCardListFragment fragment, int scene,
			LoansGetAccountInfoTopUpBean topUpBean) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = fragment.getActivity();
		this.scene = scene;
		this.topUpBean = topUpBean;

		imageLoader = ImageLoader.getInstance();
		// Initialises the shared ImageLoader singleton with a default configuration before any
		// logo is displayed.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(unionPayIcon).showImageForEmptyUri(unionPayIcon).showImageOnFail(unionPayIcon).cacheInMemory(true)
				.cacheOnDisk(true).build();
	}

	/**
	 * A null or empty list is ignored, so the previous cards stay in place. A non-empty list is
	 * stored by reference, not copied. No notifyDataSetChanged is called here, so the caller must
	 * trigger the redraw.
	 */
	public void setBankCards(List<LoansBindBankCardBean> bankCards) {
		if (bankCards != null && bankCards.size() > 0) {
			this.bankCards = bankCards;

			if (this.bankCards.size() > 0) {
				// addCardHolder is null until the add row has been drawn once. The visibility is
				// then set later in getView from bankCards.
				if (addCardHolder != null) {
					addCardHolder.descView.setVisibility(View.VISIBLE);
				}
			} else {
				if (addCardHolder != null) {
					addCardHolder.descView.setVisibility(View.GONE);
				}
			}
		}
	}

	// the first row is always the "add card" entry
	@Override
	public int getCount() {
		// For example, 0 cards gives 1 row and 3 cards give 4 rows.
		return bankCards.size() == 0 ? 1 : bankCards.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return bankCards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the add row, so every later position is a card row.
		return position == 0 ? viewTypeAdd : viewTypeCard;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		// A recycled view already carries its holder as a tag. The holder field is just pointed at
		// it, and the binding below refreshes the contents.
		if (convertView != null) {
			switch (getItemViewType(position)) {
			case viewTypeAdd:
				addCardHolder = (AddCardHolder) convertView.getTag();
				break;

			case viewTypeCard:
				cardHolder = (BankCardHolder) convertView.getTag();
				break;
			}
		} else {
			switch (getItemViewType(position)) {
			case viewTypeAdd:

				convertView = inflater.inflate(R.layout.item_bind_add_bank_card, null);

				addCardHolder = new AddCardHolder();

				// The holder is stored as the view's tag so that a recycled view can reach its
				// child views without calling findViewById again.
				convertView.setTag(addCardHolder);

				addCardHolder.layout = (RelativeLayout) convertView
						.findViewById(R.id.rl_add_bind_bank_card);

				addCardHolder.descView = (TextView) convertView.findViewById(R.id.tv_desc);

				// The description shows only when at least one card exists. This is the same rule
				// setBankCards applies to an existing holder.
				if (bankCards.size() > 0) {
					addCardHolder.descView.setVisibility(View.VISIBLE);
				} else {
					addCardHolder.descView.setVisibility(View.GONE);
				}

				// Set once at inflate time. The listener reads adapter state when clicked, so a
				// recycled add row still acts on current data.
				addCardHolder.layout.setOnClickListener(new AddCardClickListener(this));

				break;

			case viewTypeCard:

				convertView = inflater.inflate(R.layout.item_bind_bank_card, null);

				cardHolder = new BankCardHolder();

				convertView.setTag(cardHolder);

				cardHolder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_item);

				cardHolder.mainFlagView = (ImageView) convertView
						.findViewById(R.id.iv_main_card_flag);
				cardHolder.bankLogoView = (ImageView) convertView.findViewById(R.id.iv_bank_logo);
				cardHolder.bankNameView = (TextView) convertView.findViewById(R.id.tv_bank_name);
				cardHolder.mainFlagView = (ImageView) convertView
						.findViewById(R.id.iv_main_card_flag);
				cardHolder.accountNameView = (TextView) convertView
						.findViewById(R.id.tv_account_name);
				cardHolder.cardNoView = (TextView) convertView.findViewById(R.id.tv_bank_card_no);

				break;
			}

		}

		if (getItemViewType(position) == viewTypeCard) {
			// Card rows are offset by the add row. For example, position 1 shows bankCards[0] and
			// position 3 shows bankCards[2].
			LoansBindBankCardBean bean = bankCards.get(position - 1);

			if (bean != null) {
				// Only "1" shows the main-card flag and only "0" hides it. Any other value leaves
				// the visibility the recycled view already had.
				if ("1".equals(bean.getIsMain())) {
					cardHolder.mainFlagView.setVisibility(View.VISIBLE);
				} else if ("0".equals(bean.getIsMain())) {
					cardHolder.mainFlagView.setVisibility(View.GONE);
				}
				cardHolder.bankNameView.setText(bean.getBankName());
				cardHolder.accountNameView.setText(bean.getAccountName());
				// The full card number is never put in the row; only MaskUtil's masked form is
				// shown.
				cardHolder.cardNoView.setText(MaskUtil.maskBankCard(bean.getCardNo()));

				String bankLogoUrl = bean.getBankLogoUrl();
				// Any exception from the loader is printed and the row is still returned. The
				// imageOptions placeholders handle empty or failed URLs.
				try {
					imageLoader.displayImage(bankLogoUrl, cardHolder.bankLogoView, imageOptions);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Rebuilt on every bind so that a recycled row's click always refers to the card
				// it now shows, not the card it was first inflated for.
				cardHolder.layout.setOnClickListener(new BankCardClickListener(this, bean));
			}
		}

		return convertView;
	}

	/**
	 * Caches a card row's child views. It is stored as that row's tag.
	 */
	private static class BankCardHolder {
		RelativeLayout layout;
		ImageView bankLogoView;
		TextView bankNameView;
		ImageView mainFlagView;
		TextView cardNoView;
		TextView accountNameView;
	}

	/**
	 * Caches the add-card row's container and description text. It is stored as that row's tag and
	 * reused by setBankCards.
	 */
	private static class AddCardHolder {
		RelativeLayout layout;
		TextView descView;
	}

}
