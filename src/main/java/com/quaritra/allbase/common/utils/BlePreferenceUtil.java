/*
 * The throughput test's settings, kept in the SDK's preferences with the type of the value or
 * default.
 */
package com.quaritra.allbase.common.utils;

import android.content.Context;

import com.talvazo.bessdk.utils.SPHelper;

public class BlePreferenceUtil {
  public static Object get(Context context, String key, Object defaultValue) {
    return SPHelper.getPreference(context, key, defaultValue);
  }

  public static void put(Context context, String key, Object value) {
    SPHelper.putPreference(context, key, value);
  }
}
