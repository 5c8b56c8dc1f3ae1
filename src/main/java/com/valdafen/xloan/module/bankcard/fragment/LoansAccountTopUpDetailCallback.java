/*
 * Receives the top-up detail response for LoansAccountTopUpFragment. onComplete hides the loading
 * indicator. onResult stores the body in fragment.topUpResultBean and calls handleTopUpResult, or
 * toasts the server message when the body is null. shouldDeliver toasts the message and returns
 * false.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.LoansAccountTopUpBean;

class LoansAccountTopUpDetailCallback implements HandlerCallback
{
    final LoansAccountTopUpFragment fragment;

    LoansAccountTopUpDetailCallback ( final LoansAccountTopUpFragment fragment )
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

        if ( !fragment.isAdded () || data == null || (baseBean = (BaseBean)data) == null)
        {
            return;
        }

        // topUpResultBean is later read by LoansAccountTopUpPayHandler, where its getCanRepayBill
        // value picks the success screen after a payment.
        fragment.topUpResultBean = (LoansAccountTopUpBean)baseBean.getBody ();

        if ( fragment.topUpResultBean != null )
        {
            fragment.handleTopUpResult ();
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
