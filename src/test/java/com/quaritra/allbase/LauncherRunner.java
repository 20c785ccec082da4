package com.quaritra.allbase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app in Robolectric: the manifest's MAIN/LAUNCHER activity, then prints the texts its
 * screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRunner {

  @Test
  @SuppressWarnings("unchecked")
  public void startTheLauncher() throws Exception {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
    if (found.isEmpty()) {
      System.out.println("The manifest declares no launcher activity yet (see the README's \"Not yet built\").");
      return;
    }
    Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
    Activity activity = Robolectric.buildActivity(start).setup().visible().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Started " + start.getName() + ":");
    print(activity.getWindow().getDecorView(), "  ");
  }

  private static void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent);
      }
    }
  }
}
