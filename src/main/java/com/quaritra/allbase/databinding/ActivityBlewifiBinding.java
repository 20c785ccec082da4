/*
 * Gives typed, direct access to the views of the activity_blewifi layout, whose root is a
 * ScrollView rather than a LinearLayout. It holds five buttons, three TextViews, two EditTexts
 * named for wifi values, and the included toolbar wrapped in ToolbarBinding. bind checks the
 * eleven required ids in field order and constructs the instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityBlewifiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final Button connectDevice;

  @NonNull
  public final Button openWifi;

  @NonNull
  public final Button pickDevice;

  @NonNull
  public final Button pickWifi;

  @NonNull
  public final Button sendData;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView wifiName;

  @NonNull
  public final EditText wifiNameValue;

  @NonNull
  public final TextView wifiPw;

  @NonNull
  public final EditText wifiPwValue;

  /**
   * Private; only bind calls it. Five Button and three TextView arguments sit side by side, so the
   * argument order must match bind's call exactly.
   */
  private ActivityBlewifiBinding(@NonNull ScrollView rootView, @NonNull TextView bleName,
      @NonNull Button connectDevice, @NonNull Button openWifi, @NonNull Button pickDevice,
      @NonNull Button pickWifi, @NonNull Button sendData, @NonNull ToolbarBinding tool,
      @NonNull TextView wifiName, @NonNull EditText wifiNameValue, @NonNull TextView wifiPw,
      @NonNull EditText wifiPwValue) {
    this.rootView = rootView;
    this.bleName = bleName;
    this.connectDevice = connectDevice;
    this.openWifi = openWifi;
    this.pickDevice = pickDevice;
    this.pickWifi = pickWifi;
    this.sendData = sendData;
    this.tool = tool;
    this.wifiName = wifiName;
    this.wifiNameValue = wifiNameValue;
    this.wifiPw = wifiPw;
    this.wifiPwValue = wifiPwValue;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView type, so callers get the scroll
   * container without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlewifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlewifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root instead of the parent, while a
    // non-null parent still shapes its layout params. The addView below attaches by hand and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_blewifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlewifiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.open_wifi;
      Button openWifi = rootView.findViewById(id);
      if (openWifi == null) {
        break missingId;
      }

      id = R.id.pick_device;
      Button pickDevice = rootView.findViewById(id);
      if (pickDevice == null) {
        break missingId;
      }

      id = R.id.pick_wifi;
      Button pickWifi = rootView.findViewById(id);
      if (pickWifi == null) {
        break missingId;
      }

      id = R.id.send_data;
      Button sendData = rootView.findViewById(id);
      if (sendData == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The toolbar include is wrapped before the wifi views are looked up, so ToolbarBinding.bind
      // has run even when a later id such as wifi_pw_value turns out missing.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.wifi_name;
      TextView wifiName = rootView.findViewById(id);
      if (wifiName == null) {
        break missingId;
      }

      id = R.id.wifi_name_value;
      EditText wifiNameValue = rootView.findViewById(id);
      if (wifiNameValue == null) {
        break missingId;
      }

      id = R.id.wifi_pw;
      TextView wifiPw = rootView.findViewById(id);
      if (wifiPw == null) {
        break missingId;
      }

      id = R.id.wifi_pw_value;
      EditText wifiPwValue = rootView.findViewById(id);
      if (wifiPwValue == null) {
        break missingId;
      }

      // Casting to ScrollView requires that element to be the layout root; a different root type
      // throws ClassCastException here.
      return new ActivityBlewifiBinding((ScrollView) rootView, bleName, connectDevice, openWifi,
          pickDevice, pickWifi, sendData, binding_tool, wifiName, wifiNameValue, wifiPw,
          wifiPwValue);
    }
    // id still holds the last id assigned, which is the absent one; a missing wifi_pw_value view
    // reports a name ending in :id/wifi_pw_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
