/*
 * Presenter that forwards AvsLwa screen actions to an AvsLwaService created by connectDevice.
 * pickDecice and pickWifi open ScanActivity and WifiListActivity for a result. The remaining
 * methods pass data to the service. sendWifiData and sendLanguageData call it directly, so
 * connectDevice must run before them.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.AvsLwa;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.avslwa.AvsLwaService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.chipstoollevel4.blewifi.wifilist.WifiListActivity;
import com.quaritra.allbase.view.base.BasePresenter;

import java.util.Map;

public class AvsLwaPresenter extends BasePresenter<IAvsLwaActivity> implements IAvsLwaPresenter {

    private AvsLwaService avsLwaService;
    @Override
    public void pickDecice(AvsLwaActivity view, int scanType) {
        Intent intent = new Intent();
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, view, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig besServiceConfig, BesServiceListener besServiceListener, Context context) {
        // Each call replaces the field with a new service built from the given config and
        // listener.
        avsLwaService = new AvsLwaService(besServiceConfig,besServiceListener,context);

    }

    @Override
    public void pickWifi(AvsLwaActivity view) {
        Intent intent = new Intent();
        // Request code 50 tags the Wi-Fi list result, and the activity's result handling has to
        // match this same value.
        ActivityUtils.gotoActForResult(intent, 50, view, WifiListActivity.class);
    }

    @Override
    public void sendWifiData(String name, String password) {
        // Requires connectDevice to have run, because the service is used without a null check.
        avsLwaService.sendWifiData(name,password);
    }

    @Override
    public Map<String, String> getProductSid() {
        if(avsLwaService==null){
            // Returns null before connecting, so callers must check for null before reading the
            // map.
            return null;
        }
        return avsLwaService.getProductSid();
    }

    @Override
    public void sendAuthorizeResult(String result, String errorCode, String errorDescription) {
        if(avsLwaService!=null){
            avsLwaService.sendAuthorizeResult(result,errorCode,errorDescription);
        }
    }

    @Override
    public void sendLanguageData(String language) {
        // Also requires an existing service, since there is no null check here.
        avsLwaService.sendLanguageData(language);
    }

    @Override
    public void sendSettingData(int type, int value) {
        if (avsLwaService != null) {
            avsLwaService.sendCurSettingData(type, value);
        }
    }

    @Override
    public void getWholeSetting() {
        if (avsLwaService != null) {
            avsLwaService.sendGetWholeSettingData();
        }
    }
}
