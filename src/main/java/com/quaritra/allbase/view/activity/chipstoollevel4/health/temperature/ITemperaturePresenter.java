/*
 * Presenter contract for the temperature screen: connect with a config, listener and context,
 * request health data, and stop the link.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.temperature;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

public interface ITemperaturePresenter {



    void connectDevice(BesServiceConfig sdkConfig, BesServiceListener mListener, Context context);

    void sendHealth();

    void stopSpp();
}
