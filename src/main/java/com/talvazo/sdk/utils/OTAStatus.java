/*
 * Phases of a firmware update, as OTATask.StatusListener hears them.
 */
package com.talvazo.sdk.utils;

public enum OTAStatus {
  STATUS_UNKNOWN, STATUS_STARTED, STATUS_SUCCEED, STATUS_FAILED, STATUS_CANCELED
}
