package com.valdafen.xloan.widget;

import android.view.View;

class LoopRotaryItemClickListener implements View.OnClickListener {
	final LoopRotarySwitchView view;
	final int index;

	LoopRotaryItemClickListener(LoopRotarySwitchView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		view.onItemClick(index);
	}
}
