/*
 * Navigation and toast helpers shared by every screen. The application context is set by
 * BaseActivity.onCreate; toasts are posted to the main thread so services can call them.
 */
package com.quaritra.allbase.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ActivityUtils {
  private static Context sContext;
  private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

  public static void init(Context context) {
    sContext = context.getApplicationContext();
  }

  static Context getContext() {
    return sContext;
  }

  public static void gotoAct(Intent intent, Activity from, Class<?> to) {
    intent.setClass(from, to);
    from.startActivity(intent);
  }

  public static void gotoActForResult(Intent intent, int requestCode, Activity from, Class<?> to) {
    intent.setClass(from, to);
    from.startActivityForResult(intent, requestCode);
  }

  public static void showToast(int resId) {
    sMainHandler.post(() -> Toast.makeText(sContext, resId, Toast.LENGTH_SHORT).show());
  }

  public static void showToast(String msg) {
    sMainHandler.post(() -> Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show());
  }

  public static String getPackageName() {
    return sContext.getPackageName();
  }
}
