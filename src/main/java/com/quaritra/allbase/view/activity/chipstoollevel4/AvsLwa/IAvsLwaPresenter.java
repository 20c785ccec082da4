/*
 * Contract for the presenter of the AvsLwa screen, covering picking a device and Wi-Fi network,
 * connecting, and sending credentials, authorization results, language and settings to the device.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.AvsLwa;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

import java.util.Map;

public interface IAvsLwaPresenter {
    void pickDecice(AvsLwaActivity view, int scanType);

    void connectDevice(BesServiceConfig besServiceConfig, BesServiceListener besServiceListener, Context context);

    void pickWifi(AvsLwaActivity view);

    /**
     * The implementation passes these on as the network name and then the password.
     */
    void sendWifiData(String string, String string2);

    Map<String, String> getProductSid();

    void sendAuthorizeResult(String result, String errorCode, String errorDescription);

    void sendLanguageData(String languageCode);


    void sendSettingData(int type, int value);

    void getWholeSetting();
}
