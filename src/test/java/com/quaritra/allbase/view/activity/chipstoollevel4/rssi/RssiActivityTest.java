/*
 * Checks the RSSI screen over SPP against the stubbed device. The first test runs timed reads and
 * checks two successive samples on screen. It then checks the CSV and text files the screen saves.
 * The second test switches between the two menu protocol modes, and checks that each mode's read
 * produces a new sample and that the stub received both read opcodes.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.rssi;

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
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class RssiActivityTest {

  @Before
  public void setUp() {
    // Each test changes ChipDevice.current's state, so a fresh stub replaces the static one before
    // every test.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
  }

  private static String text(RssiActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void timedReadsShowTheDevicesSamplesAndSaveThem() throws Exception {
    ActivityController<RssiActivity> controller = Robolectric.buildActivity(RssiActivity.class).setup();
    RssiActivity activity = controller.get();
    pick(activity, R.id.connect_spp, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:44:5A");
    // The button label, including its two leading spaces, must match exactly; it changes only once
    // the SPP link is connected.
    await(() -> text(activity, R.id.connect_spp).equals("  spp connect"));
    await(() -> ChipDevice.current.totaVersion != 0);
    // This gives the TOTA connection's background work a moment before start is clicked.
    Thread.sleep(50);
    activity.findViewById(R.id.rssi_read_start).performClick();
    // The first timed sample shows RSSI -50 with AGC 20 and max -40, so those two fields are
    // asserted right after this wait.
    await(() -> text(activity, R.id.left_call_rssi).equals("RSSI -50"));
    assertEquals("AGC 20", text(activity, R.id.left_call_agc));
    assertEquals("max_rssi -40", text(activity, R.id.left_call_max_rssi));
    // Waiting for -51 proves the read repeats on its own timer rather than running once.
    await(() -> text(activity, R.id.left_call_rssi).equals("RSSI -51"));
    activity.findViewById(R.id.rssi_read_stop).performClick();

    File folder = activity.getExternalFilesDir("RssiLog");
    File[] csv = folder.listFiles((dir, name) -> name.endsWith("_rssi_analyse.csv"));
    List<String> rows = Files.readAllLines(csv[0].toPath());
    // The row holds the first sample's values in the order they appear on screen: AGC 20, RSSI
    // -50, max -40, then min -70.
    assertTrue(rows.get(0), rows.get(0).endsWith(",20,-50,-40,-70,21,-51,-41,-71,3,4,22,-52,-42,-72,23,-53,-43,-73,24,-54,-44,-74,5,6,25,-55,-45,-75,1"));
    File[] txt = folder.listFiles((dir, name) -> name.endsWith("_rssi.txt"));
    String report = new String(Files.readAllBytes(txt[0].toPath()));
    // The text report writes the same first sample as labelled fields, with min_rssi -70 following
    // the values shown on screen.
    assertTrue(report, report.contains("AGC:20 RSSI:-50 max_rssi:-40 min_rssi:-70"));
    controller.pause().stop().destroy();
  }

  @Test
  public void theOlderReadsAreDecodedBehindTheirTenByteHeader() throws Exception {
    ActivityController<RssiActivity> controller = Robolectric.buildActivity(RssiActivity.class).setup();
    RssiActivity activity = controller.get();
    pick(activity, R.id.connect_spp, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:44:5D");
    await(() -> ChipDevice.current.totaVersion != 0);
    Thread.sleep(50);
    // Each option is selected through the menu before its read starts, so one loop pass covers one
    // protocol mode.
    for (int menu : new int[]{R.id.is_useOprotocol, R.id.is_useoldprotocol}) {
      activity.onOptionsItemSelected(new RoboMenuItem(menu));
      // The stub's read count before starting sets the target: if before is 3, the wait needs
      // "RSSI -53" or lower, parsed from substring(5) of the text, which gives "-53".
      int before = ChipDevice.current.rssiReads;
      activity.findViewById(R.id.rssi_read_start).performClick();
      // Each reading n shows rssi -50 - n; the 900B read may be sent twice a tick.
      await(() -> text(activity, R.id.left_call_rssi).startsWith("RSSI -")
          && Integer.parseInt(text(activity, R.id.left_call_rssi).substring(5)) <= -50 - before);
      // Stopping before the next mode is selected keeps one mode's timed reads from running into
      // the other's.
      activity.findViewById(R.id.rssi_read_stop).performClick();
    }
    // Both opcodes must have reached the stub, so each menu option sent its own kind of read.
    assertTrue(ChipDevice.current.received.contains(ChipDevice.OP_RSSI));
    assertTrue(ChipDevice.current.received.contains(ChipDevice.OP_RSSI_OLD));
    controller.pause().stop().destroy();
  }
}
