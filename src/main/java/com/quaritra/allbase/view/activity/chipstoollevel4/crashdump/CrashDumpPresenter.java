/*
 * Crash dump: connects the CrashDumpService, starts the download and opens the saved dumps.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.crashdump;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.tools.FileActivity.CrashFilelistActivity;
import com.quaritra.allbase.view.base.BasePresenter;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

class CrashDumpPresenter extends BasePresenter<ICrashDumpActivity> implements ICrashDumpPresenter {
    private CrashDumpService crashDumpService;

    @Override
    public void pickDecice(CrashDumpActivity activity, int scanType) {
        Intent intent = new Intent();
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, activity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context) {
        crashDumpService = new CrashDumpService(config, listener, context);
    }

    @Override
    public void crashDumpStart() {
        if (crashDumpService != null)
            crashDumpService.CrashDumpStart();
    }

    @Override
    public void stopSpp() {
        if (crashDumpService != null)
            crashDumpService.disconnected();
    }

    @Override
    public void openFiles(CrashDumpActivity activity) {
        ActivityUtils.gotoActForResult(new Intent(), 1281, activity, CrashFilelistActivity.class);
    }
}
