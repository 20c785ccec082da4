/*
 * Tests AudioDumpActivity, which records audio packets streamed from a bonded headset into files
 * under the app's AudioDump folder. It also tests AudioListActivity, which plays and deletes those
 * files. setUp enables the shadow Bluetooth adapter and bonds one headset named Chip whose UUID
 * list offers the dump channel. dumpAsWav() starts a dump with the WAV file type, waits for a
 * given packet count and stops. assertWav() then waits for one .wav file and checks its 44-byte
 * header and that its data equals the expected samples built from ChipDevice.current.audioPcm.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.audiodump;

import static com.quaritra.allbase.ToolScreens.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.view.activity.tools.AudioListActivity.AudioListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class AudioDumpActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE);
    ChipDevice.current = new ChipDevice();
    // A connected headset whose SDP record offers the dump channel ("Aud_Dump" in the UUID's low bytes).
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    shadowOf(adapter).setEnabled(true);
    BluetoothDevice headset = adapter.getRemoteDevice("00:11:22:33:AA:01");
    shadowOf(headset).setName("Chip");
    shadowOf(headset).setUuids(new ParcelUuid[]{new ParcelUuid(UUID.fromString("00000000-0000-0000-4175-645f44756d70"))});
    // The headset reaches the activity through the adapter's bonded set; device_text later shows
    // its name with Channel:1.
    shadowOf(adapter).setBondedDevices(Set.of(headset));
  }

  @Test
  public void aDumpIsSavedAsAWavOfTheStreamedSamples() throws Exception {
    ByteArrayOutputStream samples = new ByteArrayOutputStream();
    // The expected data is the device's PCM for packets 0 to 9, joined in order.
    for (int i = 0; i < 10; i++) {
      samples.write(ChipDevice.current.audioPcm(i));
    }
    AudioDumpActivity activity = dumpAsWav(10);
    // Nothing was lost, so the counter reads zero.
    assertEquals("Packet Lost: 0", ((TextView) activity.findViewById(R.id.package_lost_text)).getText().toString());
    assertWav(activity, samples);
  }

  /** A lost packet is filled with one packet of the device's size, and Stop saves the packets after it. */
  @Test
  public void aLostPacketIsFilledWithOnePacketOfTheDevicesSize() throws Exception {
    // The device drops packet 2, so only nine packets are received, yet the expected stream keeps
    // ten packet-sized slots, with slot 2 filled with 0x7F bytes.
    ChipDevice.current.audioLost = 2;
    ByteArrayOutputStream samples = new ByteArrayOutputStream();
    for (int i = 0; i < 10; i++) {
      byte[] pcm = ChipDevice.current.audioPcm(i);
      if (i == 2) {
        Arrays.fill(pcm, (byte) 0x7F);
      }
      samples.write(pcm);
    }
    assertWav(dumpAsWav(9), samples);
  }

  private static AudioDumpActivity dumpAsWav(int packets) throws InterruptedException {
    AudioDumpActivity activity = Robolectric.buildActivity(AudioDumpActivity.class).setup().get();
    TextView device = activity.findViewById(R.id.device_text);
    // Waits until the activity has found the bonded headset and its channel before starting.
    await(() -> device.getText().toString().contains("Chip  Channel:1"));
    ((RadioGroup) activity.findViewById(R.id.save_file_type)).check(R.id.file_type_wav);

    activity.findViewById(R.id.start_audio_dump).performClick();
    TextView received = activity.findViewById(R.id.package_receive_text);
    // Stop is clicked only once the receive counter shows exactly the expected count, so every
    // sent packet is in the dump.
    await(() -> received.getText().toString().equals("Packet Rx: " + packets));
    activity.findViewById(R.id.stop_audio_dump).performClick();
    return activity;
  }

  private static void assertWav(AudioDumpActivity activity, ByteArrayOutputStream samples) throws Exception {
    File folder = activity.getExternalFilesDir("AudioDump");
    await(() -> {
      File[] wav = folder.listFiles((dir, name) -> name.endsWith(".wav"));
      // The wait repeats until the size is the 44-byte header plus the samples and the data length
      // at offset 40 matches, so a partly written file is never checked.
      return wav.length == 1 && wav[0].length() == 44 + samples.size() && readHeader(wav[0]).getInt(40) == samples.size();
    });
    File wav = folder.listFiles((dir, name) -> name.endsWith(".wav"))[0];
    ByteBuffer header = readHeader(wav);
    assertEquals("RIFF", new String(Arrays.copyOf(header.array(), 4), "US-ASCII"));
    // Canonical WAV header offsets: 22 is the channel count, 24 the sample rate, 34 the bits per
    // sample and 40 the data size; here that is 1 channel of 16-bit samples at 16000 Hz.
    assertEquals(16000, header.getInt(24));
    assertEquals(1, header.getShort(22));
    assertEquals(16, header.getShort(34));
    byte[] file = Files.readAllBytes(wav.toPath());
    assertArrayEquals(samples.toByteArray(), Arrays.copyOfRange(file, 44, file.length));
  }

  @Test
  public void theAudioListPlaysAndDeletesADump() throws Exception {
    File folder = RuntimeEnvironment.getApplication().getExternalFilesDir("AudioDump");
    Files.write(new File(folder, "dump_1ch.pcm").toPath(), ChipDevice.current.audioPcm(1));
    Files.write(new File(folder, "dump_2ch.pcm").toPath(), ChipDevice.current.audioPcm(2));
    // The dumps play until the test ends.
    CountDownLatch playing = new CountDownLatch(1);
    // The listener blocks every audio write until the latch opens, keeping playback in progress
    // while rows are clicked and deleted.
    ShadowAudioTrack.OnAudioDataWrittenListener slowSpeaker = (track, audio, format) -> {
      try {
        playing.await();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    };
    ShadowAudioTrack.addAudioDataListener(slowSpeaker);
    try {
      playThenDeleteTheLastOf(folder);
    } finally {
      // Opening the latch lets the playing thread finish, and removing the listener keeps it out
      // of later tests, since it was registered statically.
      playing.countDown();
      ShadowAudioTrack.removeAudioDataListener(slowSpeaker);
    }
  }

  private static void playThenDeleteTheLastOf(File folder) throws Exception {
    AudioListActivity list = Robolectric.buildActivity(AudioListActivity.class).setup().get();
    ListView files = list.findViewById(R.id.filename);
    // The two dump files written above give two rows.
    await(() -> files.getAdapter() != null && files.getAdapter().getCount() == 2);
    // getView builds row 1 straight from the adapter; the clicks below act on that view.
    View row = files.getAdapter().getView(1, null, files);
    TextView name = row.findViewById(R.id.file_name);
    // The file behind row 1 is kept so the test can check it is gone after the delete.
    File played = new File(folder, name.getText().toString());
    row.findViewById(R.id.item_imageview).performClick();
    // The playing row is marked in the "playing" colour.
    await(() -> name.getCurrentTextColor() == list.getColor(R.color.listtvd));
    row.findViewById(R.id.delete_button).performClick();
    // The delete removes the file from disk and its row from the adapter without any wait.
    assertEquals(false, played.exists());
    assertEquals(1, files.getAdapter().getCount());
    // With the playing row gone, the row left plays.
    View left = files.getAdapter().getView(0, null, files);
    left.findViewById(R.id.item_imageview).performClick();
    TextView leftName = left.findViewById(R.id.file_name);
    await(() -> leftName.getCurrentTextColor() == list.getColor(R.color.listtvd));
  }

  private static ByteBuffer readHeader(File wav) {
    try {
      // The first 44 bytes as a little-endian buffer; Arrays.copyOf pads with zeros if the file is
      // shorter.
      return ByteBuffer.wrap(Arrays.copyOf(Files.readAllBytes(wav.toPath()), 44)).order(ByteOrder.LITTLE_ENDIAN);
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
