/*
 * Binds the activity_watchavs layout, which nests two sub-layouts, a log view and a toolbar, each
 * wrapped in its own binding. The inflate overloads build the view tree and pass its root to bind.
 * bind resolves the nested roots first, then three buttons and two text views. It returns a fixed
 * set of references with a LinearLayout root. Callers reach the nested views through loginfo and
 * tool, not through this class directly.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityWatchavsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a LogviewBinding, not a View; its fields are the children of the included log layout.
   */
  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final Button watchAvsConnectDeviceBtn;

  @NonNull
  public final TextView watchAvsDeviceStateText;

  @NonNull
  public final Button watchAvsLoginBtn;

  @NonNull
  public final TextView watchAvsLoginText;

  @NonNull
  public final Button watchAvsRecordBtn;

  private ActivityWatchavsBinding(@NonNull LinearLayout rootView,
      @NonNull LogviewBinding loginfo, @NonNull ToolbarBinding tool,
      @NonNull Button watchAvsConnectDeviceBtn, @NonNull TextView watchAvsDeviceStateText,
      @NonNull Button watchAvsLoginBtn, @NonNull TextView watchAvsLoginText,
      @NonNull Button watchAvsRecordBtn) {
    this.rootView = rootView;
    this.loginfo = loginfo;
    this.tool = tool;
    this.watchAvsConnectDeviceBtn = watchAvsConnectDeviceBtn;
    this.watchAvsDeviceStateText = watchAvsDeviceStateText;
    this.watchAvsLoginBtn = watchAvsLoginBtn;
    this.watchAvsLoginText = watchAvsLoginText;
    this.watchAvsRecordBtn = watchAvsRecordBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchavsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchavsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_watchavs, parent, false);
    // The root is attached only after inflation and before bind, so a failing bind leaves it
    // already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchavsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first; a break carries the first missing id out to the error path
    // below.
    missingId: {
      id = R.id.loginfo;
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before later views are checked,
      // so any exception raised inside LogviewBinding.bind comes before this method's own
      // missing-view error.
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The toolbar follows the same pattern: the found view is handed to ToolbarBinding.bind.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.watch_avs_connect_device_btn;
      Button watchAvsConnectDeviceBtn = rootView.findViewById(id);
      if (watchAvsConnectDeviceBtn == null) {
        break missingId;
      }

      id = R.id.watch_avs_device_state_text;
      TextView watchAvsDeviceStateText = rootView.findViewById(id);
      if (watchAvsDeviceStateText == null) {
        break missingId;
      }

      id = R.id.watch_avs_login_btn;
      Button watchAvsLoginBtn = rootView.findViewById(id);
      if (watchAvsLoginBtn == null) {
        break missingId;
      }

      id = R.id.watch_avs_login_text;
      TextView watchAvsLoginText = rootView.findViewById(id);
      if (watchAvsLoginText == null) {
        break missingId;
      }

      id = R.id.watch_avs_record_btn;
      Button watchAvsRecordBtn = rootView.findViewById(id);
      if (watchAvsRecordBtn == null) {
        break missingId;
      }

      // Reached only if all seven lookups returned non-null; the cast requires a LinearLayout
      // root.
      return new ActivityWatchavsBinding((LinearLayout) rootView, binding_loginfo, binding_tool,
          watchAvsConnectDeviceBtn, watchAvsDeviceStateText, watchAvsLoginBtn, watchAvsLoginText,
          watchAvsRecordBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the resource name of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
