/*
 * Hosts NoticePublicDetailFragment in the noticepublicdetail_frame_container layout, with an empty
 * resume hook.
 */
package com.valdafen.xloan.module.myaccountinfo.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.myaccountinfo.fragment.NoticePublicDetailFragment;
import com.valdafen.xloan.ui.base.BaseActivity;

public class NoticePublicDetailActivity extends BaseActivity {
    private static final String TAG = NoticePublicDetailActivity.class.getSimpleName();
    private NoticePublicDetailFragment fragment;

    @Override
    protected void refreshOnResume() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noticepublicdetail_frame_container);
        fragment = new NoticePublicDetailFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A new fragment is created and swapped into frame_container on every onCreate, including
        // after the activity is recreated, because savedInstanceState is not checked.
        transaction.replace(R.id.frame_container, fragment);
        transaction.commit();

    }
}
