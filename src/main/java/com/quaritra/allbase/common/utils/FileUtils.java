/*
 * Files the tools save under the app's external files folder: dumps and logs appended chunk by
 * chunk, RSSI reports, the OTA image folder and the custom dial's cache.
 */
package com.quaritra.allbase.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.ota.otafilelist.OtaFilelistActivity;
import com.talvazo.bessdk.utils.SPHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
  private static final String TAG = "FileUtils";
  private static final String OTA_FOLDER = "OTA_BIN";
  private final Context mContext;

  public FileUtils(Context context) {
    mContext = context;
  }

  /** The external storage root, ending in "/". */
  public static String getFolderPath() {
    return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
  }

  /** Makes the folder (a path ending in "/") or the empty file if it is missing. */
  public static void isExist(String path) {
    File file = new File(path);
    if (path.endsWith("/")) {
      file.mkdirs();
      return;
    }
    file.getParentFile().mkdirs();
    try {
      file.createNewFile();
    } catch (IOException e) {
      Log.e(TAG, "create " + path + ": " + e.getMessage());
    }
  }

  public static void writeTOFile(byte[] data, String folder, String name, String ext) {
    append(folderOf(ActivityUtils.getContext(), folder), name + "." + ext, data);
  }

  public static void writeTOFile(String data, String folder, String name, String ext) {
    writeTOFile(data.getBytes(StandardCharsets.UTF_8), folder, name, ext);
  }

  /** Appends a timestamped line to today's log of the folder. */
  public static void writeTOfileAndActiveClear(String folder, String text) {
    Date now = new Date();
    String line = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + text + "\n";
    String name = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
    writeTOFile(line, folder, name, "txt");
  }

  /**
   * Opens the firmware picker for a result under requestCode: the app's own OTA folder when the
   * setting BES_KEY_USE_INTERNAL_FILE_ACCESS is on, else a file browser.
   */
  public static void fileToHex(Activity activity, int requestCode) {
    boolean internal = (boolean) SPHelper.getPreference(activity, "BES_KEY_USE_INTERNAL_FILE_ACCESS", false);
    Class<?> picker = internal ? OtaFilelistActivity.class : FilePickerActivity.class;
    activity.startActivityForResult(new Intent(activity, picker), requestCode);
  }

  public String[] getOtaBinFileNames() {
    String[] names = new File(getOtaFilePath()).list();
    return names == null ? new String[0] : names;
  }

  public String getOtaFilePath() {
    return folderOf(mContext, OTA_FOLDER).getAbsolutePath();
  }

  public String getFilesDir(String fileName, String folder) {
    return new File(folderOf(mContext, folder), fileName).getAbsolutePath();
  }

  public static void HandleAnalyseFile(String data, String folder, String fileName, String fileName2) {
    writeTOFile(data, folder, stripExt(fileName), extOf(fileName));
  }

  public static void RssiextendAnalyseFile(String data, String folder, String fileName, String fileName2) {
    HandleAnalyseFile(data, folder, fileName, fileName2);
  }

  public static void HandleFileReport(String data, String folder, String fileName, String fileName2) {
    writeTOFile(data, folder, stripExt(fileName), extOf(fileName));
  }

  private static String stripExt(String fileName) {
    return fileName.substring(0, fileName.lastIndexOf('.'));
  }

  private static String extOf(String fileName) {
    return fileName.substring(fileName.lastIndexOf('.') + 1);
  }

  private static File folderOf(Context context, String folder) {
    File dir = new File(context.getExternalFilesDir(null), folder);
    dir.mkdirs();
    return dir;
  }

  private static void append(File folder, String name, byte[] data) {
    try (FileOutputStream out = new FileOutputStream(new File(folder, name), true)) {
      out.write(data);
    } catch (IOException e) {
      Log.e(TAG, "write " + name + ": " + e.getMessage());
    }
  }
}
