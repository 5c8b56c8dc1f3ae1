// Replacement for dalong LoopRotarySwitchView's item selected listener (com.dalong.library).
package com.dalong.library.listener;

import android.view.View;

public interface OnItemSelectedListener {
	void onItemSelected(int index, View view);
}
