/*
 * Hosts the user information fragment in the default frame container.
 */
package com.valdafen.xloan.module.users.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.users.fragment.UserInfoFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class UserInfoActivity extends BaseActivity {

    private final static String TAG = UserInfoActivity.class.getSimpleName();

    private UserInfoFragment userInfoFragment;

    @Override
    protected void refreshOnResume() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other host screens here, this one leaves the gesture setting as the base
        // class sets it.
        setContentView(R.layout.default_frame_container);

        // A new fragment is created on each onCreate and replaces the container contents, so only
        // one is shown.
        userInfoFragment = new UserInfoFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frame_container, userInfoFragment);
        transaction.commit();
    }
}
