/*
 * Marker interface for the watch AVS screen's view role; it declares no methods.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.WatchAvs;

public interface IWatchAvsActivity {
}
