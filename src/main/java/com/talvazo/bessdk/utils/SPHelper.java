/*
 * The SDK's preference store: values keep the runtime type of the value or default they were
 * stored or asked with (String, Boolean, Integer, Long, Float).
 */
package com.talvazo.bessdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPHelper {
  private static final String FILE_NAME = "BES_SDK_PREFERENCES";

  private static SharedPreferences preferences(Context context) {
    return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
  }

  public static void putPreference(Context context, String key, Object value) {
    SharedPreferences.Editor editor = preferences(context).edit();
    if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else if (value instanceof Float) {
      editor.putFloat(key, (Float) value);
    } else {
      editor.putString(key, String.valueOf(value));
    }
    editor.apply();
  }

  public static Object getPreference(Context context, String key, Object defaultValue) {
    if (context == null) {
      return defaultValue;
    }
    SharedPreferences sp = preferences(context);
    try {
      if (defaultValue instanceof Boolean) {
        return sp.getBoolean(key, (Boolean) defaultValue);
      } else if (defaultValue instanceof Integer) {
        return sp.getInt(key, (Integer) defaultValue);
      } else if (defaultValue instanceof Long) {
        return sp.getLong(key, (Long) defaultValue);
      } else if (defaultValue instanceof Float) {
        return sp.getFloat(key, (Float) defaultValue);
      }
      return sp.getString(key, (String) defaultValue);
    } catch (ClassCastException e) {
      return defaultValue;
    }
  }

  public static void removePreference(Context context, String key) {
    preferences(context).edit().remove(key).apply();
  }
}
