/*
 * An activity with no layout or behaviour of its own beyond an empty resume-refresh hook.
 */
package com.valdafen.xloan.module.myaccountinfo.activity;

import com.valdafen.xloan.ui.base.BaseActivity;

public class BrandIntroActivity extends BaseActivity {
    private static final String TAG = BrandIntroActivity.class.getSimpleName();

    @Override
    protected void refreshOnResume() {

    }
}
