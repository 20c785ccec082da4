/*
 * Connects to a watch by typed address and sends it two kinds of file: a dial made from a camera
 * photo, and a font file chosen from disk. The dial path runs through MakeDialActivity, its camera
 * request and CropPhotoActivity, with each result handed back by hand through receiveResult, and
 * ends in an IDX8 image whose bytes ChipDevice.current records. The font test checks the pacing
 * set in Settings and that the received bytes match the file. Transfers are paced by main-looper
 * timers, so waits go through run, which moves the looper clock forward instead of only polling.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial;

import static com.quaritra.allbase.ToolScreens.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.makedial.CropPhotoActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.makedial.MakeDialActivity;
import com.talvazo.bessdk.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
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
      // idleFor moves the paused looper clock 20 ms so timed messages come due, and the 5 ms real
      // sleep lets work on other threads post its replies.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(5);
    }
    // The condition is checked once more so a timeout fails here instead of letting the test go
    // on.
    assertTrue(done.getAsBoolean());
  }

  private static CustomerDialActivity connect() throws InterruptedException {
    CustomerDialActivity activity = Robolectric.buildActivity(CustomerDialActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.address_text)).setText("00:11:22:33:99:01");
    // The address is typed into the field and choose_device connects to it directly, with no scan
    // screen.
    activity.findViewById(R.id.choose_device).performClick();
    TextView device = activity.findViewById(R.id.current_device);
    // A green device name marks the connection.
    run(() -> device.getCurrentTextColor() == activity.getColor(R.color.green));
    // On connect the watch tells its dial screen.
    run(() -> (int) SPHelper.getPreference(activity, "CUSTOMER_DIAL_CROP_PHOTO_LENGTH_KEY", 0) == 48);
    return activity;
  }

  /** A photo from the camera is cropped to the watch's dial, reduced to a palette and sent as an IDX8 dial. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aPhotoIsMadeIntoADialAndSent() throws Exception {
    // The camera permission and a mounted external storage state are both set before the camera
    // path is taken.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    CustomerDialActivity activity = connect();
    activity.findViewById(R.id.choose_dial).performClick();
    Intent make = shadowOf(activity).getNextStartedActivityForResult().intent;
    // MakeDialActivity is built from the intent the dial button started, since Robolectric records
    // started activities without launching them.
    MakeDialActivity makeDial = Robolectric.buildActivity(MakeDialActivity.class, make).setup().get();

    // The add tile opens the camera, which writes a photo of many colours.
    ListView list = makeDial.findViewById(R.id.list_view);
    // Item 0 is the add tile, and action_sheet_0 in the dialog it opens is the camera choice.
    list.performItemClick(null, 0, 0);
    ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_0).performClick();
    // The camera request is not necessarily started at once, so the test waits until one is
    // queued.
    await(() -> shadowOf(makeDial).peekNextStartedActivityForResult() != null);
    Intent camera = shadowOf(makeDial).getNextStartedActivityForResult().intent;
    Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
    for (int y = 0; y < 400; y++) {
      for (int x = 0; x < 400; x++) {
        // Red follows x, green follows y and blue is (x + y) mod 256; at x = 200, y = 100 that
        // gives (127, 63, 44), so the photo has far more than 256 colours.
        photo.setPixel(x, y, Color.rgb(x * 255 / 400, y * 255 / 400, (x + y) % 256));
      }
    }
    // The photo must exist at this path before the camera result is delivered, because that result
    // intent carries no data.
    try (FileOutputStream out = new FileOutputStream(new File(makeDial.getExternalFilesDir("CustomerDial/Cache"), "dialphoto.png"))) {
      photo.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(makeDial).receiveResult(camera, Activity.RESULT_OK, new Intent());

    Intent crop = shadowOf(makeDial).getNextStartedActivityForResult().intent;
    // The camera result starts the crop screen, and confirming with button_sure sets a result
    // holding the cropped file's path.
    CropPhotoActivity cropPhoto = Robolectric.buildActivity(CropPhotoActivity.class, crop).setup().get();
    cropPhoto.findViewById(R.id.button_sure).performClick();
    String cropped = shadowOf(cropPhoto).getResultIntent().getStringExtra("CUSTOMER_DIAL_CROP_PHOTO_PATH_KEY");
    Bitmap dial = BitmapFactory.decodeFile(cropped);
    assertEquals(40, dial.getWidth());
    assertEquals(48, dial.getHeight());
    Set<Integer> colours = new HashSet<>();
    for (int y = 0; y < 48; y++) {
      for (int x = 0; x < 40; x++) {
        colours.add(dial.getPixel(x, y));
      }
    }
    // More than one colour shows the image survived the crop, and at most 256 shows it was reduced
    // to a palette.
    assertTrue(colours.size() + " colours", colours.size() > 1 && colours.size() <= 256);
    // The crop result is handed back to MakeDialActivity by hand, as Robolectric does not route
    // results between activities.
    shadowOf(makeDial).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropPhoto).getResultIntent());

    // Selecting item 1, the tile after the add tile, must enable dial_button.
    list.performItemClick(null, 1, 1);
    assertTrue(makeDial.findViewById(R.id.dial_button).isEnabled());
    makeDial.findViewById(R.id.dial_button).performClick();
    // The result MakeDialActivity set is passed back to the main screen as the answer to the
    // original request.
    shadowOf(activity).receiveResult(make, Activity.RESULT_OK, shadowOf(makeDial).getResultIntent());

    activity.findViewById(R.id.start_transfer).performClick();
    TextView start = activity.findViewById(R.id.start_transfer);
    // The button text returns to start_transfer_tips when the transfer ends.
    run(() -> start.getText().toString().equals(activity.getString(R.string.start_transfer_tips)));
    assertEquals(2, ChipDevice.current.dialFileType);
    byte[] sent = ChipDevice.current.dialReceived;
    assertEquals("IDX8IDX8", new String(Arrays.copyOf(sent, 8), "US-ASCII"));
    // The data starts with IDX8 twice; at one byte per pixel the 40 by 48 image takes 1920 bytes,
    // so the expected total is 24 + 1920 + 1024 = 2968.
    assertEquals(24 + 40 * 48 + 1024, sent.length);
  }

  /** With the Settings interval (50 ms) in force, the file's writes go out that far apart. */
  @Test
  public void aFontFileIsSentToTheWatchsFlashAtTheSettingsInterval() throws Exception {
    // Both preferences are stored before the activity is built, so they are already in place when
    // the transfer reads them.
    SPHelper.putPreference(RuntimeEnvironment.getApplication(), "BES_default_INTERVAL", false);
    SPHelper.putPreference(RuntimeEnvironment.getApplication(), "BES_SPP_INTERVAL", "50");
    byte[] font = new byte[10000];
    // A fixed seed gives the same 10000 bytes on every run.
    new Random(3).nextBytes(font);
    // The file is written under OTA_BIN in the app's external files directory and handed to the
    // screen as an absolute path in the chooser result.
    File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("OTA_BIN"), "font.bin");
    Files.write(file.toPath(), font);

    CustomerDialActivity activity = connect();
    ((RadioGroup) activity.findViewById(R.id.radio_group_file_type)).check(R.id.radio_button_file_type_font);
    activity.findViewById(R.id.choose_dfu_file).performClick();
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("BES_KEY_USE_INTERNAL_FILE_ACCESS_CHOOSE_FILE", file.getAbsolutePath()));
    // The looper clock is read just before Start, so the elapsed time covers only the transfer.
    long began = SystemClock.uptimeMillis();
    activity.findViewById(R.id.start_transfer).performClick();

    TextView start = activity.findViewById(R.id.start_transfer);
    run(() -> start.getText().toString().equals(activity.getString(R.string.start_transfer_tips)));
    // Each write holds at most the device's MTU less 16 bytes, and waits the interval before it.
    long writes = font.length / (ChipDevice.current.dialMtu - 16);
    assertTrue(SystemClock.uptimeMillis() - began >= writes * 50);
    // The percentage must end at 100.00%, the file type is recorded as 4, and the received bytes
    // must equal the file in full and in order.
    assertEquals("100.00%", ((TextView) activity.findViewById(R.id.transfer_percent)).getText().toString());
    assertEquals(4, ChipDevice.current.dialFileType);
    assertArrayEquals(font, ChipDevice.current.dialReceived);
  }
}
