/*
 * Maps the gender radio choice onto SimpleLoansFragment.loadCount.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.widget.RadioGroup;

import com.valdafen.xloan.R;

/**
 * 性别选择radio的选择事件监听
 */
class GenderRadioListener implements RadioGroup.OnCheckedChangeListener{
    final SimpleLoansFragment fragment;

    GenderRadioListener(SimpleLoansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Reads the group's current checked id rather than checkedId; the man button sets
        // loadCount to 0, the woman button to 1, and any other id leaves it unchanged.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_man:
                fragment.loadCount = 0;
                break;
            case R.id.rb_woman:
                fragment.loadCount = 1;
                break;
            default:
                break;
        }
    }
}
