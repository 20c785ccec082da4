/*
 * Contract the scan screen uses to ask its presenter to start or stop a scan for one protocol.
 */
package com.quaritra.allbase.bluetooth.scan;

import android.content.Context;

import com.talvazo.sdk.utils.DeviceProtocol;

public interface IScanPresenter {
    void starScanWithScanType(Context context, DeviceProtocol deviceProtocol);

    void stopScanWithScanType(Context context, DeviceProtocol deviceProtocol);
}
