/*
 * Finds devices over the protocols asked for and reports them to a ScanListener.
 */
package com.talvazo.sdk.scan;

import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

import java.util.Collection;

public interface ScanManager {
  void startScan(Collection<DeviceProtocol> protocols, ScanListener listener, Object extra);

  void stopScan(Collection<DeviceProtocol> protocols);

  interface ScanListener {
    void onScanResult(HmDevice device);

    void onDeviceOffline(HmDevice device);

    void onScanFailed(String errorMsg);
  }
}
