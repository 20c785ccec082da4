/*
 * Gives typed, direct access to the views of the activity_avslwa_setting layout. It holds a
 * button, three TextViews, and the included log and toolbar sub-views wrapped in LogviewBinding
 * and ToolbarBinding. Either inflate overload creates the layout and passes its root to bind,
 * which checks the six required ids in field order. bind builds the instance only when all six are
 * present; otherwise it throws a NullPointerException naming the first absent id.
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

public final class ActivityAvslwaSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deregisterTheDevice;

  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final TextView settingDeviceSn;

  @NonNull
  public final TextView settingMacAddress;

  @NonNull
  public final TextView settingSoftwareVersion;

  @NonNull
  public final ToolbarBinding tool;

  /**
   * Private, so bind is the only producer. The three TextView arguments share a type, so their
   * order must match the call in bind or the fields would hold the wrong views.
   */
  private ActivityAvslwaSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button deregisterTheDevice, @NonNull LogviewBinding loginfo,
      @NonNull TextView settingDeviceSn, @NonNull TextView settingMacAddress,
      @NonNull TextView settingSoftwareVersion, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.deregisterTheDevice = deregisterTheDevice;
    this.loginfo = loginfo;
    this.settingDeviceSn = settingDeviceSn;
    this.settingMacAddress = settingMacAddress;
    this.settingSoftwareVersion = settingSoftwareVersion;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvslwaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvslwaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the inflated root rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.activity_avslwa_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvslwaSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deregister_the_device;
      Button deregisterTheDevice = rootView.findViewById(id);
      if (deregisterTheDevice == null) {
        break missingId;
      }

      id = R.id.loginfo;
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      // LogviewBinding receives the include's root view, and the resulting binding, not the raw
      // view, is what the loginfo field holds.
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.setting_device_sn;
      TextView settingDeviceSn = rootView.findViewById(id);
      if (settingDeviceSn == null) {
        break missingId;
      }

      id = R.id.setting_mac_address;
      TextView settingMacAddress = rootView.findViewById(id);
      if (settingMacAddress == null) {
        break missingId;
      }

      id = R.id.setting_software_version;
      TextView settingSoftwareVersion = rootView.findViewById(id);
      if (settingSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The cast assumes the layout's root element is a LinearLayout, matching getRoot's return
      // type.
      return new ActivityAvslwaSettingBinding((LinearLayout) rootView, deregisterTheDevice,
          binding_loginfo, settingDeviceSn, settingMacAddress, settingSoftwareVersion,
          binding_tool);
    }
    // Only the first missing id is reported: a layout lacking both setting_device_sn and
    // setting_mac_address names only the former, since its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
