/*
 * Hosts the first forgot-password step as a fragment and closes itself on the request codes it
 * gets results for.
 */
package com.valdafen.xloan.module.users.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.users.fragment.ForgotPasswordStep1Fragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class ForgotPasswordActivity extends BaseActivity {

    private static final String TAG = ForgotPasswordActivity.class.getSimpleName();

    private ForgotPasswordStep1Fragment step1Fragment;

    @Override
    protected void refreshOnResume() {

    }


    /**
     * Request codes 17 and 16 both close this screen. Only 17 also returns result 8, and
     * LoginActivity finishes when it receives result 8.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==17){
            setResult(8);
            finish();
        }
        if(requestCode==16){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gesture handling is turned off while the layout is set and turned back on afterwards, so
        // the screen ends up with it enabled.
        setGestureEnabled(false);
        setContentView(R.layout.default_frame_container);
        setGestureEnabled(true);
        // The step-one fragment replaces whatever is in frame_container, so this screen shows
        // exactly one step.
        step1Fragment = new ForgotPasswordStep1Fragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frame_container, step1Fragment);
        transaction.commit();
    }
}
