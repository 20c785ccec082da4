/*
 * Presenter of the new RSSI screen: the scan for a device, the NewRssiService link, and a timer
 * that reads the link quality every few seconds.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.newRssi;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.NewRssi.NewRssiService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

import java.util.Timer;
import java.util.TimerTask;

class NewRssiPresenter extends BasePresenter<INewRssiActivity> implements INewRssiPresenter {
    private NewRssiService newRssiService;
    private Timer timer;

    @Override
    public void pickDecice(NewRssiActivity activity, int scanType) {
        Intent intent = new Intent();
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, activity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context) {
        newRssiService = new NewRssiService(config, listener, context);
    }

    @Override
    public void startReadRssi(String seconds, Context context) {
        int period = Integer.parseInt(seconds);
        if (newRssiService == null || period <= 0) {
            return;
        }
        stopReadRssi();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                newRssiService.RssiReadStart(context);
            }
        }, 0, period * 1000L);
    }

    @Override
    public void stopReadRssi() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void stopSpp() {
        if (newRssiService != null) {
            newRssiService.disconnected();
        }
    }
}
