/*
 * Checks the new-format RSSI screen over SPP against a stub device set to the new format. readOnce
 * connects, waits for the TOTA exchange, and runs one read until the TWS RSSI shows. It then stops
 * reading. The tests check the TWS values, the records for one or two remote devices, and the CSV
 * row saved for the read.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.newRssi;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class NewRssiActivityTest {
  // The controller is kept in a field so each test can tear down the activity after readOnce.
  private ActivityController<NewRssiActivity> controller;

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
    // Both tests need the stub to answer in the new RSSI format, so the flag is set here before
    // any screen starts.
    ChipDevice.current.newRssiFormat = true;
  }

  private static String text(NewRssiActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private NewRssiActivity readOnce() throws Exception {
    controller = Robolectric.buildActivity(NewRssiActivity.class).setup();
    NewRssiActivity activity = controller.get();
    pick(activity, R.id.connect_spp, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:44:5C");
    // The button label, including its two leading spaces, must match exactly; it changes only once
    // the SPP link is connected.
    await(() -> text(activity, R.id.connect_spp).equals("  spp connect"));
    await(() -> ChipDevice.current.totaVersion != 0);
    // This gives the TOTA connection's background work a moment before start is clicked, as the
    // other tool screen tests do.
    Thread.sleep(50);
    activity.findViewById(R.id.rssi_read_start).performClick();
    // The wait ends on the first read's TWS RSSI; the other fields are only asserted after the
    // stop.
    await(() -> text(activity, R.id.tws_rssi).equals("RSSI -40"));
    // Stopping here ends the timed reads, so the assertions that follow see settled values.
    activity.findViewById(R.id.rssi_read_stop).performClick();
    return activity;
  }

  @Test
  public void aReadShowsTheTwsLinkAndTheDevicesRecordsAndSavesThem() throws Exception {
    NewRssiActivity activity = readOnce();
    assertEquals("AGC 30", text(activity, R.id.tws_agc));
    assertEquals("CUR Device 11,22,33,44,55,66,", text(activity, R.id.remote_adr_1));
    assertEquals("RSSI -51", text(activity, R.id.left_call_rssi));
    assertEquals("RSSI -52", text(activity, R.id.right_call_rssi));
    // The stub defaults to one device, so the second device's address field stays empty.
    assertEquals("", text(activity, R.id.remote_adr_2));
    File[] csv = activity.getExternalFilesDir("New Protocol RssiLog").listFiles((dir, name) -> name.endsWith(".csv"));
    String row = Files.readAllLines(csv[0].toPath()).get(0);
    // The saved row carries the same values shown on screen: TWS RSSI -40, AGC 30, the first
    // device's address with spaces instead of commas, and its left RSSI -51.
    assertTrue(row, row.contains(",-40,-60,-30,30,2,1,11 22 33 44 55 66 ,-51,"));
    controller.pause().stop().destroy();
  }

  @Test
  public void withTwoDevicesTheSecondOnesRecordsAreShownToo() throws Exception {
    // Asking the stub to report two devices fills the mirror fields with the second device's
    // address and RSSI values.
    ChipDevice.current.newRssiDevices = 2;
    NewRssiActivity activity = readOnce();
    assertEquals("CUR Device 21,22,23,24,25,26,", text(activity, R.id.remote_adr_2));
    assertEquals("RSSI -53", text(activity, R.id.left_call_rssi_mirror));
    assertEquals("RSSI -54", text(activity, R.id.right_call_rssi_mirror));
    controller.pause().stop().destroy();
  }
}
