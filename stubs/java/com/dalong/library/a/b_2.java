// Replacement for dalong LoopRotarySwitchView's item selected listener (com.dalong.library, obfuscated name a.b_2).
package com.dalong.library.a;

import android.view.View;

public interface b_2 {
	void a(int index, View view);
}
