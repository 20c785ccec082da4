/*
 * Holds typed references into device_item, a LinearLayout row with address and name labels, a
 * disconnect button, an RSSI icon and value, and a selection image. inflate builds the tree and
 * calls bind, so both entry points go through the same checks. bind resolves the six views in
 * order and throws on the first absent one, or returns a holder whose fields are all non-null.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button disconnectBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rssiIcon;

  @NonNull
  public final TextView rssiValue;

  @NonNull
  public final ImageView selectImage;

  /**
   * The constructor is private and called only from bind, after every one of the six lookups has
   * passed its null check.
   */
  private DeviceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull Button disconnectBtn, @NonNull TextView name, @NonNull ImageView rssiIcon,
      @NonNull TextView rssiValue, @NonNull ImageView selectImage) {
    this.rootView = rootView;
    this.address = address;
    this.disconnectBtn = disconnectBtn;
    this.name = name;
    this.rssiIcon = rssiIcon;
    this.rssiValue = rssiValue;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout params. If
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order is address, disconnect_btn, name, rssi_icon, rssi_value, select_image. If
    // rssi_icon and select_image are both missing, only rssi_icon is named.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.disconnect_btn;
      Button disconnectBtn = rootView.findViewById(id);
      if (disconnectBtn == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so the name label may sit at any depth
      // in the row.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rssi_icon;
      ImageView rssiIcon = rootView.findViewById(id);
      if (rssiIcon == null) {
        break missingId;
      }

      id = R.id.rssi_value;
      TextView rssiValue = rootView.findViewById(id);
      if (rssiValue == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      // device_item's root must be a LinearLayout or this cast throws ClassCastException.
      return new DeviceItemBinding((LinearLayout) rootView, address, disconnectBtn, name, rssiIcon,
          rssiValue, selectImage);
    }
    // id still holds the failing lookup, so getResourceName produces, for example,
    // "com.quaritra.allbase:id/rssi_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
