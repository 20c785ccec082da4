/*
 * What a screen hears from its service: the TOTA link state, errors, state messages and success.
 */
package com.talvazo.bessdk.service.base;

import com.talvazo.sdk.device.HmDevice;

public interface BesServiceListener {
  void onTotaConnectState(boolean isConnected, HmDevice device);

  void onErrorMessage(int code, HmDevice device);

  void onStateChangedMessage(int code, String msg, HmDevice device);

  void onSuccessMessage(int code, HmDevice device);
}
