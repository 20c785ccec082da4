/*
 * Binds the view_device layout: a ConstraintLayout with an editable name field, a title TextView
 * and two LinearLayout containers. Inflating goes through bind, which finds the four children by
 * id in order: device_name, device_title, view_device_bg, view_device_support. The first one
 * absent aborts with a NullPointerException that carries its resource name. When all are present,
 * one constructor call stores them in final fields that the caller reads directly.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ViewDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * deviceName is the only EditText bound across these layouts. Callers can read from it or write
   * to it through its usual widget methods.
   */
  @NonNull
  public final EditText deviceName;

  @NonNull
  public final TextView deviceTitle;

  @NonNull
  public final LinearLayout viewDeviceBg;

  @NonNull
  public final LinearLayout viewDeviceSupport;

  private ViewDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull EditText deviceName,
      @NonNull TextView deviceTitle, @NonNull LinearLayout viewDeviceBg,
      @NonNull LinearLayout viewDeviceSupport) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceTitle = deviceTitle;
    this.viewDeviceBg = viewDeviceBg;
    this.viewDeviceSupport = viewDeviceSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root to fit it, while false leaves attaching
    // to the check below.
    View root = inflater.inflate(R.layout.view_device, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the view currently being searched, so a break reports it. For example, a layout
    // with device_name and device_title but no view_device_bg fails with that container's name,
    // and view_device_support is not checked.
    missingId: {
      id = R.id.device_name;
      // findViewById is cast to EditText. If the device_name view is a plain TextView, this throws
      // ClassCastException instead of the missing-view exception.
      EditText deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_title;
      TextView deviceTitle = rootView.findViewById(id);
      if (deviceTitle == null) {
        break missingId;
      }

      id = R.id.view_device_bg;
      LinearLayout viewDeviceBg = rootView.findViewById(id);
      if (viewDeviceBg == null) {
        break missingId;
      }

      id = R.id.view_device_support;
      LinearLayout viewDeviceSupport = rootView.findViewById(id);
      if (viewDeviceSupport == null) {
        break missingId;
      }

      // The arguments are in field order. deviceName and deviceTitle differ in type, but the two
      // LinearLayouts do not, so swapping them would still compile.
      return new ViewDeviceBinding((ConstraintLayout) rootView, deviceName, deviceTitle, viewDeviceBg,
          viewDeviceSupport);
    }
    // The failing id becomes its resource name so the message shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
