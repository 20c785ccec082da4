/*
 * What a transfer starts with: an id, and whether the device may resume an earlier transfer of
 * the same image from where it stopped (breakpoint 1) or must start over (0).
 */
package com.talvazo.sdk.ota;

public class OTADfuInfo {
  private final String id;
  private final int breakpoint;

  public OTADfuInfo(String id, int breakpoint) {
    this.id = id;
    this.breakpoint = breakpoint;
  }

  public String getId() {
    return id;
  }

  public int getBreakpoint() {
    return breakpoint;
  }
}
