/*
 * Empty view contract for the find-my screen's presenter.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.findmy;

public interface IFindMyActivity {

}
