/*
 * Presenter for the sports screen that owns a SportsService: connectDevice creates it from the
 * given config, listener and context, sendSportType forwards a sport code to it, and stopSpp
 * disconnects it when it exists. connectDevice must run first, since sendSportType uses the
 * service without a null check.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.sports;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.service.health.sports.SportsService;
import com.quaritra.allbase.view.base.BasePresenter;

public class SportsPresenter extends BasePresenter<ISportsActivity> implements ISportsPresent {
    private SportsService sportsService;
    @Override
    public void connectDevice(BesServiceConfig sdkConfig, BesServiceListener mListener, Context context) {
        Log.i("TAG", "connectDevice: " + sdkConfig);
        sportsService = new SportsService(sdkConfig, mListener, context);
    }

    @Override
    public void sendSportType(int type) {
        sportsService.OPSportsInfo(type);
    }

    @Override
    public void stopSpp() {
        if (sportsService != null)
            sportsService.disconnected();
    }
}
