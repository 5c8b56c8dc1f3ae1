// Replacement for dalong LoopRotarySwitchView's item click listener (com.dalong.library, obfuscated name a.a_2).
package com.dalong.library.a;

import android.view.View;

public interface a_2 {
	void a(int index, View view);
}
