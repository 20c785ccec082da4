/*
 * How a service reaches its device: the device, the protocol, the UUIDs, whether the TOTA link
 * runs on top, and the OTA options.
 */
package com.talvazo.bessdk.service.base;

import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

import java.io.Serializable;
import java.util.UUID;

public class BesServiceConfig implements Serializable {
  private HmDevice device;
  private DeviceProtocol deviceProtocol;
  private UUID serviceUUID;
  private UUID characteristicsUUID;
  private UUID characteristicsTX;
  private UUID descriptorUUID;
  private boolean totaConnect;
  private boolean useTotaV2;
  private int USER_FLAG;
  private Integer curUser;
  private int curUpgateType;
  private boolean curAckType;
  private int imageSideSelection;
  private boolean isWithoutResponse;
  private boolean isUserOtaService;

  public HmDevice getDevice() {
    return device;
  }

  public void setDevice(HmDevice device) {
    this.device = device;
  }

  public DeviceProtocol getDeviceProtocol() {
    return deviceProtocol;
  }

  public void setDeviceProtocol(DeviceProtocol deviceProtocol) {
    this.deviceProtocol = deviceProtocol;
  }

  public UUID getServiceUUID() {
    return serviceUUID;
  }

  public void setServiceUUID(UUID serviceUUID) {
    this.serviceUUID = serviceUUID;
  }

  public UUID getCharacteristicsUUID() {
    return characteristicsUUID;
  }

  public void setCharacteristicsUUID(UUID characteristicsUUID) {
    this.characteristicsUUID = characteristicsUUID;
  }

  public UUID getCharacteristicsTX() {
    return characteristicsTX;
  }

  public void setCharacteristicsTX(UUID characteristicsTX) {
    this.characteristicsTX = characteristicsTX;
  }

  public UUID getDescriptorUUID() {
    return descriptorUUID;
  }

  public void setDescriptorUUID(UUID descriptorUUID) {
    this.descriptorUUID = descriptorUUID;
  }

  public boolean getTotaConnect() {
    return totaConnect;
  }

  public void setTotaConnect(boolean totaConnect) {
    this.totaConnect = totaConnect;
  }

  public boolean getUseTotaV2() {
    return useTotaV2;
  }

  public void setUseTotaV2(boolean useTotaV2) {
    this.useTotaV2 = useTotaV2;
  }

  public int getUSER_FLAG() {
    return USER_FLAG;
  }

  public void setUSER_FLAG(int USER_FLAG) {
    this.USER_FLAG = USER_FLAG;
  }

  public Integer getCurUser() {
    return curUser;
  }

  public void setCurUser(Integer curUser) {
    this.curUser = curUser;
  }

  public int getCurUpgateType() {
    return curUpgateType;
  }

  public void setCurUpgateType(int curUpgateType) {
    this.curUpgateType = curUpgateType;
  }

  public boolean getCurAckType() {
    return curAckType;
  }

  public void setCurAckType(boolean curAckType) {
    this.curAckType = curAckType;
  }

  public int getImageSideSelection() {
    return imageSideSelection;
  }

  public void setImageSideSelection(int imageSideSelection) {
    this.imageSideSelection = imageSideSelection;
  }

  public boolean getIsWithoutResponse() {
    return isWithoutResponse;
  }

  public void setIsWithoutResponse(boolean isWithoutResponse) {
    this.isWithoutResponse = isWithoutResponse;
  }

  public boolean getIsUserOtaService() {
    return isUserOtaService;
  }

  public void setIsUserOtaService(boolean isUserOtaService) {
    this.isUserOtaService = isUserOtaService;
  }
}
