package com.quaritra.allbase.view.activity.chipstoollevel4.AuracastAssistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class AuracastAssistantActivityTest {
  // Set up in setUp and used by broadcast to make the advertising devices and reach the shadow LE
  // scanner.
  private BluetoothAdapter adapter;

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_SCAN);
    adapter = BtHeleper.getBluetoothAdapter(RuntimeEnvironment.getApplication());
    shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
    shadowOf(adapter).setEnabled(true);
    // A fresh device per test keeps received and lastPayload from an earlier test out of these
    // assertions.
    ChipDevice.current = new ChipDevice();
  }


  /** A broadcast source's advert: broadcast id (0x1852), features (0x1856) and name (0x30). */
  private void broadcast(String address, byte[] id, byte features, String name) {
    byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
    // The record holds three AD structures: 7 bytes for the broadcast id, 5 for the features, and
    // a 2-byte header before the name; "Open Stage" gives 7 + 5 + 2 + 10 = 24 bytes, with
    // record[12] = 11.
    byte[] record = new byte[7 + 5 + 2 + nameBytes.length];
    System.arraycopy(new byte[]{6, 0x16, 0x52, 0x18, id[0], id[1], id[2]}, 0, record, 0, 7);
    System.arraycopy(new byte[]{4, 0x16, 0x56, 0x18, features}, 0, record, 7, 5);
    record[12] = (byte) (nameBytes.length + 1);
    record[13] = 0x30;
    System.arraycopy(nameBytes, 0, record, 14, nameBytes.length);
    BluetoothDevice device = adapter.getRemoteDevice(address);
    // In this constructor, 127 is the "TX power not present" value and -50 is the RSSI.
    shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
        new ScanResult(device, 0, 1, 0, 0, 127, -50, 0, ScanRecord.parseFromBytes(record), 0L));
  }

  private static View row(ListView list, int position) {
    // Passing a null convertView makes the adapter inflate a new row from its current data, even
    // if the list was never laid out.
    return list.getAdapter().getView(position, null, list);
  }

  @Test
  public void joinsOpenAndEncryptedSourcesShowsInfoLeavesAndSendsTheQrCode() throws Exception {
    broadcast("11:22:33:44:55:01", new byte[]{0x0A, 0x0B, 0x0C}, (byte) 0x00, "Open Stage");
    broadcast("11:22:33:44:55:02", new byte[]{0x01, 0x02, 0x03}, (byte) 0x01, "Locked Stage");
    AuracastAssistantActivity activity = Robolectric.buildActivity(AuracastAssistantActivity.class).setup().get();
    pick(activity, R.id.pick_device_ble, DeviceProtocol.PROTOCOL_BLE, "AA:BB:CC:DD:EE:41");
    activity.findViewById(R.id.connect_device).performClick();
    await(() -> activity.findViewById(R.id.bis_devices) != null);
    ListView sources = activity.findViewById(R.id.bis_devices);
    await(() -> sources.getAdapter().getCount() == 2);
    // Scan results can arrive in either order, so the rows are told apart by name; the locked row
    // is whichever of 0 and 1 is left.
    int open = ((TextView) row(sources, 0).findViewById(R.id.name)).getText().toString().equals("Open Stage") ? 0 : 1;
    int locked = 1 - open;
    assertEquals(View.VISIBLE, row(sources, locked).findViewById(R.id.bis_icon_need_code).getVisibility());

    sources.performItemClick(null, open, open);
    await(() -> "Joined".equals(((TextView) row(sources, open).findViewById(R.id.status)).getText().toString()));
    // The fourth byte is 0x00 here and 0x01 for the locked source, matching the features byte each
    // advert carried.
    assertArrayEquals(new byte[]{0x0A, 0x0B, 0x0C, 0x00}, ChipDevice.current.lastPayload.get(ChipDevice.OP_BIS_JOIN));

    row(sources, open).findViewById(R.id.bis_btn_info).performClick();
    assertEquals("0x0a0b0c", ((TextView) activity.findViewById(R.id.broadcast_id)).getText().toString());
    assertEquals("2(Left,Right)", ((TextView) activity.findViewById(R.id.number_of_channel)).getText().toString());
    assertEquals("48000", ((TextView) activity.findViewById(R.id.sampling_rate)).getText().toString());
    activity.findViewById(R.id.leave_btn).performClick();
    // Idling the main looper shows the confirm dialog, so getLatestDialog returns it and not an
    // older one.
    shadowOf(Looper.getMainLooper()).idle();
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    await(() -> ChipDevice.current.received.contains(ChipDevice.OP_BIS_LEAVE));

    ListView again = activity.findViewById(R.id.bis_devices);
    again.performItemClick(null, locked, locked);
    shadowOf(Looper.getMainLooper()).idle();
    android.app.Dialog code = ShadowDialog.getLatestDialog();
    ((EditText) code.findViewById(R.id.bis_code_psw)).setText("1234");
    code.findViewById(R.id.dialog_confirm).performClick();
    // Waits until the 20-byte join with the code replaces the earlier 4-byte payload under the
    // same opcode.
    await(() -> ChipDevice.current.lastPayload.get(ChipDevice.OP_BIS_JOIN).length == 20);
    byte[] join = ChipDevice.current.lastPayload.get(ChipDevice.OP_BIS_JOIN);
    // Only the first nine bytes are checked: id, flag, the ASCII code and a zero after it.
    assertArrayEquals(new byte[]{0x01, 0x02, 0x03, 0x01, '1', '2', '3', '4', 0}, Arrays.copyOf(join, 9));

    activity.findViewById(R.id.scan_QR).performClick();
    Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
    // The scanner's result is fed straight back as RESULT_OK with a SCAN_RESULT extra; the screen
    // should send it as ASCII under OP_BIS_QR and show it.
    shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "src-qr"));
    await(() -> ChipDevice.current.lastPayload.containsKey(ChipDevice.OP_BIS_QR));
    assertEquals("src-qr", new String(ChipDevice.current.lastPayload.get(ChipDevice.OP_BIS_QR), StandardCharsets.US_ASCII));
    assertEquals("src-qr", ((TextView) activity.findViewById(R.id.scan_QR_result)).getText().toString());
  }

  @Test
  public void homeOnTheConnectScreenLeavesTheTool() {
    AuracastAssistantActivity activity = Robolectric.buildActivity(AuracastAssistantActivity.class).setup().get();
    // Before any device is connected, home finishes the activity.
    activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    assertTrue(activity.isFinishing());
  }
}
