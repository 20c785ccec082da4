/*
 * Exercises the throughput screen over SPP and BLE against ChipDevice, and checks the config frame
 * ThroughputCMD builds from stored settings. connect builds the activity, picks the device through
 * ToolScreens.pick, taps connect and waits for the up button. reports lists the files with a given
 * prefix in the app's ThroughPutLog folder. After connecting, the tests change ChipDevice.current
 * (paceMs, silent), and the device reads these fields as it answers each frame.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.throughput;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.bluetooth.service.throughput.ThroughputCMD;
import com.quaritra.allbase.common.utils.BlePreferenceUtil;
import com.quaritra.allbase.common.utils.FileUtils;
import com.suke.widget.SwitchButton;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class ThroughputActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    // Marks external storage as mounted, since the report folder lies under
    // FileUtils.getFolderPath().
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    ChipDevice.current = new ChipDevice();
  }


  private static ThroughputActivity connectSpp() throws InterruptedException {
    return connect(R.id.pick_device, DeviceProtocol.PROTOCOL_SPP);
  }

  private static ThroughputActivity connect(int pickButton, DeviceProtocol protocol) throws InterruptedException {
    ThroughputActivity activity = Robolectric.buildActivity(ThroughputActivity.class).setup().get();
    pick(activity, pickButton, protocol, "00:11:22:33:44:99");
    activity.findViewById(R.id.connect_device).performClick();
    // Waits until the up button is found in the view tree.
    await(() -> activity.findViewById(R.id.spp_through_up_btn) != null);
    return activity;
  }

  private static File[] reports(String prefix) {
    File folder = new File(FileUtils.getFolderPath() + "Android/data/com.quaritra.allbase/files/ThroughPutLog/");
    // File.listFiles gives null when the folder does not exist yet, which is why the await before
    // it tests for null first.
    return folder.listFiles((dir, name) -> name.startsWith(prefix) && new File(dir, name).isFile());
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void upTestShowsTheRateFromTheDevicesFramesAndWritesItsReport() throws Exception {
    ThroughputActivity activity = connectSpp();
    // Spaces the device's frames 120 ms apart, so the data frames of an up test arrive over time
    // instead of all at once.
    ChipDevice.current.paceMs = 120;
    activity.findViewById(R.id.spp_through_up_btn).performClick();
    await(() -> text(activity, R.id.spp_up_through_rate_text).matches(".*\\[ \\d+ byte/second.*"));
    // Exactly one up report must appear; an earlier run's file would break this count.
    await(() -> reports("Throughput_Up_") != null && reports("Throughput_Up_").length == 1);
    assertEquals("Data size  : [ len = 627 bytes ]", text(activity, R.id.spp_data_size_text));
  }

  @Test
  public void upTestOverBleShowsTheRateFromTheDevicesNotifications() throws Exception {
    ThroughputActivity activity = connect(R.id.pick_device_ble, DeviceProtocol.PROTOCOL_BLE);
    // The BLE screen shows a rate once its frames have spanned more than a second.
    ChipDevice.current.paceMs = 300;
    activity.findViewById(R.id.spp_through_up_btn).performClick();
    await(() -> text(activity, R.id.spp_up_through_rate_text).matches(".*\\[ \\d+ byte/second.*"));
  }

  @Test
  public void downTestSendsUntilTheTimeIsUpShowingRateAndTotal() throws Exception {
    ThroughputActivity activity = connectSpp();
    ((SwitchButton) activity.findViewById(R.id.spp_config_is_with_reponse_switch)).setChecked(true);
    // Advances the main looper one second so work posted after the switch change runs before the
    // down test starts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    activity.findViewById(R.id.spp_through_down_btn).performClick();
    await(() -> text(activity, R.id.spp_down_through_rate_text).matches(".*\\[ \\d+ byte/second.*"));
    // Moves the looper clock 11 seconds ahead, past the test's duration, so the screen ends the
    // test and shows the total.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    String total = text(activity, R.id.final_down_lenth);
    assertTrue(total, total.startsWith("Total Down Data size : "));
    // ChipDevice adds 4 + payload length for each OP_THROUGHPUT_DATA frame, so a count above zero
    // means data frames reached it. With the response switch on, config byte 6 is 1, and it
    // acknowledges each frame.
    assertTrue(ChipDevice.current.throughputBytesIn > 0);
    assertEquals(1, reports("Throughput_Down_").length);
  }

  @Test
  public void silentDeviceEndsTheTestWithTheTimeout() throws Exception {
    ThroughputActivity activity = connectSpp();
    // A silent device still records every opcode it receives, but it drops all its replies, so the
    // config is never answered.
    ChipDevice.current.silent = true;
    activity.findViewById(R.id.spp_through_up_btn).performClick();
    await(() -> ChipDevice.current.received.contains(ChipDevice.OP_THROUGHPUT_CONFIG));
    // The service's timer runs on the looper clock: one second passes with no answer.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The toast shows once the service's one-second wait for the config answer runs out.
    await(() -> "WAIT_INI_CONFIG_ACK_TIMEOUT".equals(ShadowToast.getTextOfLatestToast()));
    ChipDevice.current.silent = false;
    activity.findViewById(R.id.spp_through_up_btn).performClick();
    // A second tap sends a second config frame, which shows the timeout left the screen able to
    // start again.
    await(() -> ChipDevice.current.received.stream().filter(op -> op == ChipDevice.OP_THROUGHPUT_CONFIG).count() == 2);
  }

  @Test
  public void configFrameCarriesPatternTimeSizeDirectionAndResponseLittleEndian() {
    android.content.Context context = RuntimeEnvironment.getApplication();
    BlePreferenceUtil.put(context, "test_data_pattern", "2");
    BlePreferenceUtil.put(context, "lasting_time_second", "300");
    BlePreferenceUtil.put(context, "spp_data_size", "970");
    BlePreferenceUtil.put(context, "direction", "1");
    BlePreferenceUtil.put(context, "is_with_response", "1");
    // Worked frame: opcode 0x8009 gives 09 80, payload length 16 gives 10 00, pattern 2, 300 =
    // 0x012C gives 2C 01, 970 = 0x03CA gives CA 03, then direction 1 and response 1. The whole
    // frame is 4 + 16 = 20 bytes.
    byte[] frame = ThroughputCMD.sendInitConfigToDevice(context, 0);
    assertArrayEquals(new byte[]{0x09, (byte) 0x80, 16, 0, 2, 0x2C, 0x01, (byte) 0xCA, 0x03, 1, 1},
        java.util.Arrays.copyOf(frame, 11));
    assertEquals(20, frame.length);
  }
}
