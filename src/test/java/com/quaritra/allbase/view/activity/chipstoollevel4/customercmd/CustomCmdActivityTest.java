/*
 * Sends custom commands from the custom-command screen over SPP and checks what ChipDevice.current
 * received. With the header in use, the payload under OP_COMMAND is 256 bytes, zero-padded when
 * the command is short and cut when it is long. With the header off, the text's bytes are listed
 * in cur_cmd_info. The last test saves commands to saved_cmd.txt and drives the popup list to pick
 * one back and delete another.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customercmd;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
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

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class CustomCmdActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
  }

  private CustomCmdActivity connect() throws InterruptedException {
    CustomCmdActivity activity = Robolectric.buildActivity(CustomCmdActivity.class).setup().get();
    pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:55:01");
    activity.findViewById(R.id.connect_device).performClick();
    // cmd_ed exists only after the connected layout appears.
    await(() -> activity.findViewById(R.id.cmd_ed) != null);
    return activity;
  }

  @Test
  public void aHexCommandGoesPaddedInTheHeaderAndTheReplyShows() throws Exception {
    CustomCmdActivity activity = connect();
    ((Spinner) activity.findViewById(R.id.datamode)).setSelection(1);
    ((EditText) activity.findViewById(R.id.cmd_ed)).setText("0102AB");
    // With the spinner at position 1 the text is read as hex, so 0102AB becomes the bytes 1, 2 and
    // 0xAB.
    activity.findViewById(R.id.data_send).performClick();
    // The wait ends once any OP_COMMAND packet has reached the device.
    await(() -> ChipDevice.current.received.contains(ChipDevice.OP_COMMAND));
    byte[] payload = ChipDevice.current.lastPayload.get(ChipDevice.OP_COMMAND);
    assertEquals(256, payload.length);
    // lastPayload holds the payload per opcode; the three command bytes lead and the fourth byte
    // is zero padding.
    assertArrayEquals(new byte[]{1, 2, (byte) 0xAB, 0}, Arrays.copyOf(payload, 4));
    TextView reply = activity.findViewById(R.id.receive_info);
    // The device's 0x6000 answer carries the command back.
    await(() -> reply.getText().toString().startsWith("00,60,06,01,08,63,"));
  }

  @Test
  public void aTextLongerThanThePayloadIsSentCutToIt() throws Exception {
    CustomCmdActivity activity = connect();
    // 300 characters is more than the 256-byte payload, so the text must be cut, and the last kept
    // byte is still 'A' rather than padding.
    char[] text = new char[300];
    Arrays.fill(text, 'A');
    ((EditText) activity.findViewById(R.id.cmd_ed)).setText(new String(text));
    activity.findViewById(R.id.data_send).performClick();
    await(() -> ChipDevice.current.received.contains(ChipDevice.OP_COMMAND));
    byte[] payload = ChipDevice.current.lastPayload.get(ChipDevice.OP_COMMAND);
    assertEquals(256, payload.length);
    assertEquals('A', payload[255]);
  }

  @Test
  public void rawModeSendsTheTextsBytesAlone() throws Exception {
    CustomCmdActivity activity = connect();
    ((RadioButton) activity.findViewById(R.id.nouse_cmd_header)).setChecked(true);
    ((EditText) activity.findViewById(R.id.cmd_ed)).setText("AT");
    activity.findViewById(R.id.data_send).performClick();
    // With the header off, cur_cmd_info lists each sent byte in hex followed by a comma: 'A' is
    // 0x41 and 'T' is 0x54.
    assertEquals("41,54,", ((TextView) activity.findViewById(R.id.cur_cmd_info)).getText().toString());
  }

  @Test
  public void savedCommandsArePickedBackAndDeleted() throws Exception {
    CustomCmdActivity activity = connect();
    EditText cmd = activity.findViewById(R.id.cmd_ed);
    // Each save appends the current text as its own line in saved_cmd.txt, in the order saved.
    for (String saved : new String[]{"0102", "0304"}) {
      cmd.setText(saved);
      activity.findViewById(R.id.cmd_save).performClick();
    }
    File file = new File(activity.getExternalFilesDir("CustomCmd"), "saved_cmd.txt");
    assertEquals(List.of("0102", "0304"), Files.readAllLines(file.toPath()));

    // The account text view opens the saved-command popup, which the screen keeps in mCmdPopup.
    activity.findViewById(R.id.login_account_textview).performClick();
    ListView list = activity.mCmdPopup.getContentView().findViewById(R.id.select_listview);
    // getView builds a fresh row for position 1, and clicking its text runs the row's handler that
    // copies the command into cmd_ed.
    list.getAdapter().getView(1, null, list).findViewById(R.id.account_textview).performClick();
    assertEquals("0304", cmd.getText().toString());

    activity.findViewById(R.id.login_account_textview).performClick();
    // The popup is opened again and its list looked up afresh before the delete.
    list = activity.mCmdPopup.getContentView().findViewById(R.id.select_listview);
    // Deleting row 0 removes 0102 and leaves the file with the remaining line.
    list.getAdapter().getView(0, null, list).findViewById(R.id.delete_account_image).performClick();
    assertEquals(List.of("0304"), Files.readAllLines(file.toPath()));
  }
}
