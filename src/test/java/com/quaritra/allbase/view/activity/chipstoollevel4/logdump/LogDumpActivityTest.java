/*
 * Checks the log dump screen against the stubbed device's flash log over SPP. The test connects,
 * clicks start, and waits for the dump to finish. It then compares the saved file byte for byte
 * with the flash log, and deletes that file from the file list screen. A second test restarts the
 * dump on the same link and checks that a new complete file is written beside the first.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.logdump;

import static com.quaritra.allbase.ToolScreens.await;
import static com.quaritra.allbase.ToolScreens.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.view.activity.tools.FileActivity.FilelistActivity;
import com.talvazo.sdk.utils.DeviceProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class LogDumpActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
    // A fixed seed fills the stub's flash log with the same random bytes on every run, so the
    // saved file can be compared exactly.
    new Random(7).nextBytes(ChipDevice.current.flashLog);
  }

  private static LogDumpActivity connect() throws InterruptedException {
    LogDumpActivity activity = Robolectric.buildActivity(LogDumpActivity.class).setup().get();
    pick(activity, R.id.pick_device, DeviceProtocol.PROTOCOL_SPP, "00:11:22:33:55:03");
    activity.findViewById(R.id.connect_device).performClick();
    // The start button is looked up only after connecting, and the helper returns once it can be
    // found.
    await(() -> activity.findViewById(R.id.log_read_start) != null);
    return activity;
  }

  private static long savedBytes(LogDumpActivity activity) {
    long bytes = 0;
    // The helper sums every dump file in the folder, so a second dump adds to the total rather
    // than replacing the first.
    for (File file : activity.getExternalFilesDir("LogDump").listFiles((dir, name) -> name.endsWith("_logdump.txt"))) {
      bytes += file.length();
    }
    return bytes;
  }

  /** 1200 bytes: two full 550-byte chunks, then the 100-byte tail the last request reads. */
  @Test
  public void theWholeFlashLogIsSavedAndCanBeDeletedFromItsList() throws Exception {
    LogDumpActivity activity = connect();

    activity.findViewById(R.id.log_read_start).performClick();
    TextView status = activity.findViewById(R.id.current_log_status);
    // Waiting on the finished status rather than on file size makes sure the file is complete
    // before its bytes are read.
    await(() -> status.getText().toString().equals(activity.getString(R.string.dump_finished)));
    assertEquals("1200 bytes", ((TextView) activity.findViewById(R.id.total_log_progress)).getText().toString());
    File[] saved = activity.getExternalFilesDir("LogDump").listFiles((dir, name) -> name.endsWith("_logdump.txt"));
    // Exactly one dump file must exist, so one dump writes one file.
    assertEquals(1, saved.length);
    assertArrayEquals(ChipDevice.current.flashLog, Files.readAllBytes(saved[0].toPath()));

    activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_file));
    // The menu opens the file list for a result, and the Intent it sends is replayed into a
    // separately built list activity.
    Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
    FilelistActivity files = Robolectric.buildActivity(FilelistActivity.class, open).setup().get();
    ListView list = files.findViewById(R.id.filename);
    // The list loads asynchronously, and two rows are expected: the dump file and one other entry.
    await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    // With two rows, the dump is at row 0 if its name matches and otherwise at row 1.
    int row = ((com.quaritra.allbase.view.activity.tools.FileActivity.FileEntity) list.getAdapter().getItem(0)).getFileName().endsWith("_logdump.txt") ? 0 : 1;
    // A fresh row view is inflated for the dump file, and its delete button's handler must remove
    // the file on disk and drop its row from the adapter.
    list.getAdapter().getView(row, null, list).findViewById(R.id.delete_button).performClick();
    assertFalse(saved[0].exists());
    assertEquals(1, list.getAdapter().getCount());
  }

  @Test
  public void aSecondStartOnTheSameLinkReadsTheWholeLogAgain() throws Exception {
    LogDumpActivity activity = connect();
    activity.findViewById(R.id.log_read_start).performClick();
    // The first dump must be fully saved before the second start, or the byte total below could
    // mix the two reads.
    await(() -> savedBytes(activity) == 1200);
    // The new all-zero log is 1100 bytes, which is exactly two 550-byte chunks, so this read ends
    // on a chunk boundary with no tail.
    ChipDevice.current.flashLog = new byte[1100];
    activity.findViewById(R.id.log_read_start).performClick();
    // A total of 2300 holds only if the second dump went to a new file and read all 1100 bytes
    // from the start.
    await(() -> savedBytes(activity) == 1200 + 1100);
  }
}
