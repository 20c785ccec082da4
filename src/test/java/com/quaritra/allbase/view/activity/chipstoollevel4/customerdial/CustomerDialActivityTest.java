package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.talvazo.bessdk.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import devicestub.BleGattShadow;
import devicestub.ChipDevice;
import devicestub.SppDeviceShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SppDeviceShadow.class, BleGattShadow.class})
public class CustomerDialActivityTest {

  @Before
  public void setUp() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    ChipDevice.current = new ChipDevice();
  }

  /** Lets time pass (the transfer is paced by timers) until done holds, for up to sixty seconds. */
  private static void run(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(5);
    }
    assertTrue(done.getAsBoolean());
  }

  @Test
  public void aFontFileIsSentToTheWatchsFlash() throws Exception {
    byte[] font = new byte[10000];
    new Random(3).nextBytes(font);
    File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("OTA_BIN"), "font.bin");
    Files.write(file.toPath(), font);

    CustomerDialActivity activity = Robolectric.buildActivity(CustomerDialActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.address_text)).setText("00:11:22:33:99:01");
    activity.findViewById(R.id.choose_device).performClick();
    TextView device = activity.findViewById(R.id.current_device);
    run(() -> device.getCurrentTextColor() == activity.getColor(R.color.green));
    // On connect the watch tells its dial screen.
    run(() -> (int) SPHelper.getPreference(activity, "CUSTOMER_DIAL_CROP_PHOTO_LENGTH_KEY", 0) == 48);

    ((RadioGroup) activity.findViewById(R.id.radio_group_file_type)).check(R.id.radio_button_file_type_font);
    activity.findViewById(R.id.choose_dfu_file).performClick();
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("BES_KEY_USE_INTERNAL_FILE_ACCESS_CHOOSE_FILE", file.getAbsolutePath()));
    activity.findViewById(R.id.start_transfer).performClick();

    TextView start = activity.findViewById(R.id.start_transfer);
    run(() -> start.getText().toString().equals(activity.getString(R.string.start_transfer_tips)));
    assertEquals("100.00%", ((TextView) activity.findViewById(R.id.transfer_percent)).getText().toString());
    assertEquals(4, ChipDevice.current.dialFileType);
    assertArrayEquals(font, ChipDevice.current.dialReceived);
  }
}
