/*
 * Package-private operations the custom-command screen asks of its presenter: it launches the scan
 * and file-picker screens, creates the device service, sends text or raw bytes, and disconnects.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customercmd;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

 interface ICustomCmdPresenter {

    void pickDecice(CustomCmdActivity activity, int scanType);

    void connectDevice(BesServiceConfig besServiceConfig, BesServiceListener besServiceListener, Context context);

    /**
     * The implementation names this argument type and passes it unchanged to the service.
     */
    void sendCustomCmd(String cmd, int length);

    void sendCustomCommand(byte[] cmd);

    void stopSpp();

    void importfile(CustomCmdActivity activity, int lastUpdateDfuFileRequestId);

    void selectfile(CustomCmdActivity activity, int lastUpdateDfuFileRequestId);
}
