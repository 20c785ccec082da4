/*
 * Declares the pulse presenter's three operations: build the device service from a config,
 * listener and Context, send a request, and disconnect.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.Pulse;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

public interface IPulsePresenter {
    void connectDevice(BesServiceConfig serviceConfig, BesServiceListener mListener, Context mContext);

    void sendRequest();

    void stopSpp();

}
