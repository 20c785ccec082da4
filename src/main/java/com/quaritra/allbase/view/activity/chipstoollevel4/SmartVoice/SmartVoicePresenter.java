/*
 * Turns voice screen actions into navigation and device calls. Picking opens ScanActivity for a
 * result under REQUEST_CODE_SCAN, connecting builds a SmartVoiceService, and the record calls
 * forward to that service. Until connectDevice has run, startRecord and stopRecord do nothing.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.smartvoice.SmartVoiceService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;

public class SmartVoicePresenter extends BasePresenter<ISmartVoiceActivity> implements ISmartVoicePresenter {
    private SmartVoiceService smartVoiceService;

    @Override
    public void pickDecice(SmartVoiceActivity activity, int scanType) {
        Intent intent = new Intent();
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, activity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig mServiceConfig, BesServiceListener besServiceListener, Context context) {
        // Only the first call builds a service. Later calls, even with another config or a newly
        // picked device, keep the first service.
        if (smartVoiceService == null) {
            smartVoiceService = new SmartVoiceService(mServiceConfig, besServiceListener, context);
        }
    }


    @Override
    public void startRecord() {
        if (smartVoiceService != null) {
            smartVoiceService.startRecord();
        }
    }

    @Override
    public void stopRecord() {
        if (smartVoiceService != null) {
            smartVoiceService.stopRecord();
        }
    }
}
