/*
 * Keeps the BloodService created by connectDevice and forwards the activity's read and disconnect
 * requests to that single object.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.bloodoxygen;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.service.health.blood.BloodService;
import com.quaritra.allbase.view.base.BasePresenter;

public class BloodPresenter extends BasePresenter<IBloodActivity> implements IBloodPresenter {
    /**
     * Null until connectDevice runs. sendBOS relies on the activity's address check, and stopSpp
     * tests for null.
     */
    private BloodService bloodService;


    @Override
    public void connectDevice(BesServiceConfig mServiceConfig, BesServiceListener mListener, Context mContext) {
        bloodService = new BloodService(mServiceConfig, mListener, mContext);
    }

    @Override
    public void sendBOS() {
        // The service call is sendRequest, even though the presenter method is named sendBOS.
        bloodService.sendRequest();
    }

    @Override
    public void stopSpp() {
        // Skips the disconnect when the activity had no address and so never built the service.
        if (bloodService != null)
            bloodService.disconnected();
    }
}
