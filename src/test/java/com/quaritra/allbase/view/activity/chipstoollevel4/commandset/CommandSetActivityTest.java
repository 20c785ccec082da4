/*
 * Drives the command-set screen over SPP against ChipDevice.current. A shared connect helper waits
 * until the headset's model, version and first sweep of state queries have been handled. Each test
 * then works one control and waits for the effect on the device fields or on a result view.
 * Because replies come back asynchronously, checks poll with await instead of asserting right
 * after a click. The switch, radio group and EQ test checks both the value sent and the state the
 * screen shows afterwards.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.commandset;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.view.activity.chipstoollevel4.ota.OtaUIActivity;
import com.suke.widget.SwitchButton;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class CommandSetActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
  }

  /** Connects over SPP and waits for the model, the version and the first sweep of states. */
  private static CommandSetActivity connect() throws InterruptedException {
    CommandSetActivity activity = Robolectric.buildActivity(CommandSetActivity.class).setup().get();
    pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:77:01");
    activity.findViewById(R.id.connect_device).performClick();
    // The model view is found only after connecting brings up the command layout.
    await(() -> activity.findViewById(R.id.command_set_current_product_model) != null);
    TextView model = activity.findViewById(R.id.command_set_current_product_model);
    TextView version = activity.findViewById(R.id.command_set_current_version);
    // Both must match before moving on: the model text exactly, the version as part of a longer
    // text.
    await(() -> model.getText().toString().equals("PRODUCT MODEL:StandIn") && version.getText().toString().contains("Version: 01.02.03.04"));
    // The sweep ends with the codec query; the multipoint report it answered holds its switch for 500 ms.
    await(() -> ChipDevice.current.received.stream().filter(op -> op == ChipDevice.OP_COMMAND).count() >= 9);
    // 600 ms outlasts the 500 ms hold by 100 ms, so a test that flips the multipoint switch is not
    // overridden by the earlier report.
    Thread.sleep(600);
    return activity;
  }

  @Test
  public void theBatteryQueryShowsTheDevicesValue() throws Exception {
    CommandSetActivity activity = connect();
    // A fit-test report, which this screen has no views for, comes first and is shown as received.
    TextView received = activity.findViewById(R.id.command_set_receive_data);
    // The text before the report is kept so the wait below can tell when the report has been
    // shown.
    String before = received.getText().toString();
    // response builds a reply under OP_COMMAND and send pushes it from the device to the app
    // without a query.
    ChipDevice.current.send(ChipDevice.response(ChipDevice.OP_COMMAND, new byte[]{0x05, 1, 0}));
    await(() -> !received.getText().toString().equals(before));
    activity.findViewById(R.id.button_get_left_battery).performClick();
    TextView left = activity.findViewById(R.id.text_left_battery);
    // The left battery text must show 90, the level ChipDevice reports.
    await(() -> left.getText().toString().equals("90"));
  }

  @Test
  public void startOtaOpensTheOtaScreenOnTheConnectedHeadset() throws Exception {
    CommandSetActivity activity = connect();
    activity.findViewById(R.id.start_ota_btn).performClick();
    Intent ota = shadowOf(activity).getNextStartedActivity();
    // Starting OTA passes a serialized service config; its device MAC must be the address
    // connected above and its user flag 1.
    assertEquals(OtaUIActivity.class.getName(), ota.getComponent().getClassName());
    BesServiceConfig config = (BesServiceConfig) ota.getSerializableExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG");
    assertEquals("00:11:22:33:77:01", config.getDevice().getDeviceMAC());
    assertEquals(1, config.getUSER_FLAG());
  }

  @Test
  public void theSppStateQueryShowsWhatTheHeadsetReports() throws Exception {
    CommandSetActivity activity = connect();
    // With sppLinked cleared before the query, the headset reports its SPP link as down, which the
    // screen shows as disconnect.
    ChipDevice.current.sppLinked = false;
    activity.findViewById(R.id.get_spp_state).performClick();
    TextView state = activity.findViewById(R.id.spp_state_text);
    await(() -> state.getText().toString().equals("disconnect"));
  }

  @Test
  public void aSwitchARadioGroupAndTheEqSlidersChangeTheHeadset() throws Exception {
    CommandSetActivity activity = connect();
    SwitchButton multipoint = activity.findViewById(R.id.switchButton_multiPoint);
    multipoint.setChecked(true);
    // The wait needs both the device's multipoint value at 1 and the switch still checked, so a
    // later report that unchecks it fails the test.
    await(() -> ChipDevice.current.multipoint == 1 && multipoint.isChecked());

    ((RadioGroup) activity.findViewById(R.id.regulate_anc_type)).check(R.id.regulate_anc_ambient);
    // Checking the ambient button sends the ANC mode, which the device records as 2.
    await(() -> ChipDevice.current.anc == 2);

    // The head tracking query answers with the state the headset now holds.
    activity.findViewById(R.id.head_tracking_on).performClick();
    activity.findViewById(R.id.btn_get_head_tracking).performClick();
    TextView headTracking = activity.findViewById(R.id.tv_get_head_tracking_result);
    await(() -> headTracking.getText().toString().equals("ON"));

    SeekBar bass = activity.findViewById(R.id.seekbar_eq_60);
    bass.setProgress(8);
    // setProgress alone does not call onStopTrackingTouch, so the test calls the listener itself
    // to make the screen send the bands.
    shadowOf(bass).getOnSeekBarChangeListener().onStopTrackingTouch(bass);
    await(() -> ChipDevice.current.eqState == 1);
    // Only the first band, seekbar_eq_60's, moves to 8; the other six bands are sent at 5.
    assertArrayEquals(new byte[]{8, 5, 5, 5, 5, 5, 5}, ChipDevice.current.eqBands);
    // Sending EQ also moves the screen's EQ switch group to open.
    await(() -> ((RadioGroup) activity.findViewById(R.id.eq_switch_type)).getCheckedRadioButtonId() == R.id.eq_switch_open);
    // The slider still reads 8 afterwards, so the reply does not reset it.
    assertEquals(8, bass.getProgress());
  }
}
