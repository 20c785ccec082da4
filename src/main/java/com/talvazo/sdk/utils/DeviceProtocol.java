/*
 * The links a device can be reached over.
 */
package com.talvazo.sdk.utils;

public enum DeviceProtocol {
  PROTOCOL_BLE,
  PROTOCOL_SPP,
  PROTOCOL_USB,
  PROTOCOL_GATT_BR_EDR
}
