/*
 * Presenter that links the assistant screen to an AuracastAssistantService and to a Bluetooth LE
 * scan for broadcast adverts. connectDevice creates the service, and the command methods pass
 * their data to it but do nothing until it exists. startScanBisAdv starts an unfiltered scan and
 * stores the listener. The shared callback keeps only adverts that carry both assistant
 * service-data UUIDs, then hands the listener a name, a bit string and a four-byte ID.
 * stopScanBisAdv stops the scan that callback belongs to.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.AuracastAssistant;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;

import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.auracastassistant.AuracastAssistantConstants;
import com.quaritra.allbase.bluetooth.service.auracastassistant.AuracastAssistantService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;

import java.util.Map;

class AuracastAssistantPresenter extends BasePresenter<IAuracastAssistantActivity> implements IAuracastAssistantPresenter {
    /**
     * getClass() gives the runtime class, so a subclass would log under its own simple name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Null until connectDevice runs, and each command method checks it, so commands sent before
     * connecting are silently dropped.
     */
    AuracastAssistantService auracastAssistantService;

    @Override
    public void pickDecice(AuracastAssistantActivity view,int scanType) {
        Intent intent = new Intent();
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, view, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig besServiceConfig, BesServiceListener besServiceListener, Context context) {
        // Each call builds a new service from the config and listener, and the field then refers
        // to the newest one.
        auracastAssistantService = new AuracastAssistantService(besServiceConfig,besServiceListener,context);
    }

    /**
     * Set by startScanBisAdv and read by stopScanBisAdv, so each new scan replaces the adapter,
     * scanner and listener from the previous one.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mLeScanner;
    private BisScanListener mBisScanListener;
    @SuppressLint("MissingPermission")
    @Override
    public void startScanBisAdv(Context context, BisScanListener mBisScanListener) {
        Log.i(TAG, "startScanBisAdv: ----------------");
        // Stored before the scan starts because the callback reads it for every matching result.
        this.mBisScanListener = mBisScanListener;
        mBluetoothAdapter = BtHeleper.getBluetoothAdapter(context);
        mLeScanner = mBluetoothAdapter.getBluetoothLeScanner();

        ScanSettings scanSettings =null;
        // From API 26, setLegacy(false) reports extended adverts as well as legacy ones and
        // PHY_LE_ALL_SUPPORTED scans every PHY the controller supports, while ALL_MATCHES with
        // aggressive matching reports each advert seen.
        if (Build.VERSION.SDK_INT >=26) {
            scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setLegacy(false)
                    .setPhy(ScanSettings.PHY_LE_ALL_SUPPORTED)
                    .setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE).build();
        } else {
            // Older versions only set low latency, so only legacy adverts are reported.
            scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        }
        // A null filter list delivers every nearby advertiser, and the filtering is done later in
        // onScanResult.
        mLeScanner.startScan(null,scanSettings,mLeScanCallBack);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void stopScanBisAdv() {
        if(mLeScanner !=null){
            // stopScan must receive the same callback instance given to startScan, which is why
            // the callback is a field; the null check covers a stop before any start.
            mLeScanner.stopScan(mLeScanCallBack);
        }
    }

    @Override
    public void sendJoinData(byte[] authorizationData, byte[] audioSetupData) {
        if(auracastAssistantService!=null){
            auracastAssistantService.sendJoinData( authorizationData,audioSetupData);
        }
    }

    @Override
    public void refreshJoinState() {
        if(auracastAssistantService!=null){
            auracastAssistantService.refreshJoinState();
        }
    }

    @Override
    public void sendQRData(byte[] qrAddress) {
        if(auracastAssistantService!=null){

            // Wraps the address in a CmdInfo with command code 0x8103 and sends the serialized
            // bytes raw, unlike the other commands, which have their own service methods.
            CmdInfo cmdInfo = new CmdInfo((short) 0x8103, qrAddress);
            auracastAssistantService.auracastAssistantSendData(cmdInfo.toBytes());
        }
    }

    @Override
    public void sendStopData(byte[] advChannel) {
        if(auracastAssistantService!=null){
            auracastAssistantService.sendStopData(advChannel);
        }
    }

    @Override
    public void disconnect() {
        if(auracastAssistantService!=null){
            auracastAssistantService.disconnected();
        }
    }

    private ScanCallback mLeScanCallBack = new ScanCallback() {
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.i(TAG, "onScanFailed: -------"+errorCode);
            // Nothing retries the scan, so the user has to start it again.
            ActivityUtils.showToast("scan failed");
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onScanResult(int callbackType, ScanResult result) {

            BluetoothDevice device = result.getDevice();
            Map<ParcelUuid, byte[]> serviceData = result.getScanRecord().getServiceData();
            // Adverts with no service data are dropped here.
            if (serviceData != null && serviceData.size() > 0) {

                Log.i(TAG, "onScanResult00: ----------" + device.getName());
                Log.i(TAG, "onScanResult11: ----------" + result.getScanRecord().getServiceData());
                byte[] idData = serviceData.get(AuracastAssistantConstants.parcelUuid_id);
                byte[] broadcastIdData = serviceData.get(AuracastAssistantConstants.parcelUuid_service);
                // An advert is kept only if both assistant UUIDs are present in its service data.
                if (idData != null&&broadcastIdData!=null) {

                    // The first byte of the broadcast service data is turned into a bit string and
                    // passed to the listener as anonymousAdv.
                    String anonymousAdv = ArrayUtil.byteToBit(broadcastIdData[0]);

                    // getAdvertisingDataMap exists only from API 33, so on older versions matching
                    // adverts never reach the listener.
                    if (Build.VERSION.SDK_INT >= 33) {

                        // advertising data type 0x30: broadcast name
                        String broadcastName = ArrayUtil.toASCII(result.getScanRecord().getAdvertisingDataMap().get(48));
                        // The broadcast ID is the first three bytes of the id data followed by the
                        // first byte of the broadcast service data, so idData must hold at least
                        // three bytes.
                        mBisScanListener.onBisScanResult(device, broadcastName,anonymousAdv, new byte[]{idData[0], idData[1], idData[2],broadcastIdData[0]});

                    }
                }
            }
        }
    };

}
