/*
 * The firmware files of one update: the image, and for a differential stereo update the
 * master's image beside it (the first is then the slave's).
 */
package com.talvazo.sdk.ota;

public class RemoteOTAConfig {
  private String localPath;
  private String localPathMaster;

  public String getLocalPath() {
    return localPath;
  }

  public void setLocalPath(String localPath) {
    this.localPath = localPath;
  }

  public String getLocalPathMaster() {
    return localPathMaster;
  }

  public void setLocalPathMaster(String localPathMaster) {
    this.localPathMaster = localPathMaster;
  }
}
