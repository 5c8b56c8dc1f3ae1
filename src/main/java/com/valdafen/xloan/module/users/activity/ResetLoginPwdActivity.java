/*
 * Hosts the second forgot-password step, where the login password is reset, as a single fragment
 * in the default container.
 */
package com.valdafen.xloan.module.users.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.users.fragment.ForgotPasswordStep2Fragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class ResetLoginPwdActivity extends BaseActivity {

    private static final String TAG = ResetLoginPwdActivity.class.getSimpleName();

    private ForgotPasswordStep2Fragment step2Fragment;

    @Override
    protected void refreshOnResume() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gesture handling is enabled before the layout is set, and this screen never turns it
        // off.
        setGestureEnabled(true);
        setContentView(R.layout.default_frame_container);

        // A fresh step-two fragment is made on each onCreate. This screen has no onActivityResult
        // of its own, so results take the base class path.
        step2Fragment = new ForgotPasswordStep2Fragment();

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Replacing the container contents leaves exactly one fragment shown.
        transaction.replace(R.id.frame_container, step2Fragment);
        transaction.commit();
    }
}
