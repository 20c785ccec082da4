/*
 * Sits between the capacitive-sensor screen and a CapSensorService. connectDevice creates the
 * service. Every data method checks that the service exists first, so before connectDevice they do
 * nothing or return an empty string. pickDecice and selectfile only launch another activity for a
 * result. The outcome of that activity comes back to CapSensorActivity, not to this presenter.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.capsensor;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.capsensor.CapSensorService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.tools.FileActivity.FilelistActivity;
import com.quaritra.allbase.view.base.BasePresenter;

public class CapSensorPresenter extends BasePresenter<ICapSensorActivity> implements ICapSensorPresenter {
    /**
     * Stays null until connectDevice runs. Each later connectDevice call replaces it.
     */
    private CapSensorService capSensorService;

    public CapSensorPresenter() {
    }

    @Override
    public void pickDecice(CapSensorActivity capSensorActivity, int scanType) {
        Intent intent = new Intent();
        // The scan type goes to ScanActivity under "BES_SCAN". The chosen device comes back to the
        // activity with request code REQUEST_CODE_SCAN.
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, capSensorActivity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig besServiceConfig, BesServiceListener besServiceCallback, Context context) {
        // Each call builds a fresh service. The previous instance is dropped here without any stop
        // call.
        capSensorService = new CapSensorService(besServiceConfig, besServiceCallback, context);
    }

    @Override
    public void getSensorData() {
        if (capSensorService != null) capSensorService.getSensorData();
    }

    @Override
    public String getChannelData() {
        if (capSensorService != null) return capSensorService.getChannelData();
        else return "";
    }

    @Override
    public String getExtraParamData() {
        String ret = "";
        // This calls a static method of CapSensorService, but only once a service instance exists;
        // otherwise it returns "".
        if (capSensorService != null) ret = CapSensorService.getExtraParamData();
        return ret;
    }

    @Override
    public void stopSensorData() {
        if (capSensorService != null) capSensorService.stopSensorData();
    }

    @Override
    public void test() {
        if (capSensorService != null) capSensorService.test();
    }

    @Override
    public void selectfile(CapSensorActivity capSensorActivity, int requestCode) {
        Intent intent = new Intent();
        // The file browser opens at the "capsensor" folder inside the app's external files
        // directory. The caller's requestCode identifies the result.
        intent.putExtra("CHOOSE_FILE_FOLDER_INTENT_KEY", capSensorActivity.getExternalFilesDir("").getAbsolutePath() + "/capsensor");
        ActivityUtils.gotoActForResult(intent, requestCode, capSensorActivity, FilelistActivity.class);
    }

    @Override
    public void sendData(byte[] data) {
        if (capSensorService != null) capSensorService.sendData(data);
    }
}
