/*
 * A thin presenter that opens the scan screen for a result and owns the CheckCrcService created on
 * connect. CRC and factory-reset requests are forwarded to that service only once it exists, and
 * are silently dropped before then.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.checkcrc;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.checkcrc.CheckCrcService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;

class CheckCrcPresenter extends BasePresenter<ICheckCrcActivity> implements ICheckCrcPresenter {
    /**
     * Created by connectDevice; each connect replaces the previous instance.
     */
    private CheckCrcService checkCrcService;

    @Override
    public void pickDecice(CheckCrcActivity activity, int scanType) {
        Intent intent=new Intent();
        // The scan type travels under the "BES_SCAN" extra, and the result returns to the
        // activity's onActivityResult under REQUEST_CODE_SCAN.
        intent.putExtra("BES_SCAN",scanType);
        ActivityUtils.gotoActForResult(intent,REQUEST_CODE_SCAN,activity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig config, BesServiceListener besServiceListener, Context context) {
        // No separate connect call follows; building the service with the listener is the only
        // step taken here.
        checkCrcService=new CheckCrcService(config,besServiceListener,context);
    }

    @Override
    public void getCrc() {
        if (checkCrcService!=null)
            checkCrcService.getCrc();
    }

    @Override
    public void factoryReset() {
        if (checkCrcService!=null)
            checkCrcService.factoryReset();
    }
}
