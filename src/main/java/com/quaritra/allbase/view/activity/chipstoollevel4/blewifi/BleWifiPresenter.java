/*
 * Holds at most one BleWifiService and forwards the screen's commands to it. The service is
 * created on the first connect, and later connects only switch its device. Sending, opening Wi‑Fi
 * and disconnecting do nothing until a connect has run. It also launches the scan and Wi‑Fi list
 * screens for a result.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.blewifi;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.BleWifi.BleWifiService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.chipstoollevel4.blewifi.wifilist.WifiListActivity;
import com.quaritra.allbase.view.base.BasePresenter;

class BleWifiPresenter extends BasePresenter<IBleWifiActivity> implements IBleWifiPresenter {

    public final String TAG = getClass().getSimpleName();

    private BleWifiService BleWifiService;

    @Override
    public void pickWifi(BleWifiActivity activity) {
        // Request code 100 must match the check in BleWifiActivity.onActivityResult.
        ActivityUtils.gotoActForResult(new Intent(), 100, activity, WifiListActivity.class);
    }

    @Override
    public void pickDecice(BleWifiActivity activity, int scanType) {
        Intent intent = new Intent();
        // The scan screen reads the scan type under the "BES_SCAN" key.
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, activity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context) {
        // Later calls keep the first listener and context and pass only the new config.
        if (BleWifiService == null) {
            BleWifiService = new BleWifiService(config, listener, context);
        } else {
            BleWifiService.changeDevice(config);
        }

    }

    @Override
    public void sendWifiData(String ssid, String psw) {
        if (BleWifiService != null) {
            BleWifiService.sendWifiData(ssid, psw);
        }

    }

    @Override
    public void openWifi() {
        if (BleWifiService != null) {
            BleWifiService.openWifi();
        }

    }

    @Override
    public void disconnect() {
        if (BleWifiService != null) {
            BleWifiService.disconnected();
        }
    }
}
