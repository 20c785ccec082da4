/*
 * A link to devices of one protocol; a ConnectionListener hears its status codes (666 connected,
 * 444 failed or lost) and the data it receives.
 */
package com.talvazo.sdk.connect;

import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

import java.util.List;

public interface DeviceConnector {
  void connect(HmDevice device);

  void disconnect(HmDevice device);

  void connect(HmDevice device, ConnectionListener listener);

  void registerConnectionListener(ConnectionListener listener);

  void unregisterConnectionListener(ConnectionListener listener);

  List<DeviceProtocol> getSupportedProtocols();

  boolean isProtocolSupported(DeviceProtocol protocol);

  interface ConnectionListener {
    void onStatusChanged(HmDevice device, int status, DeviceProtocol protocol);

    void onDataReceived(BaseMessage message);
  }
}
