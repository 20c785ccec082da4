/*
 * View contract of the new RSSI screen.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.newRssi;

public interface INewRssiActivity {
}
