/*
 * Marker view contract with no methods; it types the presenter's view for the extended RSSI
 * screen.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.rssiextend;

public interface IRssiExtendActivity {
      ;
}
