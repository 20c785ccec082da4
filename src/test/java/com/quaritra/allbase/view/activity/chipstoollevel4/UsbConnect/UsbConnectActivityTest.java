/*
 * Tests UsbConnectActivity forwarding bytes between loopback TCP clients and the device's tune and
 * log channels. The activity is built through a controller kept in a field, so tearDown can pause,
 * stop and destroy it after each test. The test connects both channels with two buttons, opens
 * client sockets on ports 9999 and 9996, and checks the echoes and what the device received.
 * read() drains the main looper while polling, so work the activity posts there keeps running
 * during the wait.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.UsbConnect;

import static org.junit.Assert.assertArrayEquals;
import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class UsbConnectActivityTest {
  private ActivityController<UsbConnectActivity> controller;

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
  }

  @After
  public void tearDown() {
    // The test must have assigned controller, or this throws NullPointerException.
    controller.pause().stop().destroy();
  }


  /** Reads what the app forwards to a PC client, running the app meanwhile. */
  private static byte[] read(Socket client, int length) throws Exception {
    InputStream in = client.getInputStream();
    byte[] got = new byte[length];
    int have = 0;
    // If nothing arrives, up to 1500 rounds of a looper idle plus a 10 ms sleep add up to about 15
    // s of sleeping; the result is cut to the bytes actually read, so a short array means the wait
    // ran out.
    for (int i = 0; i < 1500 && have < length; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (in.available() > 0) {
        have += in.read(got, have, length - have);
      } else {
        Thread.sleep(10);
      }
    }
    return Arrays.copyOf(got, have);
  }

  @Test
  public void pcClientsReachTheHeadsetOnTheTuneAndLogChannels() throws Exception {
    controller = Robolectric.buildActivity(UsbConnectActivity.class).setup();
    UsbConnectActivity activity = controller.get();
    pick(activity, R.id.scan, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:44:AD");
    activity.findViewById(R.id.connect_1).performClick();
    TextView log = activity.findViewById(R.id.logV);
    await(() -> log.getText().toString().contains("Tune Channel Connected"));
    activity.findViewById(R.id.connect_2).performClick();
    await(() -> log.getText().toString().contains("Log Channel connected"));

    try (Socket tune = new Socket(InetAddress.getLoopbackAddress(), 9999);
         Socket logClient = new Socket(InetAddress.getLoopbackAddress(), 9996)) {
      // A short pause gives the activity time to accept both clients before any data is written.
      Thread.sleep(200);
      tune.getOutputStream().write(new byte[]{0x11, 0x22, 0x33});
      assertArrayEquals(new byte[]{0x11, 0x22, 0x33}, read(tune, 3));
      // The bytes written on the tune channel also reach the device, stored under OP_COMMAND.
      assertArrayEquals(new byte[]{0x11, 0x22, 0x33}, ChipDevice.current.lastPayload.get(ChipDevice.OP_COMMAND));

      logClient.getOutputStream().write("log?".getBytes());
      assertArrayEquals("log?".getBytes(), read(logClient, 4));
    }
    // The device hangs up the log channel.
    ChipDevice.current.logLink.close();
    // Closing the device's log link must be reported in the log view.
    await(() -> log.getText().toString().contains("Log Channel disconnected"));
  }
}
