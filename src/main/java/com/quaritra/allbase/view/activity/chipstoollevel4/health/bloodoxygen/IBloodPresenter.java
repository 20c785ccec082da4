/*
 * Lists the blood-oxygen presenter's calls: build the service from a config, listener and Context,
 * request a reading, and disconnect.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.bloodoxygen;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

public interface IBloodPresenter {
    void connectDevice(BesServiceConfig mServiceConfig, BesServiceListener mListener, Context mContext);

    void sendBOS();

    void stopSpp();
}
