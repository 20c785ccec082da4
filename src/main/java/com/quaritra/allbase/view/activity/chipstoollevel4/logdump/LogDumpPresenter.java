/*
 * Log dump: connects the LogDumpService, starts and stops reading the device's log flash and opens
 * the saved logs.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.logdump;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.log_dump.LogDumpConstants;
import com.quaritra.allbase.bluetooth.service.log_dump.LogDumpService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.tools.FileActivity.FilelistActivity;
import com.quaritra.allbase.view.base.BasePresenter;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

class LogDumpPresenter extends BasePresenter<ILogDumpActivity> implements ILogDumpPresenter {
    private LogDumpService logDumpService;

    @Override
    public void pickDecice(LogDumpActivity activity, int scanType) {
        Intent intent = new Intent();
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, activity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig config, BesServiceListener listener, Context context) {
        if (logDumpService != null)
            logDumpService.disconnected();
        logDumpService = new LogDumpService(config, listener, context);
    }

    @Override
    public void logDumpStart() {
        if (logDumpService != null)
            logDumpService.logDumpFlashRead();
    }

    @Override
    public void logDumpStop() {
        if (logDumpService != null)
            logDumpService.logDumpStop();
    }

    @Override
    public int getTotalSize() {
        return logDumpService == null ? 0 : logDumpService.logDumpTotalSize();
    }

    @Override
    public void stopSpp() {
        if (logDumpService != null)
            logDumpService.disconnected();
    }

    @Override
    public void openFiles(LogDumpActivity activity) {
        Intent intent = new Intent();
        intent.putExtra("CHOOSE_FILE_FOLDER_INTENT_KEY", activity.getExternalFilesDir(LogDumpConstants.LOGDUMP_SAVE_FOLDER).getAbsolutePath());
        ActivityUtils.gotoActForResult(intent, 1281, activity, FilelistActivity.class);
    }
}
