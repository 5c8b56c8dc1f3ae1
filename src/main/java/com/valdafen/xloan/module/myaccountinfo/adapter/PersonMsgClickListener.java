/*
 * Forwards a click on a personal message row to the adapter's item listener, along with that row's
 * position.
 */
package com.valdafen.xloan.module.myaccountinfo.adapter;

import android.view.View;

class PersonMsgClickListener implements View.OnClickListener {
	final PersonMsgAdapter adapter;

	final PersonMsgAdapter.PersonMsgViewHolder holder;

	PersonMsgClickListener(PersonMsgAdapter adapter,
			PersonMsgAdapter.PersonMsgViewHolder holder) {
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
