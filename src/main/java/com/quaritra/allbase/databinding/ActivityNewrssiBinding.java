/*
 * Gives typed access to the views of the R.layout.activity_newrssi layout: thirty-three views plus
 * two nested bindings, LogviewBinding at loginfo and ToolbarBinding at tool. The inflate methods
 * create the tree and hand it to bind; callers that already hold a tree can call bind on it
 * directly. bind checks the ids one by one, in the alphabetical order of the field names. The
 * first missing id stops the search with a NullPointerException that names it. Nested bindings are
 * built at their place in that sequence, so they can run before later ids are checked. Only a
 * complete set reaches the private constructor, which means every public field of a returned
 * binding is non-null.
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
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityNewrssiBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the top element of the layout must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button connectSpp;

  /**
   * interval is the only editable field here, typed as EditText. The other text fields are plain
   * TextViews.
   */
  @NonNull
  public final EditText interval;

  @NonNull
  public final TextView leftCallAgc;

  /**
   * Each left and right value appears twice, once plain and once with the Mirror suffix. Each copy
   * has its own id and its own TextView, so updating one leaves the other unchanged.
   */
  @NonNull
  public final TextView leftCallAgcMirror;

  @NonNull
  public final TextView leftCallMaxRssi;

  @NonNull
  public final TextView leftCallMaxRssiMirror;

  @NonNull
  public final TextView leftCallMinRssi;

  @NonNull
  public final TextView leftCallMinRssiMirror;

  @NonNull
  public final TextView leftCallRssi;

  @NonNull
  public final TextView leftCallRssiMirror;

  /**
   * This is a nested binding built from the view at R.id.loginfo, not that view itself.
   */
  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final TextView mirSer0;

  @NonNull
  public final TextView mirSer1;

  @NonNull
  public final TextView packetLossRate;

  @NonNull
  public final TextView remoteAdr1;

  @NonNull
  public final TextView remoteAdr2;

  @NonNull
  public final TextView rightCallAgc;

  @NonNull
  public final TextView rightCallAgcMirror;

  @NonNull
  public final TextView rightCallMaxRssi;

  @NonNull
  public final TextView rightCallMaxRssiMirror;

  @NonNull
  public final TextView rightCallMinRssi;

  @NonNull
  public final TextView rightCallMinRssiMirror;

  @NonNull
  public final TextView rightCallRssi;

  @NonNull
  public final TextView rightCallRssiMirror;

  /**
   * This is the LineChart type from the MPAndroidChart library, so the layout must declare that
   * class at R.id.rssiChart or the field assignment in bind fails.
   */
  @NonNull
  public final LineChart rssiChart;

  @NonNull
  public final Button rssiReadStart;

  @NonNull
  public final Button rssiReadStop;

  @NonNull
  public final TextView ser0;

  @NonNull
  public final TextView ser1;

  @NonNull
  public final Button sppStop;

  @NonNull
  public final ToolbarBinding tool;

  /**
   * The tws group has the same four names as the left and right groups but no Mirror counterparts.
   */
  @NonNull
  public final TextView twsAgc;

  @NonNull
  public final TextView twsMaxRssi;

  @NonNull
  public final TextView twsMinRssi;

  @NonNull
  public final TextView twsRssi;

  /**
   * The constructor is private, so bind is the only caller. The parameters follow field order and
   * contain no checks of their own.
   */
  private ActivityNewrssiBinding(@NonNull LinearLayout rootView, @NonNull Button connectSpp,
      @NonNull EditText interval, @NonNull TextView leftCallAgc, @NonNull TextView leftCallAgcMirror,
      @NonNull TextView leftCallMaxRssi, @NonNull TextView leftCallMaxRssiMirror,
      @NonNull TextView leftCallMinRssi, @NonNull TextView leftCallMinRssiMirror,
      @NonNull TextView leftCallRssi, @NonNull TextView leftCallRssiMirror,
      @NonNull LogviewBinding loginfo, @NonNull TextView mirSer0, @NonNull TextView mirSer1,
      @NonNull TextView packetLossRate, @NonNull TextView remoteAdr1, @NonNull TextView remoteAdr2,
      @NonNull TextView rightCallAgc, @NonNull TextView rightCallAgcMirror,
      @NonNull TextView rightCallMaxRssi, @NonNull TextView rightCallMaxRssiMirror,
      @NonNull TextView rightCallMinRssi, @NonNull TextView rightCallMinRssiMirror,
      @NonNull TextView rightCallRssi, @NonNull TextView rightCallRssiMirror,
      @NonNull LineChart rssiChart, @NonNull Button rssiReadStart, @NonNull Button rssiReadStop,
      @NonNull TextView ser0, @NonNull TextView ser1, @NonNull Button sppStop,
      @NonNull ToolbarBinding tool, @NonNull TextView twsAgc, @NonNull TextView twsMaxRssi,
      @NonNull TextView twsMinRssi, @NonNull TextView twsRssi) {
    this.rootView = rootView;
    this.connectSpp = connectSpp;
    this.interval = interval;
    this.leftCallAgc = leftCallAgc;
    this.leftCallAgcMirror = leftCallAgcMirror;
    this.leftCallMaxRssi = leftCallMaxRssi;
    this.leftCallMaxRssiMirror = leftCallMaxRssiMirror;
    this.leftCallMinRssi = leftCallMinRssi;
    this.leftCallMinRssiMirror = leftCallMinRssiMirror;
    this.leftCallRssi = leftCallRssi;
    this.leftCallRssiMirror = leftCallRssiMirror;
    this.loginfo = loginfo;
    this.mirSer0 = mirSer0;
    this.mirSer1 = mirSer1;
    this.packetLossRate = packetLossRate;
    this.remoteAdr1 = remoteAdr1;
    this.remoteAdr2 = remoteAdr2;
    this.rightCallAgc = rightCallAgc;
    this.rightCallAgcMirror = rightCallAgcMirror;
    this.rightCallMaxRssi = rightCallMaxRssi;
    this.rightCallMaxRssiMirror = rightCallMaxRssiMirror;
    this.rightCallMinRssi = rightCallMinRssi;
    this.rightCallMinRssiMirror = rightCallMinRssiMirror;
    this.rightCallRssi = rightCallRssi;
    this.rightCallRssiMirror = rightCallRssiMirror;
    this.rssiChart = rssiChart;
    this.rssiReadStart = rssiReadStart;
    this.rssiReadStop = rssiReadStop;
    this.ser0 = ser0;
    this.ser1 = ser1;
    this.sppStop = sppStop;
    this.tool = tool;
    this.twsAgc = twsAgc;
    this.twsMaxRssi = twsMaxRssi;
    this.twsMinRssi = twsMinRssi;
    this.twsRssi = twsRssi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewrssiBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching. The result still has to be placed
    // into a container, usually with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewrssiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attachToRoot false. The
    // inflater therefore returns the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_newrssi, parent, false);
    // A true attachToParent with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewrssiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when a null result breaks out, id names the view that was
    // missing. For example, if every id up to left_call_rssi is found but left_call_rssi_mirror is
    // not, the break leaves id equal to R.id.left_call_rssi_mirror and no later lookup runs.
    missingId: {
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

      id = R.id.left_call_agc_mirror;
      TextView leftCallAgcMirror = rootView.findViewById(id);
      if (leftCallAgcMirror == null) {
        break missingId;
      }

      id = R.id.left_call_max_rssi;
      TextView leftCallMaxRssi = rootView.findViewById(id);
      if (leftCallMaxRssi == null) {
        break missingId;
      }

      id = R.id.left_call_max_rssi_mirror;
      TextView leftCallMaxRssiMirror = rootView.findViewById(id);
      if (leftCallMaxRssiMirror == null) {
        break missingId;
      }

      id = R.id.left_call_min_rssi;
      TextView leftCallMinRssi = rootView.findViewById(id);
      if (leftCallMinRssi == null) {
        break missingId;
      }

      id = R.id.left_call_min_rssi_mirror;
      TextView leftCallMinRssiMirror = rootView.findViewById(id);
      if (leftCallMinRssiMirror == null) {
        break missingId;
      }

      id = R.id.left_call_rssi;
      TextView leftCallRssi = rootView.findViewById(id);
      if (leftCallRssi == null) {
        break missingId;
      }

      id = R.id.left_call_rssi_mirror;
      TextView leftCallRssiMirror = rootView.findViewById(id);
      if (leftCallRssiMirror == null) {
        break missingId;
      }

      id = R.id.loginfo;
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      // LogviewBinding.bind runs here, in the middle of the sequence, before mir_ser_0 and the ids
      // after it are checked. If it throws, those later ids are never reported.
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.mir_ser_0;
      TextView mirSer0 = rootView.findViewById(id);
      if (mirSer0 == null) {
        break missingId;
      }

      id = R.id.mir_ser_1;
      TextView mirSer1 = rootView.findViewById(id);
      if (mirSer1 == null) {
        break missingId;
      }

      id = R.id.packet_loss_rate;
      TextView packetLossRate = rootView.findViewById(id);
      if (packetLossRate == null) {
        break missingId;
      }

      id = R.id.remote_adr_1;
      TextView remoteAdr1 = rootView.findViewById(id);
      if (remoteAdr1 == null) {
        break missingId;
      }

      id = R.id.remote_adr_2;
      TextView remoteAdr2 = rootView.findViewById(id);
      if (remoteAdr2 == null) {
        break missingId;
      }

      id = R.id.right_call_agc;
      TextView rightCallAgc = rootView.findViewById(id);
      if (rightCallAgc == null) {
        break missingId;
      }

      id = R.id.right_call_agc_mirror;
      TextView rightCallAgcMirror = rootView.findViewById(id);
      if (rightCallAgcMirror == null) {
        break missingId;
      }

      id = R.id.right_call_max_rssi;
      TextView rightCallMaxRssi = rootView.findViewById(id);
      if (rightCallMaxRssi == null) {
        break missingId;
      }

      id = R.id.right_call_max_rssi_mirror;
      TextView rightCallMaxRssiMirror = rootView.findViewById(id);
      if (rightCallMaxRssiMirror == null) {
        break missingId;
      }

      id = R.id.right_call_min_rssi;
      TextView rightCallMinRssi = rootView.findViewById(id);
      if (rightCallMinRssi == null) {
        break missingId;
      }

      id = R.id.right_call_min_rssi_mirror;
      TextView rightCallMinRssiMirror = rootView.findViewById(id);
      if (rightCallMinRssiMirror == null) {
        break missingId;
      }

      id = R.id.right_call_rssi;
      TextView rightCallRssi = rootView.findViewById(id);
      if (rightCallRssi == null) {
        break missingId;
      }

      id = R.id.right_call_rssi_mirror;
      TextView rightCallRssiMirror = rootView.findViewById(id);
      if (rightCallRssiMirror == null) {
        break missingId;
      }

      // This id is rssiChart in camel case, unlike the snake_case ids around it, so a rename in
      // the layout must keep that exact spelling.
      id = R.id.rssiChart;
      LineChart rssiChart = rootView.findViewById(id);
      if (rssiChart == null) {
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

      id = R.id.ser_0;
      TextView ser0 = rootView.findViewById(id);
      if (ser0 == null) {
        break missingId;
      }

      id = R.id.ser_1;
      TextView ser1 = rootView.findViewById(id);
      if (ser1 == null) {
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
      // The tool binding is built before the four tws views are looked up, so it follows the same
      // ordering as loginfo above.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.tws_agc;
      TextView twsAgc = rootView.findViewById(id);
      if (twsAgc == null) {
        break missingId;
      }

      id = R.id.tws_max_rssi;
      TextView twsMaxRssi = rootView.findViewById(id);
      if (twsMaxRssi == null) {
        break missingId;
      }

      id = R.id.tws_min_rssi;
      TextView twsMinRssi = rootView.findViewById(id);
      if (twsMinRssi == null) {
        break missingId;
      }

      id = R.id.tws_rssi;
      TextView twsRssi = rootView.findViewById(id);
      if (twsRssi == null) {
        break missingId;
      }

      // This is reached only when all thirty-five lookups succeeded. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityNewrssiBinding((LinearLayout) rootView, connectSpp, interval,
          leftCallAgc, leftCallAgcMirror, leftCallMaxRssi, leftCallMaxRssiMirror, leftCallMinRssi,
          leftCallMinRssiMirror, leftCallRssi, leftCallRssiMirror, binding_loginfo, mirSer0, mirSer1,
          packetLossRate, remoteAdr1, remoteAdr2, rightCallAgc, rightCallAgcMirror, rightCallMaxRssi,
          rightCallMaxRssiMirror, rightCallMinRssi, rightCallMinRssiMirror, rightCallRssi,
          rightCallRssiMirror, rssiChart, rssiReadStart, rssiReadStop, ser0, ser1, sppStop,
          binding_tool, twsAgc, twsMaxRssi, twsMinRssi, twsRssi);
    }
    // This is reached only by a break. getResourceName returns package:type/entry, so the message
    // ends in something like id/tws_rssi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
