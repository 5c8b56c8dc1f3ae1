package com.valdafen.xloan.module.myaccountinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyMsgPersonMsgDataBean;

import java.util.List;

/**
 * Lists personal messages in the same row layout and with the same behaviour as the announcement
 * list. Placeholders come from the personal_notice strings.
 */
public class PersonMsgAdapter extends RecyclerView.Adapter {

	PersonMsgItemClickListener itemClickListener;

	private Context context;
	private LayoutInflater inflater;

	private List<MyMsgPersonMsgDataBean> items;

	public interface PersonMsgItemClickListener {
		public void onItemClick(View v, int position);
	}

	public PersonMsgAdapter(Context context,
			List<MyMsgPersonMsgDataBean> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * With no items, every row shows the placeholder strings. Otherwise the item at position fills
	 * the row.
	 */
	private void fillItem(PersonMsgViewHolder holder, int position) {
		if (items == null || items.isEmpty()) {
			holder.titleView.setText(R.string.personal_notice_title);
			holder.timeView.setText(R.string.personal_notice_time);
			holder.contentView.setText(R.string.personal_notice_content);
		} else {
			String message_content = items.get(position).getContent();
			items.get(position).getMsgId();
			String message_time = items.get(position).getTime();
			String message_title = items.get(position).getTitle();
			// Both branches set the marker because holders are recycled. "1" hides it and any
			// other value shows it. isRead must be non-null.
			if (items.get(position).getIsRead().equals("1")) {
				holder.readIcon.setVisibility(View.INVISIBLE);
			} else {
				holder.readIcon.setVisibility(View.VISIBLE);
			}
			holder.titleView.setText(message_title);
			holder.timeView.setText(message_time);
			holder.contentView.setText(message_content);
		}
	}

	@Override
	public int getItemCount() {
		Log.e("PersonMsgAdapter", "getItemCount size" + (items == null ? 0 : items.size()));

		// an empty or missing list still shows one placeholder row
		if (items == null || items.size() == 0) {
			return 1;
		}
		return items.size();
	}

	public PersonMsgViewHolder inflateHolder(ViewGroup parent, int viewType) {
		// This reuses the announcement row layout, so the holder below looks up the noticepublic
		// view ids.
		View view = inflater.inflate(R.layout.item_noticepublic, parent, false);
		return new PersonMsgViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		bindHolder((PersonMsgViewHolder) viewHolder, i);
	}

	public void setOnItemClickListener(PersonMsgItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void bindHolder(PersonMsgViewHolder holder, int position) {
		// The listener is attached only if one was set before this row was bound, and at most once
		// per recycled view.
		if (itemClickListener != null) {
			if (!holder.itemView.hasOnClickListeners()) {
				holder.itemView.setOnClickListener(new PersonMsgClickListener(this,
						holder));
			}
		}
		fillItem(holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}

	public static class PersonMsgViewHolder extends RecyclerView.ViewHolder {

		private TextView titleView;
		private TextView timeView;
		private TextView contentView;
		private ImageView readIcon;

		public PersonMsgViewHolder(View view) {
			super(view);
			titleView = (TextView) view.findViewById(R.id.tv_noticepublic_title);
			timeView = (TextView) view.findViewById(R.id.tv_noticepublic_time);
			contentView = (TextView) view
					.findViewById(R.id.tv_noticepublic_content);
			readIcon = (ImageView) view.findViewById(R.id.iv_read);
		}
	}

}
