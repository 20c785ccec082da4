/*
 * Binds the view_button layout, a ConstraintLayout holding two Buttons for choosing and connecting
 * a device. Both inflate methods hand the new root to bind. It finds choose_device first, then
 * connect_device, and returns a binding only if both exist. The first id it fails to find is
 * reported by resource name in a NullPointerException.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ViewButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chooseDevice;

  @NonNull
  public final Button connectDevice;

  private ViewButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button chooseDevice,
      @NonNull Button connectDevice) {
    this.rootView = rootView;
    this.chooseDevice = chooseDevice;
    this.connectDevice = connectDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is attached below when asked. So a
    // true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup records its id first, so breaking out reports the first absent button. If
    // choose_device is missing, connect_device is never searched for.
    missingId: {
      id = R.id.choose_device;
      Button chooseDevice = rootView.findViewById(id);
      if (chooseDevice == null) {
        break missingId;
      }

      id = R.id.connect_device;
      Button connectDevice = rootView.findViewById(id);
      if (connectDevice == null) {
        break missingId;
      }

      // This line is reached only with both buttons found. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ViewButtonBinding((ConstraintLayout) rootView, chooseDevice, connectDevice);
    }
    // getResourceName converts the failing id into a name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
