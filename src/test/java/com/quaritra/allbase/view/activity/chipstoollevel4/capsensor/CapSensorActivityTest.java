/*
 * Exercises the capacitive-sensor screen over SPP against ChipDevice.current, which setUp replaces
 * before each test because the field is static and shared. Each test builds the activity, picks a
 * device through the shared pick helper, connects, and polls with await until the connected layout
 * shows its Start button. Chart contents are read back through plotted. The drain step after each
 * test keeps a stream that is still arriving from landing in the next test's fresh device and
 * chart.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.capsensor;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.quaritra.allbase.R;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class CapSensorActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    // A new device per test resets the counters and payloads the assertions read.
    ChipDevice.current = new ChipDevice();
  }

  /** Each channel's plotted values, channel by channel. */
  private static List<List<Float>> plotted(CapSensorActivity activity) {
    // Indexes follow the chart's data set order, so get(0) is the first channel and get(6) the
    // seventh.
    List<List<Float>> channels = new ArrayList<>();
    for (LineDataSet set : ((LineChart) activity.findViewById(R.id.capsensor_chart)).getData().getDataSets()) {
      List<Float> values = new ArrayList<>();
      for (Entry entry : set.getEntries()) {
        values.add(entry.getY());
      }
      channels.add(values);
    }
    return channels;
  }

  /** Lets the stream that the last Start asked for arrive within the test that asked for it. */
  @After
  public void drain() throws InterruptedException {
    // The real-time sleep lets packets sent on other threads arrive, and idling the main looper
    // afterwards runs the UI updates they posted.
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void streamedChannelsAreChartedShownSavedAndReopened() throws Exception {
    CapSensorActivity activity = Robolectric.buildActivity(CapSensorActivity.class).setup().get();
    pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:44:C5");
    activity.findViewById(R.id.connect_device).performClick();
    // Start can only be found once the connected layout is shown, so this wait orders the test
    // after the connection.
    await(() -> activity.findViewById(R.id.start) != null);
    ((EditText) activity.findViewById(R.id.saveName)).setText("run1.txt");
    // The save name has to be set before Start, because the saved file is looked up later as
    // capsensor/run1.txt.
    activity.findViewById(R.id.start).performClick();
    // The wait is on three points in the first channel; the other channels are then checked for
    // the same three frames.
    await(() -> plotted(activity).get(0).size() == 3);

    List<List<Float>> streamed = plotted(activity);
    // The first three channels each have their own base (1000, 2000, 3000) that steps by one per
    // frame, and the fourth data set stays empty.
    assertEquals(List.of(1000f, 1001f, 1002f), streamed.get(0));
    assertEquals(List.of(2000f, 2001f, 2002f), streamed.get(1));
    assertEquals(List.of(3000f, 3001f, 3002f), streamed.get(2));
    assertTrue(streamed.get(3).isEmpty());
    String shown = ((TextView) activity.findViewById(R.id.capsensor_data)).getText().toString();
    // The text view ends with the latest frame's values, one per line, with 1002, 2002 and 3002 as
    // the last three frame values.
    assertTrue(shown, shown.endsWith("\n1002\n2002\n3002\n-1\n2"));

    // The expected file sits in a capsensor folder under the app's external files directory and is
    // named by the save name set above.
    File saved = new File(activity.getExternalFilesDir(""), "capsensor/run1.txt");
    activity.findViewById(R.id.capsensor_data).performClick();
    // Tapping the data text starts a file chooser for result, pointed at the folder the stream was
    // saved in.
    Intent files = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(saved.getParent(), files.getStringExtra("CHOOSE_FILE_FOLDER_INTENT_KEY"));
    activity.findViewById(R.id.start).performClick();
    // Handing the saved path back as the chooser's result reloads the file into the chart, which
    // must then equal the streamed values exactly.
    shadowOf(activity).receiveResult(files, 1282, new Intent().putExtra("getFilePath", saved.getPath()));
    assertEquals(streamed, plotted(activity));
  }

  @Test
  public void theBuiltInTestFramePlotsItsSevenChannels() throws Exception {
    CapSensorActivity activity = Robolectric.buildActivity(CapSensorActivity.class).setup().get();
    pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:44:C6");
    activity.findViewById(R.id.connect_device).performClick();
    await(() -> activity.findViewById(R.id.start) != null);
    // The test frame is triggered by calling the options menu handler directly with a fake menu
    // item carrying its id.
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.capsensor_test));
    // The wait is on the seventh channel; the first and last channels are then checked for their
    // single values.
    await(() -> plotted(activity).get(6).size() == 1);
    assertEquals(List.of(512887f), plotted(activity).get(0));
    assertEquals(List.of(537953f), plotted(activity).get(6));
  }
}
