/*
 * Launches the scan screen and owns the UsbConnectService that carries UsbConnectActivity's
 * command channel. pickDecice starts the scan, connectDevice creates the service, adbMessage
 * forwards bytes through it, and stopSpp disconnects it. Sends and stops are ignored until
 * connectDevice has run.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.UsbConnect;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.UsbConnect.UsbConnectService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;

class UsbConnectPresenter extends BasePresenter<IUsbConnectActivity> implements IUsbConnectPresenter {

    /**
     * Null until connectDevice runs. Each call to connectDevice replaces it with a new service.
     */
    private UsbConnectService UsbConnectService;

    @Override
    public void pickDecice(UsbConnectActivity instance, int scanType) {
        Intent intent = new Intent();
        intent.putExtra("BES_SCAN", scanType);
        // The scan type travels as the "BES_SCAN" extra, and the result returns to the activity's
        // onActivityResult under REQUEST_CODE_SCAN.
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, instance, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig mServiceConfig, BesServiceListener UsbConnectActivity, Context instance) {
        // The listener passed here receives the service's connection and message callbacks.
        UsbConnectService = new UsbConnectService(mServiceConfig, UsbConnectActivity, instance);
    }

    @Override
    public void adbMessage(byte[] ADBCMD,boolean IsTota) {
        Log.i("TAG", "adbMessage: ------------111111");
        // Without a service from connectDevice the bytes are dropped.
        if (UsbConnectService != null) {
            Log.i("TAG", "adbMessage: ------------22222");
            UsbConnectService.adbMessageForward(ADBCMD, IsTota);
        }
    }

    @Override
    public void stopSpp() {
        if (UsbConnectService != null) {
            UsbConnectService.disconnected();
        }
    }
}
