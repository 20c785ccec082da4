package com.quaritra.allbase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

import java.util.function.BooleanSupplier;

/** What the tool screens' tests share: waiting on the app, and a device picked as the scan returns it. */
public final class ToolScreens {
  private ToolScreens() {
  }

  /** Runs the main looper until done holds, for up to fifteen seconds. */
  public static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(done.getAsBoolean());
  }

  /** Taps the pick button and answers the scan screen with a named device; returns the scan request. */
  public static Intent pick(Activity activity, int pickButton, DeviceProtocol protocol, String address) {
    HmDevice device = new HmDevice();
    device.setPreferredProtocol(protocol);
    if (protocol == DeviceProtocol.PROTOCOL_BLE) {
      device.setBleAddress(address);
    } else {
      device.setDeviceMAC(address);
    }
    shadowOf(BtHeleper.getBluetoothAdapter(activity).getRemoteDevice(address)).setName("Chip");
    activity.findViewById(pickButton).performClick();
    Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("BES_SCAN_RESULT", device));
    return scan;
  }
}
