/*
 * Drives the RSSI screen by opening the scan screen to pick a device, keeping the RssiService
 * created on connect, and polling that service on a Timer. startReadRssi does nothing until
 * connectDevice has run. Each start builds a fresh timer and task through initTimer. RssiReadStart
 * then runs at once and every given number of seconds until stopReadRssi cancels the timer.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.rssi;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.rssi.RssiService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;

import java.util.Timer;
import java.util.TimerTask;

class RssiPresenter extends BasePresenter<IRssiActivity> implements IRssiPresenter {

    static String TAG = "RSSIPRESENTER";
    private int intervel_num = 1;
    private RssiService RssiService;
    private Timer timer;
    private TimerTask task;

    @Override
    public void pickDecice(RssiActivity activity, int scanType) {
        Intent intent = new Intent();
        intent.putExtra("BES_SCAN", scanType);
        // The scan type travels under the extra key BES_SCAN, and the result comes back with
        // REQUEST_CODE_SCAN.
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, activity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context) {
        RssiService = new RssiService(config, listener, context);
    }

    @Override
    public void startReadRssi(String s, Context context) {
        if (RssiService != null) {
            // A cancelled Timer or an already scheduled TimerTask can't be scheduled again, so
            // each start cancels the old timer and builds new ones.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timer == null) {
                initTimer(context);
            }
            // The string is in seconds, so "2" gives a 2000 ms period. "0" or less makes schedule
            // throw IllegalArgumentException, and non-digits make parseInt throw
            // NumberFormatException.
            intervel_num = Integer.parseInt(s);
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
        // Only disconnects the service; a running timer keeps calling it until stopReadRssi.
        if (RssiService != null) {
            RssiService.disconnected();
        }
    }

    @Override
    public void initTimer(Context context) {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread and reads the RssiService field afresh at
                // each tick.
                RssiService.RssiReadStart(context);
            }
        };
    }
}
