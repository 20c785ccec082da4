/*
 * Log files: writeForOTA and writeForLOG append timestamped lines to <app files>/OTA/<name>.txt,
 * the folder and kind of file the settings screen lists.
 */
package com.quaritra.allbase.common.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtils {
  private static final String LOG_FOLDER = "OTA";

  /**
   * Writes the same way as writeForLOG, into the same folder.
   */
  public static void writeForOTA(String tag, String msg, String logName) {
    write(tag, msg, logName);
  }

  public static void writeForLOG(String tag, String msg, String logName) {
    write(tag, msg, logName);
  }

  public static void e(String tag, String msg) {
    Log.e(tag, msg);
  }

  /**
   * Unlike e, also appends the line to LOG.txt.
   */
  public static void e_write(String tag, String msg) {
    Log.e(tag, msg);
    write(tag, msg, "LOG.txt");
  }

  /**
   * synchronized so lines from different threads are appended whole and one at a time.
   */
  private static synchronized void write(String tag, String msg, String logName) {
    // Before ActivityUtils.init has run, the message is dropped without being written.
    if (ActivityUtils.getContext() == null) {
      return;
    }
    // The OTA folder sits under the app's external files; mkdirs does nothing when it already
    // exists.
    File folder = ActivityUtils.getContext().getExternalFilesDir(LOG_FOLDER);
    folder.mkdirs();
    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    // "LOG.txt" is kept as it is, while "ota" becomes "ota.txt".
    String fileName = logName.endsWith(".txt") ? logName : logName + ".txt";
    // Opened in append mode, so each call adds one "time tag: msg" line.
    try (FileWriter writer = new FileWriter(new File(folder, fileName), true)) {
      writer.write(time + " " + tag + ": " + msg + "\n");
    } catch (IOException e) {
      Log.e(tag, "log file: " + e.getMessage());
    }
  }
}
