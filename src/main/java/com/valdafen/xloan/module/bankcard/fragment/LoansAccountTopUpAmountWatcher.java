/*
 * Normalises the top-up amount typed into the fragment's amountField and then asks for the amount
 * through LoansAccountTopUpFragment.requestAmount. All the work is in onTextChanged. Empty text
 * copies the balance view's text into the hint view. Several malformed forms are rewritten in the
 * field, and the method returns without sending a request. Any exception, such as
 * NumberFormatException from parseDouble on "1.2.3", is printed and swallowed, so no request is
 * sent for that text.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class LoansAccountTopUpAmountWatcher implements TextWatcher
{
    final LoansAccountTopUpFragment fragment;

    LoansAccountTopUpAmountWatcher ( final LoansAccountTopUpFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void beforeTextChanged ( final CharSequence s , final int start , final int count , final int after )
    {
    }

    @Override()
    public void onTextChanged ( CharSequence s , final int start , final int before , final int count )
    {
        try
        {
            final String temp1;

            if ( TextUtils.isEmpty ( (temp1 = fragment.amountField.getText ().toString ()) ) )
            {
                fragment.amountHintView.setText ( fragment.balanceView.getText ().toString () );
                return;
            }

            // A lone "." becomes "0." and the cursor moves to the end, so typing continues after
            // the dot.
            if ( temp1.equals ( "." ) )
            {
                fragment.amountField.setText ( "0." );
                fragment.amountField.setSelection ( fragment.amountField.length () );
                return;
            }

            // A lone "0" is cleared, so the amount cannot begin with a zero typed as its first
            // character.
            if ( temp1.equals ( "0" ) )
            {
                fragment.amountField.setText ( "" );
                return;
            }

            // keep at most two decimal places
            if ( s.toString ().contains ( "." ) )
            {
                // Counts the digits after the dot. For "12.345" that is 6 - 1 - 2 = 3, which is
                // more than 2, so the text is cut at index 2 + 3, giving "12.34".
                if ( s.length () - 1 - s.toString ().indexOf ( "." ) > 2 )
                {
                    s = s.toString ().subSequence ( 0 , s.toString ().indexOf ( "." ) + 3 );
                    fragment.amountField.setText ( s );
                    fragment.amountField.setSelection ( s.length () );
                    return;
                }
            }

            if ( Double.parseDouble ( temp1 ) > 0 )
            {
                final String temp2 = temp1.substring ( 0 , 1 );
                final String temp3 = temp1.substring ( 1 , temp1.length () );

                if ( temp1.contains ( "." ) )
                {
                    final String temp4 = temp1.split ( "\\." )[0];

                    // An empty integer part, as in ".5", is rewritten as "0." plus everything
                    // after the first character, giving "0.5".
                    if ( TextUtils.isEmpty ( temp4 ) )
                    {
                        fragment.amountField.setText ( "0." + temp3 );
                        return;
                    }

                    // Drops one leading zero before a non-zero integer part, so "05.1" becomes
                    // "5.1". "0.5" passes through because its integer part parses to 0.
                    if ( Double.parseDouble ( temp4 ) > 0 && "0".equals ( temp2 ) )
                    {
                        fragment.amountField.setText ( temp3 );
                        return;
                    }
                }

                if ( temp3.equals ( temp1 ) )
                {
                    return;
                }
            }

            LoansAccountTopUpFragment.requestAmount ( fragment , temp1 );
        }
        catch ( final Exception e )
        {
            e.printStackTrace ();
        }
    }

    @Override()
    public void afterTextChanged ( final Editable s )
    {
    }
}
