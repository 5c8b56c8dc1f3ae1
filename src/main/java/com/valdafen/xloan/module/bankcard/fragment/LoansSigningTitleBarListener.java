/*
 * Title-bar listener for the signing screen. The item id "ID_BACK" finishes the fragment's
 * activity, and other ids do nothing. A null itemId would throw NullPointerException in the String
 * switch.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class LoansSigningTitleBarListener implements TitleBar.OnTitleItemActionListener
{
    final LoansSigningFragment fragment;

    LoansSigningTitleBarListener ( final LoansSigningFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onTitleItemAction ( final View view , final String tag , final String itemId , final String extra )
    {
        switch ( itemId )
        {
            case "ID_BACK":
                fragment.activity.finish ();
                break;
            default:
                break;
        }
    }
}
