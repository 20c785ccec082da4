/*
 * Presenter contract for the sports screen: open a device connection with a given config, listener
 * and context, send a selected sport type, and stop the link.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.sports;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

public interface ISportsPresent {
    void connectDevice(BesServiceConfig sdkConfig, BesServiceListener mListener, Context context);

    void sendSportType(int type);

    void stopSpp();
}
