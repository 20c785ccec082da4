/*
 * Checks the find-my screen against the stubbed watch. The test picks a BLE device, connects, and
 * presses send to make the watch ring. It then has the watch send a find-phone frame and checks
 * that the phone vibrates in a looping pattern until the stop button cancels it.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.findmy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;


import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class FindMyActivityTest {

  @Before
  public void setUp() {
    // Recent Android versions refuse Bluetooth connect calls unless this runtime permission is
    // granted, so it is granted before any screen starts.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    // ChipDevice.current is static and the test changes its state, so each test starts from a
    // fresh stub device.
    ChipDevice.current = new ChipDevice();
  }


  @Test
  public void ringsTheWatchAndVibratesWhenTheWatchAsksUntilStopped() throws Exception {
    FindMyActivity activity = Robolectric.buildActivity(FindMyActivity.class).setup().get();
    Intent scan = pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_BLE, "AA:BB:CC:DD:EE:21");
    assertEquals(993, scan.getIntExtra("BES_SCAN", 0));
    activity.findViewById(R.id.connect_device).performClick();
    TextView name = activity.findViewById(R.id.ble_name);
    // The device name turning green is the only sign of a finished connection that the test waits
    // on; clicking send before it could reach no link.
    await(() -> name.getCurrentTextColor() == activity.getColor(R.color.green));

    activity.findViewById(R.id.send_data).performClick();
    await(() -> ChipDevice.current.rings == 1);

    ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    // The frame arrives from the watch's side, so the vibration starts asynchronously and must be
    // awaited rather than asserted at once.
    ChipDevice.current.send(ChipDevice.findPhoneFrame());
    await(vibrator::isVibrating);
    assertArrayEquals(new long[]{200, 2000, 2000, 200, 200, 200}, vibrator.getPattern());
    // A repeat index of 0 loops the whole pattern from its first entry, so the vibration never
    // ends on its own and only the stop button's cancel ends it.
    assertEquals(0, vibrator.getRepeat());

    activity.findViewById(R.id.stop_vibrate).performClick();
    assertTrue(vibrator.isCancelled());
  }
}
