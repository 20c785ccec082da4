/*
 * Presenter for the temperature screen that owns a TemperatureSerivce: connectDevice creates it,
 * sendHealth asks it for health data, and stopSpp disconnects it when it exists. sendHealth has no
 * null check, so it depends on connectDevice having run.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.temperature;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.service.health.temperature.TemperatureSerivce;
import com.quaritra.allbase.view.base.BasePresenter;

public class TemperaturePresenter extends BasePresenter<ITemperatureActivity> implements ITemperaturePresenter {
    public TemperatureSerivce temperatureSerivce;

    @Override
    public void connectDevice(BesServiceConfig sdkConfig, BesServiceListener mListener, Context context) {
        temperatureSerivce = new TemperatureSerivce(sdkConfig, mListener, context);
    }

    @Override
    public void sendHealth() {
        temperatureSerivce.OPHealth();
    }

    @Override
    public void stopSpp() {
        if (temperatureSerivce != null)
            temperatureSerivce.disconnected();
    }
}
