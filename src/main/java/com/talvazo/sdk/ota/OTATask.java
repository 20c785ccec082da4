/*
 * One firmware update: the image to send (setOtaConfig), then startDataTransfer sends it and
 * reports progress and phases to the StatusListener; stopDataTransfer halts it.
 */
package com.talvazo.sdk.ota;

import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.OTAStatus;

public interface OTATask {
  void setOtaConfig(RemoteOTAConfig config);

  boolean startDataTransfer(OTADfuInfo info, StatusListener listener);

  boolean stopDataTransfer();

  interface StatusListener {
    void onOTAStatusChanged(OTAStatus status, HmDevice device);

    void onOTAProgressChanged(int progress, HmDevice device);
  }
}
