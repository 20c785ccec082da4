/*
 * Operations the screen calls on its presenter: opening the pickers, connecting with a service
 * config, sending credentials, opening Wi‑Fi and disconnecting.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.blewifi;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface IBleWifiPresenter {
    void pickWifi(BleWifiActivity activity);

    void pickDecice(BleWifiActivity activity, int scanType);

    void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context);

    void sendWifiData(String ssid, String psw);

    void openWifi();

    void disconnect();
}
