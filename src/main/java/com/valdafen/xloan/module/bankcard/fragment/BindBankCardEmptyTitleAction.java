/*
 * Handles title-bar item actions on the empty bind-bank-card screen. Only the item id "ID_BACK"
 * does anything: it finishes the host activity held in the fragment's activity field. Any other id
 * is ignored.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class BindBankCardEmptyTitleAction implements TitleBar.OnTitleItemActionListener
{
    final BindBankCardEmptyFragment fragment;

    BindBankCardEmptyTitleAction ( final BindBankCardEmptyFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onTitleItemAction ( final View view , final String sTag , final String sId , final String sExtra )
    {
        switch ( sId )
        {
            case "ID_BACK":
                fragment.activity.finish ();
                break;
            default:
                break;
        }
    }
}
