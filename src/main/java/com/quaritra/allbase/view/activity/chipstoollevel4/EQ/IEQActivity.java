/*
 * Empty view contract that EQPresenter is typed against; it declares no methods.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.EQ;

public interface IEQActivity {


}
