/*
 * Binds the activity_watchfunction layout: four buttons and a nested toolbar. The inflate
 * overloads create the views and delegate to bind. bind finds each child by id in a fixed order
 * and fails on the first one absent. The instance keeps the LinearLayout root for getRoot and
 * exposes the children as public final fields.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityWatchfunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button findMy;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final Button watchAvs;

  @NonNull
  public final Button watchDial;

  @NonNull
  public final Button wearableDevice;

  private ActivityWatchfunctionBinding(@NonNull LinearLayout rootView, @NonNull Button findMy,
      @NonNull ToolbarBinding tool, @NonNull Button watchAvs, @NonNull Button watchDial,
      @NonNull Button wearableDevice) {
    this.rootView = rootView;
    this.findMy = findMy;
    this.tool = tool;
    this.watchAvs = watchAvs;
    this.watchDial = watchDial;
    this.wearableDevice = wearableDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchfunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchfunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout parameters here; adding the view happens below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_watchfunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchfunctionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup; id always names the view
    // that was not found.
    missingId: {
      id = R.id.find_my;
      Button findMy = rootView.findViewById(id);
      if (findMy == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved by ToolbarBinding.bind on the view found here.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.watch_avs;
      Button watchAvs = rootView.findViewById(id);
      if (watchAvs == null) {
        break missingId;
      }

      id = R.id.watch_dial;
      Button watchDial = rootView.findViewById(id);
      if (watchDial == null) {
        break missingId;
      }

      id = R.id.wearable_device;
      Button wearableDevice = rootView.findViewById(id);
      if (wearableDevice == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityWatchfunctionBinding((LinearLayout) rootView, findMy, binding_tool,
          watchAvs, watchDial, wearableDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
