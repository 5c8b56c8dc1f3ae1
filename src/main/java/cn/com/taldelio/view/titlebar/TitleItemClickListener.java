package cn.com.taldelio.view.titlebar;

import android.view.View;
import android.widget.TextView;

class TitleItemClickListener implements View.OnClickListener {
    final TitleBar titleBar;
    final String id;

    TitleItemClickListener(TitleBar titleBar, String id) {
        this.titleBar = titleBar;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        if (titleBar.listener != null) {
            titleBar.listener.onTitleItemAction(view, "click", id, ((TextView) view).getText().toString());
        }
    }
}
