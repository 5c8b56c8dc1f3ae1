/*
 * Receives the account top-up info for LoansAccountTopUpFragment. onComplete hides the loading
 * indicator. onResult stores the body in fragment.topUpBean, then shows the content and refreshes
 * the views. When the data or body is null, it shows the request-error status view. shouldDeliver
 * shows that error and returns false.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.taldelio.view.status.StatusView.UiErrorType;

import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;

class LoansAccountTopUpInfoCallback implements HandlerCallback
{

    final LoansAccountTopUpFragment fragment;

    LoansAccountTopUpInfoCallback ( final LoansAccountTopUpFragment fragment )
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

        if ( !fragment.isAdded () )
        {
            return;
        }

        if ( data == null || (baseBean = (BaseBean)data) == null)
        {
            fragment.showError ( UiErrorType.RequsetError );
            return;
        }

        // topUpBean is the bean that LoansAccountTopUpClickListener passes on when it opens the
        // bank card list.
        fragment.topUpBean = (LoansGetAccountInfoTopUpBean)baseBean.getBody ();

        if ( fragment.topUpBean != null )
        {
            fragment.showContent ();
            fragment.refreshViews ();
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
