/*
 * Holds the SleepService built by connectDevice and forwards the activity's sleep-info and
 * disconnect requests to that one object.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.sleep;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.service.health.sleep.SleepService;
import com.quaritra.allbase.view.base.BasePresenter;

public class SleepPresenter extends BasePresenter<ISleepActivity> implements ISleepPresenter {
    /**
     * Null until connectDevice runs. sendSleepInfo depends on the activity's address check, and
     * stopSpp tests for null.
     */
    private SleepService sleepService;

    @Override
    public void connectDevice(BesServiceConfig mServiceConfig, BesServiceListener mListener, Context mContext) {
        sleepService = new SleepService(mServiceConfig, mListener, mContext);
    }

    @Override
    public void sendSleepInfo() {
        // Passes 0 as the only argument to the service call.
        sleepService.OPSleepInfo(0);
    }

    @Override
    public void stopSpp() {
        // Skips the disconnect when the activity never built a service because no address was
        // given.
        if (sleepService != null)
            sleepService.disconnected();
    }
}
