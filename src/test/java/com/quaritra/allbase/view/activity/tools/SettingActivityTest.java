/*
 * Checks two effects of the settings screen. Switching TOTA v2 off changes the version that
 * CheckCrcActivity sends in its TOTA handshake. A log written by a tool is listed, and it is
 * deleted once the delete dialog is confirmed. ChipDevice records the handshake version from the
 * first payload byte of OP_TOTA_CONNECT.
 */
package com.quaritra.allbase.view.activity.tools;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.LogUtils;
import com.quaritra.allbase.view.activity.chipstoollevel4.checkcrc.CheckCrcActivity;
import com.quaritra.allbase.view.activity.tools.SettingActivity.SettingActivity;
import com.suke.widget.SwitchButton;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class SettingActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
  }

  @Test
  public void totaV2SwitchedOffHereIsTheVersionCheckCrcGreetsTheDeviceWith() throws Exception {
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    SwitchButton totaV2 = settings.findViewById(R.id.switchButton_totav2);
    // A fresh settings screen starts with TOTA v2 on.
    assertTrue(totaV2.isChecked());
    // The change must reach CheckCrcActivity, which is built afterwards; the assertion below
    // expects it to greet with version 1.
    totaV2.setChecked(false);

    CheckCrcActivity checkCrc = Robolectric.buildActivity(CheckCrcActivity.class).setup().get();
    pick(checkCrc, R.id.pick_device, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:44:88");
    checkCrc.findViewById(R.id.connect_device).performClick();
    await(() -> ChipDevice.current.totaVersion != 0);
    // totaVersion is the payload byte of the greeting, so 1 means the v1 handshake was sent.
    assertEquals(1, ChipDevice.current.totaVersion);
  }

  @Test
  public void aToolsSavedLogIsListedAndDeletedAfterConfirming() {
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    // Writes the tool's log to RSSI.txt in the app's OTA files folder, which the next line checks.
    LogUtils.writeForLOG("RSSI", "read started", "RSSI");
    File log = new File(settings.getExternalFilesDir("OTA"), "RSSI.txt");
    assertTrue(log.exists());
    // The list is checked on a screen built after the log exists.
    settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    ListView logs = settings.findViewById(R.id.locolLog_list);
    assertEquals(1, logs.getAdapter().getCount());

    // getView with a null convertView builds a new row, whose delete button is tapped.
    logs.getAdapter().getView(0, null, logs).findViewById(R.id.delete_button).performClick();
    // Runs the posted work so the confirmation dialog is showing before it is fetched.
    shadowOf(Looper.getMainLooper()).idle();
    Dialog confirm = ShadowDialog.getLatestDialog();
    // Confirming must delete the file and also empty the adapter, and both are asserted.
    confirm.findViewById(R.id.dialog_confirm).performClick();
    assertFalse(log.exists());
    assertEquals(0, logs.getAdapter().getCount());
  }
}
