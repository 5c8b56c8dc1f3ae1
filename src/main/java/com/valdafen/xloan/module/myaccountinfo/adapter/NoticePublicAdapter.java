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
import com.valdafen.xloan.bean.MyMsgAnnouncementsDataBean;

import java.util.List;

/**
 * Lists announcements. A null or empty list still produces one row, which is filled with
 * placeholder text from resources instead of item data.
 */
public class NoticePublicAdapter extends RecyclerView.Adapter {
	NoticePublicItemClickListener itemClickListener;

	private Context context;
	private LayoutInflater inflater;

	List<MyMsgAnnouncementsDataBean> items;

	public interface NoticePublicItemClickListener {
		public void onItemClick(View v, int position);
	}

	public NoticePublicAdapter(Context context,
			List<MyMsgAnnouncementsDataBean> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * With no items, every bound row shows the resource placeholders whatever its position.
	 * Otherwise the row at position is filled from the item at that index.
	 */
	private void fillItem(NoticePublicViewHolder holder, int position) {
		if (items == null || items.isEmpty()) {
			holder.titleView.setText(R.string.public_notice_title);
			holder.timeView.setText(R.string.public_notice_time);
			holder.contentView.setText(R.string.public_notice_content);
		} else {
			String message_content = items.get(position).getContent();
			items.get(position).getMsgId();
			String message_time = items.get(position).getTime();
			String message_title = items.get(position).getTitle();
			// Rows are recycled, so both branches must set the unread marker. INVISIBLE keeps its
			// space so row text stays aligned. getIsRead must be non-null, because equals is
			// called on it.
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
		Log.e("NoticePublicAdapter", "getItemCount size" + (items == null ? 0 : items.size()));

		// an empty or missing list still shows one placeholder row
		if (items == null || items.size() == 0) {
			return 1;
		}
		return items.size();

	}

	public NoticePublicViewHolder inflateHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
		// still lets the layout's params resolve.
		View view = inflater.inflate(R.layout.item_noticepublic, parent, false);
		return new NoticePublicViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		bindHolder((NoticePublicViewHolder) viewHolder, i);
	}

	public void bindHolder(NoticePublicViewHolder holder, int position) {
		// A listener registered after rows were bound reaches only rows bound later.
		if (itemClickListener != null) {
			// Holders are reused, so the click listener is attached once per row view. It reads
			// the position at click time instead of capturing it here.
			if (!holder.itemView.hasOnClickListeners()) {
				holder.itemView.setOnClickListener(new NoticePublicClickListener(this,
						holder));
			}
		}
		fillItem(holder, position);

	}

	public void setOnItemClickListener(
			NoticePublicItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);

	}

	public static class NoticePublicViewHolder extends RecyclerView.ViewHolder {

		private TextView titleView;
		private TextView timeView;
		private TextView contentView;
		private ImageView readIcon;

		public NoticePublicViewHolder(View view) {

			super(view);
			titleView = (TextView) view.findViewById(R.id.tv_noticepublic_title);
			timeView = (TextView) view.findViewById(R.id.tv_noticepublic_time);
			contentView = (TextView) view
					.findViewById(R.id.tv_noticepublic_content);
			readIcon = (ImageView) view.findViewById(R.id.iv_read);
		}
	}

}
