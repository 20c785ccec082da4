/*
 * Contract for the RSSI screen presenter: picking a device by scan, connecting, starting and
 * stopping periodic RSSI reads, and stopSpp.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.rssi;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface IRssiPresenter {
    void pickDecice(RssiActivity activity, int scanType);

    void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context);

    void initTimer(Context context);

    void startReadRssi(String s, Context context);

    void stopReadRssi();

    void stopSpp();
}
