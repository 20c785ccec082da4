/*
 * Checks the OTA update screen against stubbed devices. The helpers must run in this order:
 * connect, pickFirmware, start, awaitOver. connect opens the screen from the OTA menu, feeds
 * picked devices into it, and connects them. pickFirmware chooses fw.bin from the app's OTA
 * folder, and start begins the update and confirms the settings dialog. awaitOver waits for the
 * result panel. The tests cover one SPP device, two earbuds updated together, a refused update,
 * and a BLE V1 update without acknowledgement. Each successful test checks that a device received
 * exactly the firmware bytes.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.ota;

import static com.quaritra.allbase.ToolScreens.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.FileUtils;
import com.quaritra.allbase.view.activity.chipstoollevel4.ota.otafilelist.OtaFilelistActivity;
import com.quaritra.allbase.view.activity.level3.FunctionOtaActivity;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class OtaUIActivityTest {
  // These are 3000 seeded random bytes, written as fw.bin before each test, so the bytes each
  // device receives can be compared exactly.
  private byte[] firmware;

  @Before
  public void setUp() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
    // ChipDevice.others is static, and bothEarbudsAreUpdatedAtOnce registers a right earbud in it,
    // so the map is cleared to keep that device out of later tests.
    ChipDevice.others.clear();
    firmware = new byte[3000];
    new Random(5).nextBytes(firmware);
    Files.write(new File(new FileUtils(RuntimeEnvironment.getApplication()).getOtaFilePath(), "fw.bin").toPath(), firmware);
  }

  /** Opens the SPP OTA 2.0 screen from the OTA menu, picks the devices and connects them. */
  private OtaUIActivity connect(String... addresses) throws InterruptedException {
    // The one-argument form uses the SPP OTA 2.0 menu entry; BLE tests pass their own menu button
    // and protocol.
    return connect(R.id.spp_ota_v2, DeviceProtocol.PROTOCOL_SPP, addresses);
  }

  private OtaUIActivity connect(int menuButton, DeviceProtocol protocol, String... addresses) throws InterruptedException {
    FunctionOtaActivity menu = Robolectric.buildActivity(FunctionOtaActivity.class).setup().get();
    menu.findViewById(menuButton).performClick();
    // The menu only starts the OTA screen, so its Intent is replayed into a separately built
    // activity that carries the menu's choice.
    OtaUIActivity activity = Robolectric.buildActivity(OtaUIActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    ArrayList<HmDevice> devices = new ArrayList<>();
    for (String address : addresses) {
      HmDevice device = new HmDevice();
      device.setPreferredProtocol(protocol);
      device.setDeviceMAC(address);
      device.setBleAddress(address);
      // An address like "00:11:22:33:66:01" gives substring(15) = "01", so this device is named
      // "Bud 01".
      device.setDeviceName("Bud " + address.substring(15));
      // The Bluetooth adapter's shadow remote device gets the same name, so the name the screen
      // reads for the address agrees with the picked device.
      shadowOf(BtHeleper.getBluetoothAdapter(activity).getRemoteDevice(address)).setName(device.getDeviceName());
      devices.add(device);
    }
    // This button is clicked before choosing devices; oneDeviceIsUpdatedOverSpp later expects the
    // stub's otaUser to read 2.
    activity.findViewById(R.id.user_btn_1).performClick();
    activity.findViewById(R.id.choose_device).performClick();
    Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
    // The scan request's BES_SCAN value must be 993 for a BLE pick and 992 for an SPP pick.
    assertEquals(protocol == DeviceProtocol.PROTOCOL_BLE ? 993 : 992, scan.getIntExtra("BES_SCAN", 0));
    // The scan result is handed back directly, so no real scan runs.
    shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("BES_SCAN_RESULT", devices));
    activity.findViewById(R.id.connect_device).performClick();
    EditText versions = activity.findViewById(R.id.device_version);
    // The wait ends when there is one version line per address and the stub's version string
    // shows, so every device is connected before returning.
    await(() -> versions.getText().toString().split("\n").length == addresses.length && versions.getText().toString().contains("V1.2.3.4"));
    return activity;
  }

  /** Picks fw.bin from the app's OTA folder for every device. */
  private void pickFirmware(OtaUIActivity activity) {
    // This preference is set before choose_file is clicked, and the chooser is then expected to
    // open OtaFilelistActivity on the app's folder.
    SPHelper.putPreference(activity, "BES_KEY_USE_INTERNAL_FILE_ACCESS", true);
    activity.findViewById(R.id.choose_file).performClick();
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    OtaFilelistActivity list = Robolectric.buildActivity(OtaFilelistActivity.class, pick).setup().get();
    ListView files = list.findViewById(R.id.ota_file_list);
    // fw.bin is expected at position 0 in the list.
    files.performItemClick(null, 0, 0);
    // Robolectric does not pass results between separately built activities, so the list's result
    // is fed back to the OTA screen by hand.
    shadowOf(activity).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
  }

  /** Starts the update and answers the settings dialog the devices ask for. */
  private static void start(OtaUIActivity activity) throws InterruptedException {
    // Once devices are connected, the same connect_device button starts the update.
    activity.findViewById(R.id.connect_device).performClick();
    // The settings fragment appears asynchronously once the devices ask for it, so it is awaited
    // by tag before its OK button is clicked.
    await(() -> activity.getSupportFragmentManager().findFragmentByTag("OTA_CONFIG_TAG") != null);
    OtaConfigFragment settings = (OtaConfigFragment) activity.getSupportFragmentManager().findFragmentByTag("OTA_CONFIG_TAG");
    settings.getView().findViewById(R.id.ok).performClick();
  }

  private static void awaitOver(OtaUIActivity activity) throws InterruptedException {
    await(() -> activity.findViewById(R.id.view_otaover_bg).getVisibility() == View.VISIBLE);
  }

  @Test
  public void oneDeviceIsUpdatedOverSpp() throws Exception {
    OtaUIActivity activity = connect("00:11:22:33:66:01");
    // A value of 2 here shows that the earlier user_btn_1 click reached the connected device.
    assertEquals(2, ChipDevice.current.otaUser);
    pickFirmware(activity);
    start(activity);
    awaitOver(activity);
    assertEquals(activity.getString(R.string.OTASuccess), ((TextView) activity.findViewById(R.id.view_otaover_text)).getText().toString());
    // Reaching 100 in the first device's percent field shows that the progress display ran to
    // completion.
    assertEquals("100", ((TextView) activity.findViewById(R.id.text_percent0)).getText().toString());
    assertArrayEquals(firmware, ChipDevice.current.otaReceived.toByteArray());
  }

  @Test
  public void bothEarbudsAreUpdatedAtOnce() throws Exception {
    ChipDevice right = new ChipDevice();
    // The second address resolves to this separate stub, so each earbud's received bytes can be
    // checked on its own.
    ChipDevice.others.put("00:11:22:33:66:03", right);
    OtaUIActivity activity = connect("00:11:22:33:66:02", "00:11:22:33:66:03");
    pickFirmware(activity);
    start(activity);
    awaitOver(activity);
    assertEquals(activity.getString(R.string.OTASuccess), ((TextView) activity.findViewById(R.id.view_otaover_text)).getText().toString());
    assertArrayEquals(firmware, ChipDevice.current.otaReceived.toByteArray());
    assertArrayEquals(firmware, right.otaReceived.toByteArray());
  }

  @Test
  public void anUpdateTheDeviceRefusesEndsInTheFailurePanel() throws Exception {
    ChipDevice.current.refuseOta = true;
    OtaUIActivity activity = connect("00:11:22:33:66:04");
    pickFirmware(activity);
    // This test starts directly rather than through start(), so it neither waits for nor answers
    // the settings dialog.
    activity.findViewById(R.id.connect_device).performClick();
    awaitOver(activity);
    assertEquals(activity.getString(R.string.OTAFail), ((TextView) activity.findViewById(R.id.view_otaover_text)).getText().toString());
    String log = ((TextView) activity.findViewById(R.id.ota_log_text_short)).getText().toString();
    assertEquals(true, log.contains(activity.getString(R.string.ota_error_config_before_start)));
  }

  @Test
  public void bleOtaV1WithoutAckWritesTheSegmentsWithoutResponse() throws Exception {
    OtaUIActivity activity = connect(R.id.ble_ota_v1, DeviceProtocol.PROTOCOL_BLE, "AA:BB:CC:DD:66:05");
    // This button is clicked before picking firmware, and the test then expects segments to be
    // written without a response.
    activity.findViewById(R.id.ack_btn_0).performClick();
    pickFirmware(activity);
    start(activity);
    awaitOver(activity);
    assertArrayEquals(firmware, ChipDevice.current.otaReceived.toByteArray());
    // Besides the bytes matching, at least one write must have gone out without response.
    assertEquals(true, ChipDevice.current.writesWithoutResponse > 0);
  }
}
