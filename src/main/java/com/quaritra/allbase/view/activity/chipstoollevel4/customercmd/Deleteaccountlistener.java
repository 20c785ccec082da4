/*
 * Callback contract, called with no arguments when an account deletion succeeds.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customercmd;

public interface Deleteaccountlistener {
    public void deleteaccountsuccess();
}
