/*
 * Presenter operations the extended RSSI screen calls: open the device scan, create the SPP
 * service, start or stop timed RSSI reads, and disconnect. The implementation builds a new timer
 * through initTimer each time reads start.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.rssiextend;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface IRssiExtendPresenter {

    void pickDecice(RssiExtendActivity rssiextendActivity, int scanType);

    void connectDevice(BesServiceConfig mServiceConfig, BesServiceListener besServiceListener, Context context);

    void startReadRssi(String s,Context  context);

    void stopReadRssi();

    void stopSpp();

    void initTimer(Context context);
}
