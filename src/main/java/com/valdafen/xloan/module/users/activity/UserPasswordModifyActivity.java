package com.valdafen.xloan.module.users.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.users.fragment.UserPasswordModifyFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class UserPasswordModifyActivity extends BaseActivity {

    private UserPasswordModifyFragment passwordModifyFragment;

    @Override
    protected void refreshOnResume() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_frame_container);

        passwordModifyFragment = new UserPasswordModifyFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frame_container, passwordModifyFragment);
        transaction.commit();
    }
}
