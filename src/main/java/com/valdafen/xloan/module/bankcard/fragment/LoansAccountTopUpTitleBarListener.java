/*
 * Title-bar listener for the top-up screen. Only the item id "ID_BACK" acts, and it finishes the
 * fragment's activity. Because this is a switch on a String, a null itemId throws
 * NullPointerException.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class LoansAccountTopUpTitleBarListener implements TitleBar.OnTitleItemActionListener
{
    final LoansAccountTopUpFragment fragment;

    LoansAccountTopUpTitleBarListener ( final LoansAccountTopUpFragment fragment )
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
