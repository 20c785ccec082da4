/*
 * Package-private presenter contract; its methods take the activity and a scan type, an SDK
 * service config with a listener and context, or raw bytes with an isAdb flag, and return nothing.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.UsbConnect;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface IUsbConnectPresenter {
    void pickDecice(UsbConnectActivity activity, int scanType);


    void stopSpp();

    void connectDevice(BesServiceConfig besServiceConfig, BesServiceListener besServiceListener, Context context);


    void adbMessage(byte[] msg, boolean isAdb);

}
