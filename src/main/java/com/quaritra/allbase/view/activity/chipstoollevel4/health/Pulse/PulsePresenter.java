/*
 * Holds the PulseService built by connectDevice and forwards the activity's request and disconnect
 * calls to that same object.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.Pulse;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.service.health.pulse.PulseService;
import com.quaritra.allbase.view.base.BasePresenter;

public class PulsePresenter extends BasePresenter<IPulseActivity> implements IPulsePresenter {

    /**
     * Null until connectDevice runs. sendRequest relies on the caller having connected first,
     * while stopSpp checks for null.
     */
    private PulseService pulseService;

    @Override
    public void connectDevice(BesServiceConfig mServiceConfig, BesServiceListener mListener, Context mContext) {
        pulseService = new PulseService(mServiceConfig, mListener, mContext);
    }

    @Override
    public void sendRequest() {
        pulseService.sendRequest();
    }

    @Override
    public void stopSpp() {
        // Skips the disconnect when no address was given and so no service exists.
        if (pulseService != null)
            pulseService.disconnected();
    }

}
