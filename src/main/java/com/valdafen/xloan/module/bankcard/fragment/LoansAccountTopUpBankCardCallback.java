/*
 * Receives the bank card list for LoansAccountTopUpFragment. onComplete hides the loading
 * indicator. onResult stores the body in fragment.bankCardListBean, then shows the content and
 * refreshes the cards. When the data or the body is null, it shows the request-error status view
 * instead. shouldDeliver shows the same error and returns false.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.taldelio.view.status.StatusView.UiErrorType;

import com.valdafen.xloan.bean.LoansBindBankCardListBean;

class LoansAccountTopUpBankCardCallback implements HandlerCallback
{
    final LoansAccountTopUpFragment fragment;

    LoansAccountTopUpBankCardCallback ( final LoansAccountTopUpFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onComplete ()
    {
        fragment.hideLoading ();
    }

    @Override()
    public void onResult ( final Object data )
    {
        final BaseBean baseBean;

        // Nothing is shown once the fragment is no longer added to its activity, for a result or
        // for an error.
        if ( !fragment.isAdded () )
        {
            return;
        }

        if ( data == null || (baseBean = (BaseBean)data) == null)
        {
            fragment.showError ( UiErrorType.RequsetError );
            return;
        }

        // Casts the body to LoansBindBankCardListBean; a body of any other type throws
        // ClassCastException.
        fragment.bankCardListBean = (LoansBindBankCardListBean)baseBean.getBody ();

        if ( fragment.bankCardListBean != null )
        {
            fragment.showContent ();
            fragment.refreshBankCards ();
        }
        else
        {
            fragment.showError ( UiErrorType.RequsetError );
        }
    }

    @Override()
    public boolean shouldDeliver ( final Object data )
    {
        if ( !fragment.isAdded () )
        {
            return ( false );
        }

        fragment.showError ( UiErrorType.RequsetError );

        return ( false );
    }
}
