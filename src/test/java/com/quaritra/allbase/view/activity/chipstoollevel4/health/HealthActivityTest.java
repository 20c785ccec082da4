/*
 * Checks the health hub and its five measurement screens against the stubbed watch. Each test
 * opens a screen through the hub with a freshly picked BLE address, so the screen receives the
 * address the hub hands over. The tests check three things: that each screen's start button sends
 * its request and logs the reply, that destroying a screen drops its link and leaves no message
 * thread running, and that the chosen sport type reaches the sports request payload.
 * ChipDevice.current is replaced between screens because the opcodes it has received build up
 * across requests.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.view.activity.chipstoollevel4.health.Pulse.PulseActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.health.bloodoxygen.BloodActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.health.sleep.SleepActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.health.sports.SportsActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.health.temperature.TemperatureActivity;
import com.talvazo.bessdk.connect.BleConnector;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Set;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class HealthActivityTest {
  // This counter gives every hub visit in a run its own address, so a link left from an earlier
  // screen cannot satisfy a later connection check.
  private static int watchNumber;

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
  }

  /** Opens a health screen from the hub for a picked watch, as the hub hands it over. */
  private static Intent openFromHub(int screenButton) {
    HealthActivity hub = Robolectric.buildActivity(HealthActivity.class).setup().get();
    ViewGroup buttons = hub.findViewById(R.id.buttonView);
    // With %02X the counter becomes two uppercase hex digits: the first call gives
    // "AA:BB:CC:DD:E1:01", and the tenth gives "...:0A".
    String address = String.format("AA:BB:CC:DD:E1:%02X", ++watchNumber);
    pick(hub, R.id.pick_device, DeviceProtocol.PROTOCOL_BLE, address);
    // The button index picks the screen. Indexes 1 to 5 open Blood, Pulse, Sleep, Sports and
    // Temperature, in the same order as the list in leavingAHealthScreenDropsItsLink.
    buttons.getChildAt(screenButton).performClick();
    // The hub only starts the screen, so the started Intent is captured here and later replayed
    // into a separately built activity.
    Intent screen = shadowOf(hub).getNextStartedActivity();
    assertEquals(address, screen.getStringExtra("device"));
    return screen;
  }

  /** Starts the screen, waits for the TOTA link, taps its start button and returns the log shown. */
  private static String request(Class<? extends Activity> type, int screenButton, int startButton) throws Exception {
    Activity screen = Robolectric.buildActivity(type, openFromHub(screenButton)).setup().get();
    // A nonzero totaVersion means the stub has seen the screen's TOTA exchange, so the link is
    // ready for requests.
    await(() -> ChipDevice.current.totaVersion != 0);
    // The short sleep lets background connection work post its callbacks, and idling the main
    // looper then runs them before start is clicked.
    Thread.sleep(50);
    shadowOf(Looper.getMainLooper()).idle();
    screen.findViewById(startButton).performClick();
    TextView log = screen.findViewById(R.id.logV);
    // The wait ends at the first logged reply containing this marker, and the whole log text is
    // returned for the caller to search.
    await(() -> log.getText().toString().contains("00,60,"));
    return log.getText().toString();
  }

  @Test
  public void eachScreenSendsItsRequestAndShowsTheWatchsReply() throws Exception {
    assertTrue(request(BloodActivity.class, 1, R.id.blood_read_start).contains("00,60,07,00,01,00,00,00,01,00,62,"));
    assertTrue(ChipDevice.current.received.contains(ChipDevice.OP_BLOOD_OXYGEN));
    // The stub is replaced before each request, so the next received check only sees opcodes sent
    // by the next screen.
    ChipDevice.current = new ChipDevice();
    assertTrue(request(PulseActivity.class, 2, R.id.pulse_read_start).contains(",48,"));
    assertTrue(ChipDevice.current.received.contains(ChipDevice.OP_PULSE));
    ChipDevice.current = new ChipDevice();
    request(SleepActivity.class, 3, R.id.sleep_read_start);
    assertTrue(ChipDevice.current.received.contains(ChipDevice.OP_SLEEP));
    ChipDevice.current = new ChipDevice();
    request(TemperatureActivity.class, 5, R.id.temperature_start);
    assertTrue(ChipDevice.current.received.contains(ChipDevice.OP_TEMPERATURE));
  }

  @Test
  public void leavingAHealthScreenDropsItsLink() throws Exception {
    List<Class<? extends Activity>> screens = List.of(BloodActivity.class, PulseActivity.class, SleepActivity.class,
        SportsActivity.class, TemperatureActivity.class);
    // Loop index i opens hub button i + 1, which matches the screen at position i in the list.
    for (int i = 0; i < screens.size(); i++) {
      ChipDevice.current = new ChipDevice();
      // These threads are snapshotted before the screen opens, so only threads it creates count in
      // the HandlerThread check below.
      Set<Thread> before = Thread.getAllStackTraces().keySet();
      Intent screen = openFromHub(i + 1);
      ActivityController<? extends Activity> opened = Robolectric.buildActivity(screens.get(i), screen).setup();
      await(() -> ChipDevice.current.totaVersion != 0);
      // A new HmDevice that carries only the screen's address is enough for the connector to look
      // up that address's link.
      HmDevice watch = new HmDevice();
      watch.setBleAddress(screen.getStringExtra("device"));
      BleConnector links = BleConnector.getsConnector(RuntimeEnvironment.getApplication(), null, null);
      assertTrue(links.isConnected(watch));
      // This drives the full teardown lifecycle, and the next assertion requires the link for that
      // address to be gone once destroy returns.
      opened.pause().stop().destroy();
      assertFalse(screens.get(i).getSimpleName(), links.isConnected(watch));
      // The screen's service leaves no message thread behind.
      await(() -> Thread.getAllStackTraces().keySet().stream()
          .noneMatch(thread -> thread instanceof HandlerThread && !before.contains(thread)));
    }
  }

  @Test
  public void theChosenSportTypeIsInTheSportsRequest() throws Exception {
    Activity sports = Robolectric.buildActivity(SportsActivity.class, openFromHub(4)).setup().get();
    await(() -> ChipDevice.current.totaVersion != 0);
    Thread.sleep(50);
    shadowOf(Looper.getMainLooper()).idle();
    // Selecting this sport pattern before start decides the payload that the next assertion
    // checks.
    sports.findViewById(R.id.pattern_01).performClick();
    sports.findViewById(R.id.sports_read_start).performClick();
    await(() -> ChipDevice.current.lastPayload.containsKey(ChipDevice.OP_SPORT));
    // The stub records the last payload per opcode, and the sports request is expected to carry
    // just the single byte 1 for this pattern.
    assertArrayEquals(new byte[]{1}, ChipDevice.current.lastPayload.get(ChipDevice.OP_SPORT));
  }
}
