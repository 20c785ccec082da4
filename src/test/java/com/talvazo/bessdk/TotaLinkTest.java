/*
 * Tests the SDK's command framing and CheckCrcService's connect path against ChipDevice. Recorder
 * turns every listener callback into a text event. Building a CheckCrcService from a
 * BesServiceConfig starts the connection by itself, so each test then waits on the recorded
 * events. One test has the device refuse the TOTA handshake and checks that the failure is
 * reported once and nothing more is sent. Another test gives no device and expects the connect
 * failure on BLE and on SPP.
 */
package com.talvazo.bessdk;

import static com.quaritra.allbase.ToolScreens.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;



import com.quaritra.allbase.bluetooth.service.checkcrc.CheckCrcService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class TotaLinkTest {
  /** Records what a screen would hear, as "tota:true", "state:25360:..." or "error:771". */
  private static class Recorder implements BesServiceListener {
    /**
     * A CopyOnWriteArrayList, because callbacks can arrive on other threads while the test thread
     * polls and compares the list.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();

    @Override
    public void onTotaConnectState(boolean isConnected, HmDevice device) {
      events.add("tota:" + isConnected);
    }

    @Override
    public void onErrorMessage(int code, HmDevice device) {
      events.add("error:" + code);
    }

    @Override
    public void onStateChangedMessage(int code, String msg, HmDevice device) {
      events.add("state:" + code + ":" + msg);
    }

    @Override
    public void onSuccessMessage(int code, HmDevice device) {
      events.add("success:" + code);
    }
  }

  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    // BLUETOOTH_SCAN is granted as well as BLUETOOTH_CONNECT for the service's link set-up.
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    ChipDevice.current = new ChipDevice();
  }

  @Test
  public void framePutsOpcodeAndLengthLittleEndianBeforeThePayload() {
    // Worked frame: opcode 0x8000 gives 00 80, length 2 gives 02 00, then the payload 07 09.
    assertArrayEquals(new byte[]{0x00, (byte) 0x80, 0x02, 0x00, 0x07, 0x09},
        new CmdInfo((short) 0x8000, new byte[]{7, 9}).toBytes());
    // A null payload gives length 0 and no payload bytes: 0x6310 gives 10 63 00 00.
    assertArrayEquals(new byte[]{0x10, 0x63, 0x00, 0x00}, new CmdInfo((short) 0x6310, null).toBytes());
  }

  @Test
  public void refusedHandshakeReportsTotaFailureOnceAndSendsNothingElse() throws Exception {
    // The device now answers OP_TOTA_CONNECT with status 1 instead of 0.
    ChipDevice.current.acceptTota = false;
    HmDevice device = new HmDevice();
    device.setDeviceMAC("00:11:22:33:44:66");
    device.setPreferredProtocol(DeviceProtocol.PROTOCOL_SPP);
    BesServiceConfig config = new BesServiceConfig();
    config.setDevice(device);
    config.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
    config.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
    config.setTotaConnect(true);
    Recorder recorder = new Recorder();
    new CheckCrcService(config, recorder, app);
    await(() -> recorder.events.contains("tota:false"));
    // The sleep and the looper idle give any late callback or frame time to show up before the
    // exact-list assertions.
    Thread.sleep(100);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("tota:false"), recorder.events);
    // The device received only the handshake opcode, so no command followed the refusal.
    assertEquals(List.of(ChipDevice.OP_TOTA_CONNECT), ChipDevice.current.received);
  }

  @Test
  public void connectWithNoDeviceReportsTheConnectFailureOnBothLinks() throws Exception {
    for (DeviceProtocol protocol : new DeviceProtocol[]{DeviceProtocol.PROTOCOL_BLE, DeviceProtocol.PROTOCOL_SPP}) {
      BesServiceConfig config = new BesServiceConfig();
      // No device is set on this config.
      config.setDeviceProtocol(protocol);
      config.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
      Recorder recorder = new Recorder();
      new CheckCrcService(config, recorder, app);
      // Each protocol must report state 444 with the message "error".
      await(() -> recorder.events.contains("state:444:error"));
    }
  }
}
