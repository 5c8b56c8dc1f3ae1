/*
 * Forwards a click on a notice row to the adapter's item listener, along with that row's position.
 */
package com.valdafen.xloan.module.myaccountinfo.adapter;

import android.view.View;

class NoticePublicClickListener implements View.OnClickListener {
	final NoticePublicAdapter adapter;

	final NoticePublicAdapter.NoticePublicViewHolder holder;

	NoticePublicClickListener(NoticePublicAdapter adapter,
			NoticePublicAdapter.NoticePublicViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Can be -1 (NO_POSITION) during a layout pass; it is passed on unchanged.
		int position = holder.getAdapterPosition();

		adapter.itemClickListener.onItemClick(v, position);

	}

}
