/*
 * Yes/no callbacks from ConfirmDialog; neither carries the field's text.
 */
package com.quaritra.allbase.view.activity.tools.confirmdialog;

public interface ConfirmDialoglistener {
    public void confirmYes();
    public void confirmNo();
}
