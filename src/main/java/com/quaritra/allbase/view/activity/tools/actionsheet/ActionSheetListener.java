/*
 * Callback for ActionSheet, given the chosen button's index, 0 or 1.
 */
package com.quaritra.allbase.view.activity.tools.actionsheet;

public interface ActionSheetListener {
    void didSelectItem(int position);
}
