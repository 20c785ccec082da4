/*
 * Binds the views of the activity_rssiextend layout to typed, final fields. inflate produces a
 * root, and bind looks up each required id under it in a fixed order, wraps the loginfo and tool
 * includes in their own bindings and passes everything to the private constructor. A missing id
 * ends the walk at once with a NullPointerException naming that id. Each left and right reading
 * here has a single TextView, and there is one more TextView, rssiExtraInfo.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

/**
 * Holds only the views it was given, in final fields set once, so a different root needs a new
 * binding from bind.
 */
public final class ActivityRssiextendBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts the received root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button connectSpp;

  @NonNull
  public final EditText interval;

  @NonNull
  public final TextView leftCallAgc;

  @NonNull
  public final TextView leftCallMaxRssi;

  @NonNull
  public final TextView leftCallMinRssi;

  @NonNull
  public final TextView leftCallRssi;

  @NonNull
  public final TextView leftPacketLossRate;

  @NonNull
  public final TextView leftTwsAgc;

  @NonNull
  public final TextView leftTwsMaxRssi;

  @NonNull
  public final TextView leftTwsMinRssi;

  @NonNull
  public final TextView leftTwsRssi;

  /**
   * Holds the LogviewBinding built from the view found under loginfo, not the view itself.
   */
  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final TextView rightCallAgc;

  @NonNull
  public final TextView rightCallMaxRssi;

  @NonNull
  public final TextView rightCallMinRssi;

  @NonNull
  public final TextView rightCallRssi;

  @NonNull
  public final TextView rightPacketLossRate;

  @NonNull
  public final TextView rightTwsAgc;

  @NonNull
  public final TextView rightTwsMaxRssi;

  @NonNull
  public final TextView rightTwsMinRssi;

  @NonNull
  public final TextView rightTwsRssi;

  /**
   * Required like the others: a layout without rssi_extra_info fails in bind before
   * rssi_read_start is even looked up.
   */
  @NonNull
  public final TextView rssiExtraInfo;

  @NonNull
  public final Button rssiReadStart;

  @NonNull
  public final Button rssiReadStop;

  @NonNull
  public final Button sppStop;

  /**
   * Nested toolbar binding, built by ToolbarBinding.bind from the view under id tool.
   */
  @NonNull
  public final ToolbarBinding tool;

  /**
   * Assigns its arguments without checks, relying on bind to have found each one. Many parameters
   * are consecutive TextViews, so reordering the arguments would still compile but wire up the
   * wrong widgets.
   */
  private ActivityRssiextendBinding(@NonNull LinearLayout rootView, @NonNull Button connectSpp,
      @NonNull EditText interval, @NonNull TextView leftCallAgc, @NonNull TextView leftCallMaxRssi,
      @NonNull TextView leftCallMinRssi, @NonNull TextView leftCallRssi,
      @NonNull TextView leftPacketLossRate, @NonNull TextView leftTwsAgc,
      @NonNull TextView leftTwsMaxRssi, @NonNull TextView leftTwsMinRssi,
      @NonNull TextView leftTwsRssi, @NonNull LogviewBinding loginfo,
      @NonNull TextView rightCallAgc, @NonNull TextView rightCallMaxRssi,
      @NonNull TextView rightCallMinRssi, @NonNull TextView rightCallRssi,
      @NonNull TextView rightPacketLossRate, @NonNull TextView rightTwsAgc,
      @NonNull TextView rightTwsMaxRssi, @NonNull TextView rightTwsMinRssi,
      @NonNull TextView rightTwsRssi, @NonNull TextView rssiExtraInfo,
      @NonNull Button rssiReadStart, @NonNull Button rssiReadStop, @NonNull Button sppStop,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.connectSpp = connectSpp;
    this.interval = interval;
    this.leftCallAgc = leftCallAgc;
    this.leftCallMaxRssi = leftCallMaxRssi;
    this.leftCallMinRssi = leftCallMinRssi;
    this.leftCallRssi = leftCallRssi;
    this.leftPacketLossRate = leftPacketLossRate;
    this.leftTwsAgc = leftTwsAgc;
    this.leftTwsMaxRssi = leftTwsMaxRssi;
    this.leftTwsMinRssi = leftTwsMinRssi;
    this.leftTwsRssi = leftTwsRssi;
    this.loginfo = loginfo;
    this.rightCallAgc = rightCallAgc;
    this.rightCallMaxRssi = rightCallMaxRssi;
    this.rightCallMinRssi = rightCallMinRssi;
    this.rightCallRssi = rightCallRssi;
    this.rightPacketLossRate = rightPacketLossRate;
    this.rightTwsAgc = rightTwsAgc;
    this.rightTwsMaxRssi = rightTwsMaxRssi;
    this.rightTwsMinRssi = rightTwsMinRssi;
    this.rightTwsRssi = rightTwsRssi;
    this.rssiExtraInfo = rssiExtraInfo;
    this.rssiReadStart = rssiReadStart;
    this.rssiReadStop = rssiReadStop;
    this.sppStop = sppStop;
    this.tool = tool;
  }

  /**
   * Returns the root stored at bind time, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityRssiextendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always tells the inflater not to attach, so the returned view is the layout root rather than
   * parent; attaching is then done by hand.
   */
  @NonNull
  public static ActivityRssiextendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rssiextend, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a missing view throws after attachment.
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds the ids. Each findViewById result is cast to its
   * declared widget type on assignment, so a view of the wrong class fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityRssiextendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Success returns from inside this block, so the code after it runs only after a break.
    missingId: {
      // The lookup order decides which missing id is reported: if both connect_spp and spp_stop
      // are absent, only connect_spp is named.
      id = R.id.connect_spp;
      Button connectSpp = rootView.findViewById(id);
      if (connectSpp == null) {
        break missingId;
      }

      id = R.id.interval;
      EditText interval = rootView.findViewById(id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.left_call_agc;
      TextView leftCallAgc = rootView.findViewById(id);
      if (leftCallAgc == null) {
        break missingId;
      }

      id = R.id.left_call_max_rssi;
      TextView leftCallMaxRssi = rootView.findViewById(id);
      if (leftCallMaxRssi == null) {
        break missingId;
      }

      id = R.id.left_call_min_rssi;
      TextView leftCallMinRssi = rootView.findViewById(id);
      if (leftCallMinRssi == null) {
        break missingId;
      }

      id = R.id.left_call_rssi;
      TextView leftCallRssi = rootView.findViewById(id);
      if (leftCallRssi == null) {
        break missingId;
      }

      id = R.id.left_packet_loss_rate;
      TextView leftPacketLossRate = rootView.findViewById(id);
      if (leftPacketLossRate == null) {
        break missingId;
      }

      id = R.id.left_tws_agc;
      TextView leftTwsAgc = rootView.findViewById(id);
      if (leftTwsAgc == null) {
        break missingId;
      }

      id = R.id.left_tws_max_rssi;
      TextView leftTwsMaxRssi = rootView.findViewById(id);
      if (leftTwsMaxRssi == null) {
        break missingId;
      }

      id = R.id.left_tws_min_rssi;
      TextView leftTwsMinRssi = rootView.findViewById(id);
      if (leftTwsMinRssi == null) {
        break missingId;
      }

      id = R.id.left_tws_rssi;
      TextView leftTwsRssi = rootView.findViewById(id);
      if (leftTwsRssi == null) {
        break missingId;
      }

      id = R.id.loginfo;
      // Kept as a plain View because only the nested binding built from it is stored.
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.right_call_agc;
      TextView rightCallAgc = rootView.findViewById(id);
      if (rightCallAgc == null) {
        break missingId;
      }

      id = R.id.right_call_max_rssi;
      TextView rightCallMaxRssi = rootView.findViewById(id);
      if (rightCallMaxRssi == null) {
        break missingId;
      }

      id = R.id.right_call_min_rssi;
      TextView rightCallMinRssi = rootView.findViewById(id);
      if (rightCallMinRssi == null) {
        break missingId;
      }

      id = R.id.right_call_rssi;
      TextView rightCallRssi = rootView.findViewById(id);
      if (rightCallRssi == null) {
        break missingId;
      }

      id = R.id.right_packet_loss_rate;
      TextView rightPacketLossRate = rootView.findViewById(id);
      if (rightPacketLossRate == null) {
        break missingId;
      }

      id = R.id.right_tws_agc;
      TextView rightTwsAgc = rootView.findViewById(id);
      if (rightTwsAgc == null) {
        break missingId;
      }

      id = R.id.right_tws_max_rssi;
      TextView rightTwsMaxRssi = rootView.findViewById(id);
      if (rightTwsMaxRssi == null) {
        break missingId;
      }

      id = R.id.right_tws_min_rssi;
      TextView rightTwsMinRssi = rootView.findViewById(id);
      if (rightTwsMinRssi == null) {
        break missingId;
      }

      id = R.id.right_tws_rssi;
      TextView rightTwsRssi = rootView.findViewById(id);
      if (rightTwsRssi == null) {
        break missingId;
      }

      id = R.id.rssi_extra_info;
      TextView rssiExtraInfo = rootView.findViewById(id);
      if (rssiExtraInfo == null) {
        break missingId;
      }

      id = R.id.rssi_read_start;
      Button rssiReadStart = rootView.findViewById(id);
      if (rssiReadStart == null) {
        break missingId;
      }

      id = R.id.rssi_read_stop;
      Button rssiReadStop = rootView.findViewById(id);
      if (rssiReadStop == null) {
        break missingId;
      }

      id = R.id.spp_stop;
      Button sppStop = rootView.findViewById(id);
      if (sppStop == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // A root of any class other than LinearLayout passes every lookup and fails only at this
      // cast.
      return new ActivityRssiextendBinding((LinearLayout) rootView, connectSpp, interval,
          leftCallAgc, leftCallMaxRssi, leftCallMinRssi, leftCallRssi, leftPacketLossRate, leftTwsAgc,
          leftTwsMaxRssi, leftTwsMinRssi, leftTwsRssi, binding_loginfo, rightCallAgc, rightCallMaxRssi,
          rightCallMinRssi, rightCallRssi, rightPacketLossRate, rightTwsAgc, rightTwsMaxRssi,
          rightTwsMinRssi, rightTwsRssi, rssiExtraInfo, rssiReadStart, rssiReadStop, sppStop,
          binding_tool);
    }
    // id still holds the failed lookup's identifier, and getResourceName gives its full
    // package:type/entry name, such as one ending in id/rssi_extra_info.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
