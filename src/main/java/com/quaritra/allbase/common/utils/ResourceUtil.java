/*
 * Looks up the app's resources by name, for the shared dialogs.
 */
package com.quaritra.allbase.common.utils;

import android.content.Context;

public class ResourceUtil {
  public static int getLayoutId(Context context, String name) {
    return context.getResources().getIdentifier(name, "layout", context.getPackageName());
  }

  public static int getId(Context context, String name) {
    return context.getResources().getIdentifier(name, "id", context.getPackageName());
  }
}
