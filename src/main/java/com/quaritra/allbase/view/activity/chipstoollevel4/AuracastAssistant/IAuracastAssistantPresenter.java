/*
 * Contract between the assistant activity and its presenter, covering device picking, service
 * connection, broadcast scanning and commands to the connected device.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.AuracastAssistant;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface IAuracastAssistantPresenter {
    void pickDecice(AuracastAssistantActivity view,int scanType );

    void connectDevice(BesServiceConfig besServiceConfig, BesServiceListener besServiceListener, Context context);

    void startScanBisAdv(Context context,BisScanListener bisScanListener);

    void stopScanBisAdv();

    void  sendJoinData(byte[] authorizationData, byte[] audioSetupData);

    void refreshJoinState();


    void sendQRData(byte[] qrAddress);

    void sendStopData(byte[] advChannel);

    void disconnect();

    public interface BisScanListener {
        /**
         * broadcastId holds four bytes, three from the id service data and then the broadcast
         * data's first byte; anonymousAdv is that last byte as a bit string.
         */
        void onBisScanResult(BluetoothDevice bluetoothDevice,String  broadcastName,String anonymousAdv, byte[] broadcastId);

    }

}
