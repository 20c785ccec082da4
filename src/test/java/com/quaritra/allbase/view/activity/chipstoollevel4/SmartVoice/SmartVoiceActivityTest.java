/*
 * Runs SmartVoiceActivity against two MockWebServers, reached through the asr.url and
 * chat.base.url system properties: one upgraded to a WebSocket for speech recognition, one
 * answering chat. The first test connects a BLE device and lets the activity open the recognition
 * socket. It then starts recording and expects the recognized sentence and the chat reply as two
 * rows of the dialog list. The second test makes SCO available and checks that a start while the
 * link is still connecting returns quickly, and that a stop unregisters the SCO state receiver.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.ListView;

import com.quaritra.allbase.R;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class SmartVoiceActivityTest {
  private final MockWebServer asr = new MockWebServer();
  private final MockWebServer chat = new MockWebServer();

  @After
  public void tearDown() throws Exception {
    asr.shutdown();
    chat.shutdown();
    System.clearProperty("asr.url");
    System.clearProperty("chat.base.url");
  }

  /** The recognition service: it starts each task and, once audio comes, ends the sentence. */
  private static class Recognizer extends WebSocketListener {
    /**
     * Written on the socket's thread and read by the test thread, hence an AtomicInteger.
     */
    final AtomicInteger pcmBytes = new AtomicInteger();
    private String task;

    @Override
    public void onMessage(WebSocket socket, String text) {
      if (text.contains("\"run-task\"")) {
        // The task_id is extracted from the run-task JSON with a regex so that each reply can
        // carry it back.
        task = text.replaceAll(".*\"task_id\":\"(\\w+)\".*", "$1");
        socket.send("{\"header\":{\"task_id\":\"" + task + "\",\"event\":\"task-started\"},\"payload\":{}}");
      }
    }

    @Override
    public void onMessage(WebSocket socket, ByteString bytes) {
      // getAndAdd returns the total before this frame, so only the first audio frame triggers the
      // final sentence; later frames are only counted.
      if (pcmBytes.getAndAdd(bytes.size()) == 0) {
        socket.send("{\"header\":{\"task_id\":\"" + task + "\",\"event\":\"result-generated\"},"
            + "\"payload\":{\"output\":{\"sentence\":{\"text\":\"turn the lights on\",\"sentence_end\":true}}}}");
      }
    }

    /**
     * Nothing is sent on open; replies begin when the client sends run-task.
     */
    @Override
    public void onOpen(WebSocket socket, Response response) {
    }
  }

  @Test
  public void aDictationFromTheDeviceShowsItsFinalSentenceAndTheChatsAnswer() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO);
    ChipDevice.current = new ChipDevice();
    Recognizer recognizer = new Recognizer();
    asr.enqueue(new MockResponse().withWebSocketUpgrade(recognizer));
    asr.start();
    System.setProperty("asr.url", asr.url("/api-ws/v1/inference/").toString());
    chat.enqueue(new MockResponse().setBody("{\"choices\":[{\"index\":0,\"message\":{\"role\":\"assistant\",\"content\":\"Lights are on.\"},\"finish_reason\":\"stop\"}]}"));
    chat.start();
    System.setProperty("chat.base.url", chat.url("/").toString());

    SmartVoiceActivity activity = Robolectric.buildActivity(SmartVoiceActivity.class).setup().get();
    pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_BLE, "AA:BB:CC:DD:EE:31");
    activity.findViewById(R.id.connect_device).performClick();
    // Connecting makes the activity open the recognition socket; waiting for that one request plus
    // a short pause lets task-started arrive before recording begins.
    await(() -> asr.getRequestCount() == 1);
    Thread.sleep(300);

    activity.findViewById(R.id.start_record).performClick();
    ListView dialog = activity.findViewById(R.id.lv_dialog);
    // Each row is a String array whose second element is the text; the first row is the recognized
    // sentence and the second, labelled AI, is the chat answer.
    await(() -> dialog.getAdapter().getCount() == 2);
    assertEquals("turn the lights on", ((String[]) dialog.getAdapter().getItem(0))[1]);
    assertArrayEquals(new String[]{"AI", "Lights are on."}, (String[]) dialog.getAdapter().getItem(1));
    // The chat request must carry the recognized sentence as the user's message.
    assertEquals(true, chat.takeRequest().getBody().readUtf8().contains("{\"role\":\"user\",\"content\":\"turn the lights on\"}"));
    // Ten 10 ms frames of 48 kHz PCM16 from the device's Opus stream.
    assertEquals(true, recognizer.pcmBytes.get() >= 9600);
  }

  /**
   * The phone records the headset's microphone once its SCO link is up: a link still coming up
   * does not hold the screen, and a stop, even one before any start, ends the wait.
   */
  @Test
  public void stoppingADictationEndsTheWaitForTheHeadsetMicrophone() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO);
    // Makes the shadow AudioManager report SCO available off call, so the activity takes the
    // headset-microphone path.
    shadowOf(app.getSystemService(AudioManager.class)).setIsBluetoothScoAvailableOffCall(true);
    ChipDevice.current = new ChipDevice();
    SmartVoiceActivity activity = Robolectric.buildActivity(SmartVoiceActivity.class).setup().get();
    pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_BLE, "AA:BB:CC:DD:EE:32");
    activity.findViewById(R.id.connect_device).performClick();
    // A stop before any start must not throw; the start that follows then begins a fresh wait.
    activity.findViewById(R.id.stop_record).performClick();
    Intent sco = new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);

    activity.findViewById(R.id.start_record).performClick();
    long start = System.nanoTime();
    // A CONNECTING state is broadcast and the main looper is drained; the 500 ms bound, measured
    // from the start click, fails if either step blocks the main thread waiting for the link.
    app.sendBroadcast(new Intent(sco).putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTING));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(System.nanoTime() - start < 500_000_000L);
    activity.findViewById(R.id.stop_record).performClick();
    // After the stop, no registered receiver is left listening for SCO state changes.
    assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(
        wrapper -> wrapper.intentFilter.hasAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED)));
  }
}
