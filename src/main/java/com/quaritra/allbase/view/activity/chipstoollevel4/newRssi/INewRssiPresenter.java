/*
 * Presenter contract of the new RSSI screen: pick and connect a device, read on a timer, stop.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.newRssi;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface INewRssiPresenter {
    void pickDecice(NewRssiActivity activity, int scanType);

    void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context);

    void startReadRssi(String seconds, Context context);

    void stopReadRssi();

    void stopSpp();
}
