/*
 * Turns EQ screen actions into navigation and device calls. Picking opens ScanActivity for a
 * result under REQUEST_CODE_SCAN. Connecting builds an EQService and keeps it in a field, and
 * eqSet forwards the settings and band list to that service. Import opens a file list activity for
 * a result. connectDevice has to run before eqSet, because eqService is assigned only there.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.EQ;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.EQ.EQService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.tools.FileActivity.CustomCmdFilelistActivity;
import com.quaritra.allbase.view.base.BasePresenter;

import java.util.ArrayList;

class EQPresenter extends BasePresenter<IEQActivity> implements IEQPresenter {
    private EQService eqService;

    @Override
    public void pickDecice(EQActivity activity, int scanType) {
        Intent intent = new Intent();
        // The scan type travels in the BES_SCAN extra, and the picked device comes back to the
        // activity under REQUEST_CODE_SCAN.
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, activity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig mServiceConfig, BesServiceListener besServiceListener, Context context) {
        // Each call builds a new service and replaces the previous one, unlike
        // SmartVoicePresenter, which keeps its first.
        eqService = new EQService(mServiceConfig, besServiceListener, context);
    }

    @Override
    public void eqSet(int type, String name, float gain, float globalgain, ArrayList<EQListBeans> eqList) {
        eqService.eqSet(type, name, gain, globalgain,eqList);
    }
    @Override
    public void importfile(EQActivity activity){
        Intent intent = new Intent();
        // The number 1281 serves both as this extra's key and as the request code, so the
        // activity's result handler has to match 1281.
        intent.putExtra("1281","EQData");
        ActivityUtils.gotoActForResult(intent, 1281, activity, CustomCmdFilelistActivity.class);
    }
}
