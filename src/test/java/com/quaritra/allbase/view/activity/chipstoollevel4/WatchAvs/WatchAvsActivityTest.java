package com.quaritra.allbase.view.activity.chipstoollevel4.WatchAvs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.talvazo.bessdk.utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatchAvsActivityTest {

  private static String shownState() {
    WatchAvsActivity activity = Robolectric.buildActivity(WatchAvsActivity.class).setup().get();
    return ((TextView) activity.findViewById(R.id.watch_avs_login_text)).getText().toString();
  }

  /** The screen shows whether the phone holds Alexa tokens, or that it is offline. */
  @Test
  public void theSignInStateFollowsTheStoredTokenAndTheNetwork() {
    Context app = RuntimeEnvironment.getApplication();
    assertEquals(app.getString(R.string.not_log_in), shownState());
    SPHelper.putPreference(app, "ALEXA_ACCESS_TOKEN", "token-1");
    assertEquals(app.getString(R.string.already_logged_in), shownState());
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    assertEquals(app.getString(R.string.please_check_network), shownState());
  }
}
