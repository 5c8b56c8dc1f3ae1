/*
 * Handles payment-result messages for LoansAccountTopUpFragment. A message with what 1 carries a
 * string in obj, which is parsed to JSON through BaseHelper.string2JSON. The ret_code "0000" leads
 * to a success screen, and any other code shows ret_msg as a toast. Messages with other what
 * values are ignored. Every message is then passed to Handler.handleMessage.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.os.Handler;
import android.os.Message;

import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.libsecurepay.utils.BaseHelper;

import org.json.JSONObject;

class LoansAccountTopUpPayHandler extends Handler
{
    final LoansAccountTopUpFragment fragment;

    LoansAccountTopUpPayHandler ( final LoansAccountTopUpFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void handleMessage ( Message msg )
    {
        // The cast runs before the switch, so obj must be a String or null for every message,
        // whatever its what value.
        String sMsg = (String)msg.obj;

        switch ( msg.what )
        {
            case 1:
                // 解析支付返回数据
                JSONObject jsMsg = BaseHelper.string2JSON ( sMsg );
                String sRetCode = jsMsg.optString ( "ret_code" );
                String sRetMsg = jsMsg.optString ( "ret_msg" );

                if ( "0000".equals ( sRetCode ) )
                {
                    // On success the screen depends on topUpResultBean, so it must already be set.
                    // If getCanRepayBill parses as true (case-insensitive), the full-amount screen
                    // is chosen by sourceType: 5 for settlement, 4 for top-up, and nothing for any
                    // other value. Any other value opens the partial top-up screen.
                    if ( Boolean.parseBoolean ( fragment.topUpResultBean.getCanRepayBill () ) )
                    {
                        if ( fragment.sourceType == 5 )
                        {
                            ActivityNavigator.startSettlementSuccessFull ( fragment.activity );
                        }
                        else if ( fragment.sourceType == 4 )
                        {
                            ActivityNavigator.startTopUpSuccessFull ( fragment.activity );
                        }
                    }
                    else
                    {
                        ActivityNavigator.startTopUpSuccessPart ( fragment.activity );
                    }
                }
                else
                {
                    if ( "2008".equals ( sRetCode ) )
                    {
                        ProgressToast.showText ( sRetMsg );
                    }
                    else
                    {
                        ProgressToast.showText ( sRetMsg );
                    }
                }

                break;
            default:
                break;
        }

        super.handleMessage ( msg );
    }
}
