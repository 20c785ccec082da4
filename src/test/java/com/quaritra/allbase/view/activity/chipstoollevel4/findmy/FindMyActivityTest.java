package com.quaritra.allbase.view.activity.chipstoollevel4.findmy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

import java.util.function.BooleanSupplier;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class FindMyActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(done.getAsBoolean());
  }

  @Test
  public void ringsTheWatchAndVibratesWhenTheWatchAsksUntilStopped() throws Exception {
    FindMyActivity activity = Robolectric.buildActivity(FindMyActivity.class).setup().get();
    activity.findViewById(R.id.pick_device).performClick();
    Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(993, scan.getIntExtra("BES_SCAN", 0));
    HmDevice watch = new HmDevice();
    watch.setBleAddress("AA:BB:CC:DD:EE:21");
    watch.setPreferredProtocol(DeviceProtocol.PROTOCOL_BLE);
    shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("BES_SCAN_RESULT", watch));
    activity.findViewById(R.id.connect_device).performClick();
    TextView name = activity.findViewById(R.id.ble_name);
    await(() -> name.getCurrentTextColor() == activity.getColor(R.color.green));

    activity.findViewById(R.id.send_data).performClick();
    await(() -> ChipDevice.current.rings == 1);

    ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    ChipDevice.current.send(ChipDevice.findPhoneFrame());
    await(vibrator::isVibrating);
    assertArrayEquals(new long[]{200, 2000, 2000, 200, 200, 200}, vibrator.getPattern());
    assertEquals(0, vibrator.getRepeat());

    activity.findViewById(R.id.stop_vibrate).performClick();
    assertTrue(vibrator.isCancelled());
  }
}
