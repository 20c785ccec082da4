/*
 * Reads a crash dump from the device over SPP and checks that its crash and log parts land on disk
 * byte for byte. Both tests share dumpAndCheck. The second first sets crashEmptyEntry so the
 * device lists an entry that carries no data, and the dump must still reach its finished status at
 * 100%.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.crashdump;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class CrashDumpActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
  }

  // Returns the single file whose name ends in _part.txt, or null when there are none or several;
  // calling toPath on that null then fails the test instead of reading the wrong file.
  private static File saved(File folder, String part) {
    File[] files = folder.listFiles((dir, name) -> name.endsWith("_" + part + ".txt"));
    return files == null || files.length != 1 ? null : files[0];
  }

  @Test
  public void theDumpsCrashAndLogPartsAreSavedAsTheDeviceSentThem() throws Exception {
    dumpAndCheck();
  }

  @Test
  public void anEntryListedWithoutDataIsSkippedAndTheDumpEnds() throws Exception {
    ChipDevice.current.crashEmptyEntry = true;
    dumpAndCheck();
  }

  private static void dumpAndCheck() throws Exception {
    CrashDumpActivity activity = Robolectric.buildActivity(CrashDumpActivity.class).setup().get();
    pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:55:02");
    activity.findViewById(R.id.connect_device).performClick();
    // log_read_start appears only once the connected layout is up.
    await(() -> activity.findViewById(R.id.log_read_start) != null);

    activity.findViewById(R.id.log_read_start).performClick();
    TextView status = activity.findViewById(R.id.current_log_status);
    // The status is compared to the dump_finished string resource, so the check follows any change
    // in its wording.
    await(() -> status.getText().toString().equals(activity.getString(R.string.dump_finished)));
    assertEquals("100%", ((TextView) activity.findViewById(R.id.total_log_progress)).getText().toString());

    // Dumps are saved under the Crash Dump folder of the app's external files directory.
    File folder = activity.getExternalFilesDir("Crash Dump");
    // Each saved part must equal the bytes the device held for it.
    assertArrayEquals(ChipDevice.current.crashDump, Files.readAllBytes(saved(folder, "crash").toPath()));
    assertArrayEquals(ChipDevice.current.crashLog, Files.readAllBytes(saved(folder, "log").toPath()));
  }
}
