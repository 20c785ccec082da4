/*
 * Checks the CRC screen over both SPP and BLE. A helper builds the activity, picks a device the
 * way the scan screen would return it, connects, and waits for the CRC controls. Tests then query
 * the CRC and read the reply back from the show_crc text. The BLE test also triggers a factory
 * reset and waits until ChipDevice.current has counted exactly one.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.checkcrc;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class CheckCrcActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
  }

  /** Picks a device as the scan screen returns it, connects, and waits for the CRC screen. */
  private CheckCrcActivity connect(int pickButton, DeviceProtocol protocol, String address) throws InterruptedException {
    CheckCrcActivity activity = Robolectric.buildActivity(CheckCrcActivity.class).setup().get();
    // The intent pick hands back is the one the pick button started; it must name ScanActivity, so
    // a button wired to another screen fails here.
    Intent scan = pick(activity, pickButton, protocol, address);
    assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
    activity.findViewById(R.id.connect_device).performClick();
    // get_crc is only found once the connected layout is up, so waiting on it keeps the tests from
    // clicking before the connection.
    await(() -> activity.findViewById(R.id.get_crc) != null);
    return activity;
  }

  // Polls until the text starts with CRC, then returns the whole text so callers can check each
  // line of the reply.
  private static String awaitCrc(CheckCrcActivity activity) throws InterruptedException {
    TextView shown = activity.findViewById(R.id.show_crc);
    await(() -> shown.getText().toString().startsWith("CRC"));
    return shown.getText().toString();
  }

  @Test
  public void getCrcOverSppShowsTheDevicesCrcVersionAndBuildDate() throws Exception {
    CheckCrcActivity activity = connect(R.id.pick_device, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:44:77");
    activity.findViewById(R.id.get_crc).performClick();
    String shown = awaitCrc(activity);
    // The CRC line comes first in hex, and the version and build date each follow on a later line.
    assertTrue(shown, shown.startsWith("CRC: 0x"));
    assertTrue(shown, shown.contains("\nVersion: 01.02.03.04"));
    assertTrue(shown, shown.contains("\nBuild Data: 2026 12 18 10:00:00"));
  }

  @Test
  public void getCrcAndFactoryResetOverBle() throws Exception {
    // The BLE device is picked through its own button, pick_device_ble, not pick_device.
    CheckCrcActivity activity = connect(R.id.pick_device_ble, DeviceProtocol.PROTOCOL_BLE, "AA:BB:CC:DD:EE:77");
    activity.findViewById(R.id.get_crc).performClick();
    assertTrue(awaitCrc(activity).startsWith("CRC: 0x"));
    activity.findViewById(R.id.factory_reset).performClick();
    // The reset is only visible on the device side, so the test waits for its counter to reach
    // one.
    await(() -> ChipDevice.current.factoryResets == 1);
  }
}
