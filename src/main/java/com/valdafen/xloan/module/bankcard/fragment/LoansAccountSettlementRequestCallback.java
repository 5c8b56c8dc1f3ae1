/*
 * Receives the settlement request result for LoansAccountSettlementFragment. onComplete hides the
 * loading indicator. onResult stores the response body in fragment.settlementBean and lets the
 * fragment handle it, or toasts the server message when the body is null. shouldDeliver toasts the
 * message and returns false on every path.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.LoansGetAccountInfoSettlementBean;

class LoansAccountSettlementRequestCallback implements HandlerCallback
{
    final LoansAccountSettlementFragment fragment;

    LoansAccountSettlementRequestCallback ( final LoansAccountSettlementFragment fragment )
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

        // Drops the result once the fragment is no longer added, so no view is touched after it
        // leaves its activity.
        if ( !fragment.isAdded () || data == null || (baseBean = (BaseBean)data) == null)
        {
            return;
        }

        // The cast assumes the body is a LoansGetAccountInfoSettlementBean; a body of another type
        // throws ClassCastException here.
        fragment.settlementBean = (LoansGetAccountInfoSettlementBean)baseBean.getBody ();

        if ( fragment.settlementBean != null )
        {
            fragment.handleSettlementResult ();
        }
        else
        {
            ProgressToast.showText ( baseBean.getMessage () );
        }
    }

    @Override()
    public boolean shouldDeliver ( final Object data )
    {
        if ( !fragment.isAdded () || data == null )
        {
            return ( false );
        }

        final BaseBean baseBean;

        if ( (baseBean = (BaseBean)data) != null )
        {
            ProgressToast.showText ( baseBean.getMessage () );
        }

        return ( false );
    }
}
