// Replacement for dalong LoopRotarySwitchView's item click listener (com.dalong.library).
package com.dalong.library.listener;

import android.view.View;

public interface OnItemClickListener {
	void onItemClick(int index, View view);
}
