/*
 * Opens the scan screen, holds the RssiExtendService created on each connect, and drives periodic
 * reads with a java.util.Timer. startReadRssi cancels any running timer and has initTimer build a
 * new Timer and task. It then schedules the task to run at once and every N seconds, each run
 * calling RssiReadStart on the service. stopReadRssi cancels the timer and stopSpp disconnects the
 * service; both do nothing when there is nothing to stop.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.rssiextend;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.rssiextend.RssiExtendService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;

import java.util.Timer;
import java.util.TimerTask;

class RssiExtendPresenter extends BasePresenter<IRssiExtendActivity> implements IRssiExtendPresenter {
    /**
     * The field shares its class's name; in expressions in this class the identifier resolves to
     * the field.
     */
    private RssiExtendService RssiExtendService ;
    private Timer timer;
    private TimerTask task;
    private int intervel_num = 1;

    @Override
    public void pickDecice(RssiExtendActivity rssiextendActivity, int scanType) {
        Intent intent = new Intent();
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, rssiextendActivity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig mServiceConfig, BesServiceListener besServiceListener, Context context) {
        // Each connect creates a new service and replaces the earlier reference.
        RssiExtendService  = new RssiExtendService(mServiceConfig,besServiceListener,context);
    }

    @Override
    public void startReadRssi(String inter, Context context) {

       if (RssiExtendService != null) {
           // A cancelled Timer cannot be scheduled again, and neither can a TimerTask that was
           // already scheduled, so a fresh pair is built every time.
           if (timer != null) {
               timer.cancel();
               timer = null;
           }
           if (timer == null) {
               initTimer(context);
           }
           intervel_num = Integer.parseInt(inter);
           // The interval is in seconds and turned into milliseconds, e.g. "3" gives a 3000 ms
           // period with the first read at delay 0.
           timer.schedule(task, 0, intervel_num * 1000);
       }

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

        if(RssiExtendService != null) {
            RssiExtendService.disconnected();
        }
    }

    @Override
    public void initTimer(final Context context) {
        // The task runs on the Timer's own background thread, so RssiReadStart is called off the
        // UI thread.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                RssiExtendService.RssiReadStart(context);
            }
        };
    }


}
