/*
 * View type for the RSSI screen; it declares no methods.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.rssi;

public interface IRssiActivity {

}
