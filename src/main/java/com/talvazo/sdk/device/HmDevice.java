/*
 * A device found by a scan: its name, its classic (MAC) and BLE addresses, the protocol to reach
 * it over, its signal and, for USB, its product and vendor ids.
 */
package com.talvazo.sdk.device;

import com.talvazo.sdk.utils.DeviceProtocol;

import java.io.Serializable;

public class HmDevice implements Serializable {
  private String deviceName = "";
  private String deviceMAC;
  private String bleAddress;
  private DeviceProtocol preferredProtocol;
  private String devicePid;
  private String deviceVid;
  private int rssi;

  public String getDeviceName() {
    return deviceName;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName == null ? "" : deviceName;
  }

  public String getDeviceMAC() {
    return deviceMAC;
  }

  public void setDeviceMAC(String deviceMAC) {
    this.deviceMAC = deviceMAC;
  }

  public String getBleAddress() {
    return bleAddress;
  }

  public void setBleAddress(String bleAddress) {
    this.bleAddress = bleAddress;
  }

  public DeviceProtocol getPreferredProtocol() {
    return preferredProtocol;
  }

  public void setPreferredProtocol(DeviceProtocol preferredProtocol) {
    this.preferredProtocol = preferredProtocol;
  }

  public String getDevicePid() {
    return devicePid;
  }

  public void setDevicePid(String devicePid) {
    this.devicePid = devicePid;
  }

  public String getDeviceVid() {
    return deviceVid;
  }

  public void setDeviceVid(String deviceVid) {
    this.deviceVid = deviceVid;
  }

  public int getRssi() {
    return rssi;
  }

  public void setRssi(int rssi) {
    this.rssi = rssi;
  }

  @Override
  public String toString() {
    return "HmDevice{name=" + deviceName + ", mac=" + deviceMAC + ", ble=" + bleAddress
        + ", protocol=" + preferredProtocol + ", rssi=" + rssi + "}";
  }
}
