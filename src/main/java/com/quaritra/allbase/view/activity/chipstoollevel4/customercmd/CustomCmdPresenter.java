/*
 * Presenter for the custom-command screen that starts the device-scan and file-picker screens for
 * a result and owns the CustomCmdService that talks to the device. connectDevice creates that
 * service. The send and stop calls forward to it and do nothing until it exists, so connectDevice
 * must run before any command can reach a device.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customercmd;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.customcmd.CustomCmdService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.tools.FileActivity.CustomCmdFilelistActivity;
import com.quaritra.allbase.view.activity.tools.FileActivity.FilelistActivity;
import com.quaritra.allbase.view.base.BasePresenter;

class CustomCmdPresenter extends BasePresenter<ICustomCmdActivity> implements ICustomCmdPresenter {

    static String TAG = "CustomCmdPresenter";
    /**
     * Named like its type. Java resolves the bare name to this field, so the method calls below go
     * to the instance and not to static members.
     */
    private CustomCmdService CustomCmdService;


    @Override
    public void pickDecice(CustomCmdActivity activity, int scanType) {
        Intent intent = new Intent();
        // ScanActivity reads the scan type from the "BES_SCAN" extra. Its result comes back to the
        // activity under REQUEST_CODE_SCAN.
        intent.putExtra("BES_SCAN", scanType);
        ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, activity, ScanActivity.class);
    }

    @Override
    public void connectDevice(BesServiceConfig besServiceConfig, BesServiceListener besServiceListener, Context context) {
        // Each call builds a new service that replaces any earlier one held here.
        CustomCmdService = new CustomCmdService(besServiceConfig, besServiceListener, context);
    }

    @Override
    public void sendCustomCmd(String cmd, int type) {
        // A command sent before connectDevice is dropped without notice.
        if (CustomCmdService != null) {
            CustomCmdService.sendCustomCmd(cmd, type);
        }
    }

    @Override
    public void sendCustomCommand(byte[] data) {
        if (CustomCmdService != null) {
            CustomCmdService.sendCustomCommand(data);
        }
    }

    @Override
    public void stopSpp() {
        if (CustomCmdService != null) {
            // Ends the connection through the service. It does nothing if no service was ever
            // created.
            CustomCmdService.disconnected();
        }
    }

    @Override
    public void importfile(CustomCmdActivity activity, int lastUpdateDfuFileRequestId) {
        Intent intent = new Intent();
        // Uses the same request code, 1281, as selectfile, so the result handler gets the same
        // code from both pickers.
        ActivityUtils.gotoActForResult(intent, 1281, activity, FilelistActivity.class);
    }

    @Override
    public void selectfile(CustomCmdActivity activity, int lastUpdateDfuFileRequestId) {
        Intent intent = new Intent();
        ActivityUtils.gotoActForResult(intent, 1281, activity, CustomCmdFilelistActivity.class);
    }
}
