/*
 * Callbacks from BisCodeDialog: confirm with a non-empty code, or cancel.
 */
package com.quaritra.allbase.view.activity.tools.confirmdialog;

public interface BisCodeDialoglistener {
    public void confirmYesWithText(BisCodeDialog bisCodeDialog, String password);
    public void confirmNo();
}
