/*
 * Drives the RSSI extend screen against ChipDevice over SPP: it connects, starts a timed read,
 * checks the shown sample and the extended counters, stops the read, and then checks the CSV row
 * the screen saved.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.rssiextend;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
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
public class RssiExtendActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    // A fresh ChipDevice starts with rssiReads at 0, so the first sample carries rssi -50 (-50 - n
    // with n = 0).
    ChipDevice.current = new ChipDevice();
  }

  private static String text(RssiExtendActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void aTimedReadShowsTheExtendedSampleAndSavesIt() throws Exception {
    ActivityController<RssiExtendActivity> controller = Robolectric.buildActivity(RssiExtendActivity.class).setup();
    RssiExtendActivity activity = controller.get();
    pick(activity, R.id.connect_spp, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:44:5B");
    await(() -> text(activity, R.id.connect_spp).equals("  spp connect"));
    // totaVersion is set only when the OP_TOTA_CONNECT frame reaches the device, so the read
    // starts after the handshake.
    await(() -> ChipDevice.current.totaVersion != 0);
    Thread.sleep(50);
    activity.findViewById(R.id.rssi_read_start).performClick();
    // 20 is the first byte of the first group in ChipDevice's rssiSample.
    await(() -> text(activity, R.id.left_call_rssi).equals("RSSI 20"));
    String extra = text(activity, R.id.rssi_extra_info);
    // The sample's extended tail ends with the counts 100,0, which are LE16 100.
    assertTrue(extra, extra.contains("L_Total_sum 100"));
    activity.findViewById(R.id.rssi_read_stop).performClick();

    // Only files ending in _rssi_analyse.csv in the app's RssiExtendLog folder are taken.
    File[] csv = activity.getExternalFilesDir("RssiExtendLog").listFiles((dir, name) -> name.endsWith("_rssi_analyse.csv"));
    String row = Files.readAllLines(csv[0].toPath()).get(0);
    // The row is a date-led timestamp, then 20 and -50 from the first group of read n = 0.
    assertTrue(row, row.matches("\\d{4}-\\d\\d-\\d\\d-.*,20,-50,.*"));
    controller.pause().stop().destroy();
  }
}
