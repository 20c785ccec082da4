/*
 * Presenter for the Wi-Fi list screen; it adds no behaviour beyond BasePresenter.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.blewifi.wifilist;

import com.quaritra.allbase.view.base.BasePresenter;

public class WifiListPresenter extends BasePresenter<IWifiListActivity> implements IWifiListPresenter  {
    private final String TAG = this.getClass().getSimpleName();

    public WifiListPresenter() {
    }
}
