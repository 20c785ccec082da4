/*
 * Callbacks from AvsLwaWifiDialog: confirm with the dialog, name and password, or cancel.
 */
package com.quaritra.allbase.view.activity.tools.confirmdialog;

public interface AvsLwaWifiDialoglistener {
    public void confirmYesWithText(AvsLwaWifiDialog avsLwaWifiDialog,String name,String psd);
    public void confirmNo();
}
