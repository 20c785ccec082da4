/*
 * Exercises EQActivity's rows of gain, frequency and Q fields, its saving and loading of setups,
 * and its DRC and limiter pages, against a fresh ChipDevice.current per test. connect() opens the
 * activity visible, picks an SPP address and waits for the audition button. row() forces a layout
 * of the RecyclerView so that a holder exists for the requested position before its views are
 * used. Tests fill rows with fill(), then read the frame the device received under OP_EQ_SET, the
 * files written to the EQData folder, or the text the rows show.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.EQ;

import static org.junit.Assert.assertEquals;
import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class EQActivityTest {
  // Key into ChipDevice.current.lastPayload under which the EQ frame sent by audition is looked
  // up.
  private static final int OP_EQ_SET = 0x6602;

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
  }


  private static EQActivity connect() throws InterruptedException {
    EQActivity activity = Robolectric.buildActivity(EQActivity.class).setup().visible().get();
    pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:44:E0");
    activity.findViewById(R.id.connect_device).performClick();
    await(() -> activity.findViewById(R.id.audition) != null);
    return activity;
  }

  private static View row(EQActivity activity, int position) {
    RecyclerView rows = activity.findViewById(R.id.recyclerview_content);
    // Measuring and laying out at 1080 by 4000 pixels gives the list room to bind holders for its
    // first rows; without a layout pass findViewHolderForAdapterPosition returns null and reading
    // itemView throws.
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 4000);
    return rows.findViewHolderForAdapterPosition(position).itemView;
  }

  private static void fill(View row, String gain, String freq, String q) {
    ((EditText) row.findViewById(R.id.gain_et)).setText(gain);
    ((EditText) row.findViewById(R.id.freq)).setText(freq);
    ((EditText) row.findViewById(R.id.q)).setText(q);
  }

  @Test
  public void theEqFrameCarriesTheCheckedRowsAndGains() throws Exception {
    EQActivity activity = connect();
    View first = row(activity, 0);
    // Only the first row is checked; the second row is filled too, yet the band values read from
    // the frame are the first row's 3.5, 1000 and 0.7.
    first.findViewById(R.id.radioBtn).performClick();
    fill(first, "3.5", "1000", "0.7");
    fill(row(activity, 1), "6", "2000", "1");
    ((EditText) activity.findViewById(R.id.gain_left_et)).setText("1.5");
    ((EditText) activity.findViewById(R.id.gain_right_et)).setText("-2");
    activity.findViewById(R.id.audition).performClick();
    await(() -> ChipDevice.current.lastPayload.containsKey(OP_EQ_SET));

    // Each get advances the buffer's position, so the asserts below must follow the frame's field
    // order exactly, read as little-endian ints and floats.
    ByteBuffer frame = ByteBuffer.wrap(ChipDevice.current.lastPayload.get(OP_EQ_SET)).order(ByteOrder.LITTLE_ENDIAN);
    assertEquals(0, frame.getInt());
    assertEquals(-1, frame.getInt());
    // A 12-byte name field; trim() strips the NUL or space padding that follows Custom.
    byte[] name = new byte[12];
    frame.get(name);
    assertEquals("Custom", new String(name).trim());
    // Expected size worked out: 4 + 4 + 4 + 10 * 16 = 172.
    assertEquals(4 + 4 + 4 + 10 * 16, frame.getInt());
    assertEquals(1.5f, frame.getFloat(), 0f);
    assertEquals(-2f, frame.getFloat(), 0f);
    assertEquals(1, frame.getInt());
    assertEquals(1, frame.getInt());
    assertEquals(3.5f, frame.getFloat(), 0f);
    assertEquals(1000f, frame.getFloat(), 0f);
    assertEquals(0.7f, frame.getFloat(), 0f);
    assertEquals(0xCCCCCCCC, frame.getInt());
  }

  @Test
  public void aSavedSetupLoadsBackIntoTheRows() throws Exception {
    EQActivity activity = connect();
    View first = row(activity, 0);
    first.findViewById(R.id.radioBtn).performClick();
    fill(first, "4", "500", "2");
    // Save as writes exactly one file into the app's EQData folder, named with the IIR_EQ_ prefix.
    activity.findViewById(R.id.save_as).performClick();
    File[] saved = activity.getExternalFilesDir("EQData").listFiles();
    assertEquals(1, saved.length);
    assertTrue(saved[0].getName().startsWith("IIR_EQ_"));

    // Overwriting the row with 9s first shows that the values seen after loading come from the
    // file, not from what the row still held.
    fill(row(activity, 0), "9", "9", "9");
    activity.findViewById(R.id.load).performClick();
    // Load starts an activity for result with the folder name under the 1281 extra; receiveResult
    // answers it with result code 1282 and the chosen path under getFilePath.
    Intent files = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals("EQData", files.getStringExtra("1281"));
    shadowOf(activity).receiveResult(files, 1282, new Intent().putExtra("getFilePath", saved[0].getPath()));
    View loaded = row(activity, 0);
    assertEquals("4", ((TextView) loaded.findViewById(R.id.gain_et)).getText().toString());
    assertEquals("500", ((TextView) loaded.findViewById(R.id.freq)).getText().toString());

    // A file that holds something else is refused and the rows stay.
    File other = new File(saved[0].getParentFile(), "IIR_EQ_other");
    // The file carries the same IIR_EQ_ prefix but holds a serialized list of one Date; after it
    // is offered, row 0 must still show 4.
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(other))) {
      out.writeObject(new ArrayList<>(List.of(new Date(0))));
    }
    shadowOf(activity).receiveResult(files, 1282, new Intent().putExtra("getFilePath", other.getPath()));
    assertEquals("4", ((TextView) row(activity, 0).findViewById(R.id.gain_et)).getText().toString());
  }

  @Test
  public void aDrcValueIsKeptWhenTheLimiterPageWasShown() throws Exception {
    EQActivity activity = connect();
    RadioGroup pages = activity.findViewById(R.id.radiogroup_function);
    // Progress 42 set on the DRC page's first row is expected to read -18dB after a round trip
    // through the limiter page.
    pages.check(R.id.drc);
    ((SeekBar) row(activity, 0).findViewById(R.id.seekbar)).setProgress(42);
    pages.check(R.id.limiter);
    // Laying out the list while the limiter page is shown makes it bind that page's rows before
    // switching back.
    row(activity, 0);
    pages.check(R.id.drc);
    assertEquals("-18dB", ((TextView) row(activity, 0).findViewById(R.id.seekbar_real)).getText().toString());
  }
}
