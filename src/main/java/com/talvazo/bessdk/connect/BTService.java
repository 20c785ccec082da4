/*
 * Connection state and disconnect for a device, through the connector of its protocol.
 */
package com.talvazo.bessdk.connect;

import android.content.Context;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

/**
 * Routes connection checks and disconnects for a device to SppConnector or BleConnector, picked by
 * protocol, so callers need not know which connector holds the link.
 */
public class BTService {

  /**
   * The protocol comes from the config, else from the device's preferred protocol; with neither,
   * the answer is BES_NO_CONNECT. GATT over BR/EDR is checked on the BLE connector, like BLE.
   */
  public static BesSdkConstants.BesConnectState getDeviceConnectState(Context context, BesServiceConfig config) {
    HmDevice device = config.getDevice();
    DeviceProtocol protocol = config.getDeviceProtocol() != null ? config.getDeviceProtocol()
        : device == null ? null : device.getPreferredProtocol();
    boolean connected = protocol == DeviceProtocol.PROTOCOL_SPP
        ? SppConnector.getsConnector(context, null).isConnected(device)
        : (protocol == DeviceProtocol.PROTOCOL_BLE || protocol == DeviceProtocol.PROTOCOL_GATT_BR_EDR)
        && BleConnector.getsConnector(context, null, null).isConnected(device);
    return connected ? BesSdkConstants.BesConnectState.BES_CONNECT : BesSdkConstants.BesConnectState.BES_NO_CONNECT;
  }

  public static void disconnect(HmDevice device) {
    // Picks by the device's preferred protocol only; anything but SPP goes to the BLE connector.
    // Null arguments to getsConnector keep the context and config already set.
    if (device.getPreferredProtocol() == DeviceProtocol.PROTOCOL_SPP) {
      SppConnector.getsConnector(null, null).disconnect(device);
    } else {
      BleConnector.getsConnector(null, null, null).disconnect(device);
    }
  }
}
