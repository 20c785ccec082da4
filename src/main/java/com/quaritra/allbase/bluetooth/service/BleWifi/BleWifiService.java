/*
 * Runs the BLE Wi-Fi feature on top of BesBaseService. The constructor connects at once, outgoing
 * commands come from a BleWifiCMD, and each received payload is parsed by it and turned into a
 * callback or an action. OTA setup is a two-step exchange: startOtaConfig records the file and
 * asks the device for its OTA path, and when that reply arrives onDataReceived uploads the file to
 * it through HttpUtils.
 */
package com.quaritra.allbase.bluetooth.service.BleWifi;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.HttpUtils;

import java.io.File;
import java.io.IOException;

public class BleWifiService extends BesBaseService {
    /**
     * Local file set by startOtaConfig and uploaded once the device's OTA path arrives.
     */
    private String otaFilePath = "";//ota升级路径--ota
    private String otaHttpPath = "";//deviceHttp的路径（ota 路径）

    private BleWifiCMD bleWifiCMD;

    public BleWifiService(BesServiceConfig mConfig, BesServiceListener mConnectListener,
                          Context context)
    {
        super(mConfig, mConnectListener, context);
        this.bleWifiCMD = new BleWifiCMD();
        // The connection starts during construction, so the service begins connecting as soon as
        // it is created.
        startConnect(mConfig);
    }


    @Override
    public void onStatusChanged(HmDevice mHmDevice, int status, DeviceProtocol deviceProtocol) {
        super.onStatusChanged(mHmDevice, status, deviceProtocol);
        // Status 666 is passed on as a state change with empty text; other statuses are reported
        // as errors only while the device is not connected.
        if (status == 666) {
            callBackStateChangedMessage(666, "");
        } else if (this.getDeviceConnectState(this.mConfig) != BesSdkConstants.BesConnectState.BES_CONNECT) {
            callBackErrorMessage(status);
        }

    }

    @Override
    public void onDataReceived(BaseMessage msg) {
        super.onDataReceived(msg);
        // With a tota connection configured, payloads are dropped until the inherited totauccess
        // flag is set.
        if (this.mConfig.getTotaConnect()&&!this.totauccess){
            return;
        }
        // The payload is cast to a byte array, so the message content must be byte[].
        int result = bleWifiCMD.receiveData(mContext, (byte[]) msg.getMsgContent());
        if (result== BleWifiConstants.BES_BLE_RECEIVE_OTA_PATH) {
            //拿到设备的OTA路径
            otaHttpPath = bleWifiCMD.getCurOtaPath();
            try {
                // Uploads the file from startOtaConfig to the returned path; a failure is only
                // logged.
                HttpUtils.sendPutRequest(otaHttpPath, otaFilePath);
            } catch (IOException e) {
                addLog(TAG, "OTA upload fail:" + e.getMessage());
            }
        }
        else if (result== BleWifiConstants.BES_BLE_RECEIVE_FILE_PATH) {

        }else if(result==BleWifiConstants.BES_BLE_WIFI_OPEN_WIFI_RSP){
            callBackStateChangedMessage(result, "");
        }else if(result==BleWifiConstants.BES_BLE_RECEIVE_WIFI_OPEN_WIFI_FAIL){
            callBackStateChangedMessage(result, "");
        }else if(result==BleWifiConstants.BES_BLE_RECEIVE_WIFI_CONFIG){
            callBackStateChangedMessage(result, bleWifiCMD.getCurWifiInfo());
        }
    }


    public void changeDevice(BesServiceConfig service) {
        this.startConnect(service);
    }


    public void sendWifiData(String name,String pwd) {
        // The return value of sendData decides which toast is shown.
        boolean sendok = sendData(bleWifiCMD.getWifiData(name, pwd));
        if (sendok) {
            ActivityUtils.showToast(R.string.wifiSendDataOK);
        } else {
            ActivityUtils.showToast(R.string.wifiSendDataFail);
        }
    }

    public void startOtaConfig(String otaFilePath) {
        this.otaFilePath = otaFilePath;
        File dfuFile = new File(this.otaFilePath);
        // A missing file stops here before any command is sent, so no path request reaches the
        // device.
        if (!dfuFile.exists()) {
            addLog(TAG, "startOta Fail:file not exists");
            return;
        }
        addLog(TAG, "startOta OK");
        sendData(bleWifiCMD.getWorkPathCMD(BleWifiConstants.BES_BLE_WIFI_OTA_PATH));
    }

    public void openWifi(){
        sendData(bleWifiCMD.getOpenWifiCMD());
    }


    private void addLog(String tag, String log) {
        Log.i(tag, log);
    }


}
