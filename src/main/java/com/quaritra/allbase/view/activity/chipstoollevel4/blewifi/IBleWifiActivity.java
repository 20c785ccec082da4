/*
 * Empty view contract used to type the presenter.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.blewifi;

public interface IBleWifiActivity {
}
