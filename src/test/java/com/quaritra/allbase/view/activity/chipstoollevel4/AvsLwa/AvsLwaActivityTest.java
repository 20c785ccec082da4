/*
 * Drives AvsLwaActivity under Robolectric with the SPP and BLE shadow classes registered, against
 * the device model held in ChipDevice.current. Each test grants BLUETOOTH_CONNECT, installs a
 * fresh ChipDevice flagged alexa, picks a device by address through ToolScreens.pick, clicks
 * connect and then waits with ToolScreens.await for the screen the activity shows next. One test
 * takes a device with no Wi-Fi through the Wi-Fi list, the password dialog and sign-in. The other
 * presets Wi-Fi, authorization and a setting on the device, so the activity goes straight to the
 * settings page.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.AvsLwa;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.view.activity.chipstoollevel4.blewifi.wifilist.WifiListActivity;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class AvsLwaActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    // A new instance per test keeps the Wi-Fi, authorization and settings written by one test out
    // of the next; the fields set after it describe the device the activity will connect to.
    ChipDevice.current = new ChipDevice();
    ChipDevice.current.alexa = true;
  }

  @Test
  public void anOfflineDeviceGetsWifiThenItsProductIsSignedInAndLinked() throws Exception {
    AvsLwaActivity activity = Robolectric.buildActivity(AvsLwaActivity.class).setup().get();
    pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:88:01");
    activity.findViewById(R.id.connect_device).performClick();

    // Offline: the Wi-Fi list opens, and the network picked there goes to the device with its password.
    await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
    Intent wifi = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(WifiListActivity.class.getName(), wifi.getComponent().getClassName());
    // Hands the Wi-Fi list's answer back as if that activity returned RESULT_OK, with the SSID
    // under the CHOOSE_WIFI_RESULT_KEY extra; the password dialog that follows is then the latest
    // dialog.
    shadowOf(activity).receiveResult(wifi, Activity.RESULT_OK, new Intent().putExtra("CHOOSE_WIFI_RESULT_KEY", "home-net"));
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.avs_lwa_wifi_psw)).setText("secret-1");
    dialog.findViewById(R.id.dialog_confirm).performClick();

    // Online and not linked: the device's product identity leads to the sign-in screen.
    await(() -> activity.findViewById(R.id.login_with_amazon) != null);
    assertEquals("home-net", ChipDevice.current.wifiSsid);
    assertEquals("secret-1", ChipDevice.current.wifiPassword);
    String profile = ((TextView) activity.findViewById(R.id.profile_info)).getText().toString();
    // Both the product text and the address digits must appear; passing profile as the message
    // shows the actual text if the check fails.
    assertTrue(profile, profile.contains("AVK2022") && profile.contains("112233445566"));

    activity.findViewById(R.id.login_with_amazon).performClick();
    await(() -> activity.findViewById(R.id.avs_guide_next) != null);
    // Once sign-in completes and the guide's next button appears, the device holds an
    // authorization beginning with the AUTHORIZATION_CODE- prefix.
    assertTrue(ChipDevice.current.authorization.startsWith("AUTHORIZATION_CODE-"));
  }

  @Test
  public void aSettingWrittenToALinkedDeviceIsEchoed() throws Exception {
    // With Wi-Fi and an authorization already on the device, connecting leads straight to
    // avs_guide_next; key 02 holding 30 is what the read-back shows as 02=30;.
    ChipDevice.current.wifiSsid = "home-net";
    ChipDevice.current.authorization = "code";
    ChipDevice.current.alexaSettings.put("02", "30");
    AvsLwaActivity activity = Robolectric.buildActivity(AvsLwaActivity.class).setup().get();
    pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:88:02");
    activity.findViewById(R.id.connect_device).performClick();
    await(() -> activity.findViewById(R.id.avs_guide_next) != null);
    activity.findViewById(R.id.avs_guide_next).performClick();
    TextView shown = activity.findViewById(R.id.testtest);
    await(() -> shown.getText().toString().equals("02=30;"));

    SeekBar speaker = activity.findViewById(R.id.seekbar_speaker_volume);
    speaker.setProgress(70);
    // setProgress alone does not report a finished drag, so the listener's onStopTrackingTouch is
    // called by hand; the device then holds 70 under key 01.
    shadowOf(speaker).getOnSeekBarChangeListener().onStopTrackingTouch(speaker);
    await(() -> shown.getText().toString().equals(activity.getString(R.string.setting_saved)));
    assertEquals("70", ChipDevice.current.alexaSettings.get("01"));
  }
}
