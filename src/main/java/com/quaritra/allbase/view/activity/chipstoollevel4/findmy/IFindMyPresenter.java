/*
 * Actions the find-my screen asks of its presenter: open a device scan, connect or switch device,
 * send find-my data, disconnect.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.findmy;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface IFindMyPresenter {
    void pickDecice(FindMyActivity context, int scanType);

    void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context);
    
    void sendFindMyData();

    void disconnect();
}
