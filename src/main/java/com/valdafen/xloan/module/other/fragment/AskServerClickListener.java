package com.valdafen.xloan.module.other.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;

class AskServerClickListener implements View.OnClickListener {
    final MyAccountClickListener listener;

    AskServerClickListener(MyAccountClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.dialPhone(listener.fragment.activity, listener.fragment.getString(R.string.service_phone));
    }
}
