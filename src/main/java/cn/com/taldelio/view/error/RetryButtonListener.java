package cn.com.taldelio.view.error;

import android.view.View;

class RetryButtonListener implements View.OnClickListener {
    final ErrorView errorView;

    RetryButtonListener(ErrorView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void onClick(View view) {
        if (errorView.listener != null) {
            errorView.listener.onRetry();
        }
    }
}
