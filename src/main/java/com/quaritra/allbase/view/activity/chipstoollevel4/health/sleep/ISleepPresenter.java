/*
 * Lists the sleep presenter's calls: build the service from a config, listener and Context,
 * request sleep info, and disconnect.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.sleep;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

public interface ISleepPresenter {
    void connectDevice(BesServiceConfig mServiceConfig, BesServiceListener mListener, Context mContext);

    void sendSleepInfo();

    void stopSpp();
}
