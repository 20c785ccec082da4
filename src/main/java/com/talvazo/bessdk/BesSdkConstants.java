/*
 * The SDK's service, characteristic and descriptor UUIDs, and the connection states it reports.
 */
package com.talvazo.bessdk;

import java.util.UUID;

/**
 * UUIDs for each link the SDK opens, grouped by feature: the SPP service record, the BLE OTA and
 * TOTA services with their characteristic and descriptor, the Wi-Fi service, and the throughput
 * service with RX and TX characteristics. TotaToolActivity puts BES_SPP_CONNECT or the three
 * BES_TOTA_* values into the config, and SppConnector falls back to BES_SPP_CONNECT when the
 * config names no service. BesConnectState is the two-valued answer of the connection checks in
 * BTService and BleConnector.
 */
public class BesSdkConstants {
  /**
   * Service record UUID for RFCOMM sockets; SppConnector uses it when the config has no service
   * UUID.
   */
  public static final UUID BES_SPP_CONNECT = UUID.fromString("66666666-6666-6666-6666-666666666666");

  public static final UUID BES_OTA_SERVICE_OTA_UUID = UUID.fromString("66666666-6666-6666-6666-666666666667");
  public static final UUID BES_OTA_SERVICE_OTA_UUID_OLD = UUID.fromString("66666666-6666-6666-6666-666666666668");
  public static final UUID BES_OTA_CHARACTERISTIC_OTA_UUID = UUID.fromString("77777777-7777-7777-7777-777777777777");
  /**
   * Every descriptor UUID in this class has this same value, so any of them finds the same
   * descriptor.
   */
  public static final UUID BES_OTA_DESCRIPTOR_OTA_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

  /**
   * Service, characteristic and descriptor that TotaToolActivity sets for a BLE TOTA connection.
   */
  public static final UUID BES_TOTA_SERVICE_OTA_UUID = UUID.fromString("86868686-8686-8686-8686-868686868686");
  public static final UUID BES_TOTA_CHARACTERISTI_OTA_UUID = UUID.fromString("97979797-9797-9797-9797-979797979797");
  public static final UUID BES_TOTA_DESCRIPTOR_OTA_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

  public static final UUID BES_WIFI_SERVICE_UUID = UUID.fromString("01000100-0000-1000-8000-009078563412");
  public static final UUID BES_WIFI_CHARACTERISTIC_TX_UUID = UUID.fromString("03000300-0000-1000-8000-009078563412");
  /**
   * A second TX characteristic in the same Wi-Fi service.
   */
  public static final UUID BES_WIFI_CHARACTERISTIC_TX_UUID_6 = UUID.fromString("06000600-0000-1000-8000-009078563412");
  public static final UUID BES_WIFI_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

  /**
   * The throughput service has separate RX and TX characteristics and its own descriptor constant.
   */
  public static final UUID THROUGHPUT_SERVICE_UUID = UUID.fromString("00001100-0000-1000-8000-00805f9b34fb");
  public static final UUID THROUGHPUT_CHARACTERISTIC_RX_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
  public static final UUID THROUGHPUT_CHARACTERISTIC_TX_UUID = UUID.fromString("00001102-0000-1000-8000-00805f9b34fb");
  public static final UUID BES_DATA_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

  /**
   * BES_CONNECT when the connector holds a live link for the device, BES_NO_CONNECT otherwise.
   */
  public enum BesConnectState {
    BES_CONNECT,
    BES_NO_CONNECT
  }
}
