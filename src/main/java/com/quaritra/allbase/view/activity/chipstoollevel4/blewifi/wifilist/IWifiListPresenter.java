/*
 * Empty presenter contract that WifiListPresenter implements; it declares no operations.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.blewifi.wifilist;

public interface IWifiListPresenter  {
}
