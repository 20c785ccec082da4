/*
 * Drives WatchAvsActivity against a MockWebServer serving the Alexa events and token endpoints,
 * set through the alexa.events.url and alexa.token.url system properties. sendFromWatch() frames
 * an opcode and payload with ChipDevice.frame, sends it from ChipDevice.current, waits briefly and
 * drains the main looper so the activity handles it. The voice test follows START_SPEECH, four
 * audio frames and STOP_SPEECH through to the Recognize request and the caption returned to the
 * device. The sign-in test checks that each attempt uses its own PKCE verifier, and the state test
 * reads the sign-in text from freshly built activities.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.WatchAvs;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.amazon.alexa.accessory.protocol.Accessories;
import com.amazon.alexa.accessory.protocol.Common;
import com.quaritra.allbase.R;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class WatchAvsActivityTest {
  private final MockWebServer avs = new MockWebServer();

  @After
  public void tearDown() throws Exception {
    avs.shutdown();
    System.clearProperty("alexa.events.url");
    System.clearProperty("alexa.token.url");
  }

  private static void sendFromWatch(int opcode, byte[] payload) throws InterruptedException {
    ChipDevice.current.send(ChipDevice.frame(opcode, payload));
    // The 30 ms sleep gives the frame time to be delivered off the main thread before idle() runs
    // whatever that posted.
    Thread.sleep(30);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The watch starts a voice request, streams Opus and stops; the phone sends the PCM to the
   * voice service and hands its answer's text back to the watch.
   */
  @Test
  public void aVoiceRequestFromTheWatchIsAnsweredWithText() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
    // The token is stored before the activity starts; the Recognize request must carry it as a
    // bearer token.
    SPHelper.putPreference(RuntimeEnvironment.getApplication(), "ALEXA_ACCESS_TOKEN", "token-1");
    avs.enqueue(new MockResponse().setHeader("Content-Type", "multipart/related; boundary=answer").setBody(
        "--answer\r\nContent-Type: application/json; charset=UTF-8\r\n\r\n"
            + "{\"directive\":{\"header\":{\"namespace\":\"SpeechSynthesizer\",\"name\":\"Speak\"},\"payload\":{\"caption\":\"It is sunny\"}}}"
            + "\r\n--answer--\r\n"));
    avs.start();
    System.setProperty("alexa.events.url", avs.url("/v20160207/events").toString());

    WatchAvsActivity activity = Robolectric.buildActivity(WatchAvsActivity.class).setup().get();
    pick(activity, R.id.watch_avs_connect_device_btn, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:BB:01");
    // Waits until the device has received a frame with opcode 0x7001 from the phone, which happens
    // after pick alone, with no connect click.
    await(() -> ChipDevice.current.received.contains(0x7001));

    sendFromWatch(0x7002, Accessories.ControlEnvelope.newBuilder().setCommand(Accessories.Command.START_SPEECH).build().toByteArray());
    await(() -> ChipDevice.current.received.contains(0x7002));
    // The phone's reply arrives under the same opcode and must echo START_SPEECH with SUCCESS.
    Accessories.ControlEnvelope started = Accessories.ControlEnvelope.parseFrom(ChipDevice.current.lastPayload.get(0x7002));
    assertEquals(Accessories.Command.START_SPEECH, started.getCommand());
    assertEquals(Common.ErrorCode.SUCCESS, started.getResponse().getErrorCode());

    for (int i = 0; i < 4; i++) {
      sendFromWatch(0x7FFF, new byte[40]);
    }
    sendFromWatch(0x7002, Accessories.ControlEnvelope.newBuilder().setCommand(Accessories.Command.STOP_SPEECH).build().toByteArray());
    // Waits up to 15 s for the Recognize event that follows STOP_SPEECH.
    RecordedRequest recognize = avs.takeRequest(15, TimeUnit.SECONDS);
    assertEquals("Bearer token-1", recognize.getHeader("Authorization"));
    // ISO-8859-1 maps every byte to one char, so the multipart body with binary audio can be
    // searched as text without decoding errors.
    String body = recognize.getBody().readString(StandardCharsets.ISO_8859_1);
    assertTrue(body.contains("\"name\":\"Recognize\""));
    // Four 40-byte Opus frames, each 10 ms of 16 kHz PCM16.
    String audio = body.substring(body.indexOf("application/octet-stream"));
    // Worked out: 4 frames × 160 samples × 2 bytes = 1280 bytes of PCM.
    assertTrue(audio, audio.contains("Content-Length: 1280"));

    byte[] caption = "It is sunny".getBytes(StandardCharsets.US_ASCII);
    // Polls up to 500 times, moving the main looper's clock 20 ms each round so delayed posts run,
    // until the device holds the caption under 0x7FFE.
    for (int i = 0; i < 500 && !Arrays.equals(caption, ChipDevice.current.lastPayload.get(0x7FFE)); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(5);
    }
    assertArrayEquals(caption, ChipDevice.current.lastPayload.get(0x7FFE));
  }

  /** Each sign-in sends its own challenge and redeems the code with that challenge's verifier. */
  @Test
  public void eachSignInRedeemsItsCodeWithItsOwnVerifier() throws Exception {
    for (int i = 0; i < 2; i++) {
      // One token reply for each of the two sign-ins.
      avs.enqueue(new MockResponse().setBody("{\"access_token\":\"token-1\",\"refresh_token\":\"r\"}"));
    }
    avs.start();
    System.setProperty("alexa.token.url", avs.url("/auth/o2/token").toString());
    WatchAvsActivity activity = Robolectric.buildActivity(WatchAvsActivity.class).setup().get();
    String[] verifiers = new String[2];
    for (int i = 0; i < 2; i++) {
      activity.findViewById(R.id.watch_avs_login_btn).performClick();
      activity.findViewById(R.id.login_with_amazon).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The token request body is form-encoded, so prefixing it with a placeholder URL lets
      // HttpUrl parse its fields.
      HttpUrl form = HttpUrl.get("http://form/?" + avs.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8());
      verifiers[i] = form.queryParameter("code_verifier");
      // The challenge is the unpadded base64url SHA-256 of the verifier, as PKCE's S256 method
      // defines; the expected code embeds the hex hashCode of that challenge, so a verifier from
      // another attempt would not match.
      String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(
          MessageDigest.getInstance("SHA-256").digest(verifiers[i].getBytes(StandardCharsets.US_ASCII)));
      assertEquals("AUTHORIZATION_CODE-" + Integer.toHexString(challenge.hashCode()), form.queryParameter("code"));
    }
    // Different verifiers show that a new one is made for each sign-in.
    assertNotEquals(verifiers[0], verifiers[1]);
  }

  private static String shownState() {
    // A fresh activity on each call, so the text reflects the stored token and network state at
    // creation.
    WatchAvsActivity activity = Robolectric.buildActivity(WatchAvsActivity.class).setup().get();
    return ((TextView) activity.findViewById(R.id.watch_avs_login_text)).getText().toString();
  }

  /** The screen shows whether the phone holds Alexa tokens, or that it is offline. */
  @Test
  public void theSignInStateFollowsTheStoredTokenAndTheNetwork() {
    Context app = RuntimeEnvironment.getApplication();
    // Robolectric resets preferences between tests, so no token is stored yet and the text reads
    // not_log_in.
    assertEquals(app.getString(R.string.not_log_in), shownState());
    SPHelper.putPreference(app, "ALEXA_ACCESS_TOKEN", "token-1");
    assertEquals(app.getString(R.string.already_logged_in), shownState());
    // With no active network the offline message is shown, even though a token is now stored.
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    assertEquals(app.getString(R.string.please_check_network), shownState());
  }
}
