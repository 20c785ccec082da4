/*
 * Binds the activity_findmy layout, whose root is a ScrollView, to typed fields for one TextView,
 * four Buttons and a nested ToolbarBinding. Every instance comes from bind, which checks each id
 * in order and throws a NullPointerException naming the first absent one, so every public field is
 * non-null once an instance exists.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityFindmyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final Button connectDevice;

  @NonNull
  public final Button pickDevice;

  @NonNull
  public final Button sendData;

  @NonNull
  public final Button stopVibrate;

  @NonNull
  public final ToolbarBinding tool;

  /**
   * Private; only bind calls it, and only after all six lookups have succeeded.
   */
  private ActivityFindmyBinding(@NonNull ScrollView rootView, @NonNull TextView bleName,
      @NonNull Button connectDevice, @NonNull Button pickDevice, @NonNull Button sendData,
      @NonNull Button stopVibrate, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.bleName = bleName;
    this.connectDevice = connectDevice;
    this.pickDevice = pickDevice;
    this.sendData = sendData;
    this.stopVibrate = stopVibrate;
    this.tool = tool;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindmyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, so the returned root is the ScrollView itself
    // rather than the parent; passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_findmy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindmyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If ble_name is missing, the block exits at once with id still holding R.id.ble_name, and
      // the error message then reports that id.
      id = R.id.ble_name;
      TextView bleName = rootView.findViewById(id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.connect_device;
      Button connectDevice = rootView.findViewById(id);
      if (connectDevice == null) {
        break missingId;
      }

      id = R.id.pick_device;
      Button pickDevice = rootView.findViewById(id);
      if (pickDevice == null) {
        break missingId;
      }

      id = R.id.send_data;
      Button sendData = rootView.findViewById(id);
      if (sendData == null) {
        break missingId;
      }

      id = R.id.stop_vibrate;
      Button stopVibrate = rootView.findViewById(id);
      if (stopVibrate == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The included view is wrapped in a ToolbarBinding, which becomes the tool field in place of
      // the raw View.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // Throws ClassCastException if rootView is not a ScrollView.
      return new ActivityFindmyBinding((ScrollView) rootView, bleName, connectDevice, pickDevice,
          sendData, stopVibrate, binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
