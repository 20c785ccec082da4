/*
 * Holds typed references to the seventeen buttons and the toolbar of the
 * activity_chipstollfunction layout, with a LinearLayout as the root. The inflate overloads build
 * the layout and hand its root to bind. bind finds each child by id, one after another, and either
 * builds the binding from all of them or stops at the first missing one and throws with its
 * resource name. The toolbar is an included layout, so it is stored as a ToolbarBinding made from
 * the view found under the tool id, not as a widget.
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

public final class ActivityChipstollfunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name is its layout id in camel case, so adb_forward becomes adbForward and
   * rssi_extend becomes rssiExtend; EQ has no underscore and keeps its id as written.
   */
  @NonNull
  public final Button EQ;

  @NonNull
  public final Button adbForward;

  @NonNull
  public final Button audioDump;

  @NonNull
  public final Button auracastAssistant;

  @NonNull
  public final Button avslwa;

  @NonNull
  public final Button bleWifi;

  @NonNull
  public final Button capsensor;

  @NonNull
  public final Button checkCrc;

  @NonNull
  public final Button commandSet;

  @NonNull
  public final Button crashDump;

  @NonNull
  public final Button customCommand;

  @NonNull
  public final Button logDump;

  @NonNull
  public final Button newrssi;

  @NonNull
  public final Button rssi;

  @NonNull
  public final Button rssiExtend;

  @NonNull
  public final Button smartvoice;

  @NonNull
  public final Button throughput;

  /**
   * This is the only included layout here, so it is the only field that holds a binding rather
   * than a widget.
   */
  @NonNull
  public final ToolbarBinding tool;

  private ActivityChipstollfunctionBinding(@NonNull LinearLayout rootView, @NonNull Button EQ,
      @NonNull Button adbForward, @NonNull Button audioDump, @NonNull Button auracastAssistant,
      @NonNull Button avslwa, @NonNull Button bleWifi, @NonNull Button capsensor,
      @NonNull Button checkCrc, @NonNull Button commandSet, @NonNull Button crashDump,
      @NonNull Button customCommand, @NonNull Button logDump, @NonNull Button newrssi,
      @NonNull Button rssi, @NonNull Button rssiExtend, @NonNull Button smartvoice,
      @NonNull Button throughput, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.EQ = EQ;
    this.adbForward = adbForward;
    this.audioDump = audioDump;
    this.auracastAssistant = auracastAssistant;
    this.avslwa = avslwa;
    this.bleWifi = bleWifi;
    this.capsensor = capsensor;
    this.checkCrc = checkCrc;
    this.commandSet = commandSet;
    this.crashDump = crashDump;
    this.customCommand = customCommand;
    this.logDump = logDump;
    this.newrssi = newrssi;
    this.rssi = rssi;
    this.rssiExtend = rssiExtend;
    this.smartvoice = smartvoice;
    this.throughput = throughput;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so showing this root shows every view the
    // fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivityChipstollfunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChipstollfunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters and the attach
    // happens below. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_chipstollfunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChipstollfunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before it searches, so when a break leaves the block, id still holds the
    // id of the view that failed. For example, if EQ is found but adb_forward is absent, id equals
    // R.id.adb_forward, the error names that view, and none of the later buttons are checked.
    missingId: {
      id = R.id.EQ;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // A view with this id but of a class that is not a Button throws ClassCastException at this
      // assignment instead of the missing-view error.
      Button EQ = rootView.findViewById(id);
      if (EQ == null) {
        break missingId;
      }

      id = R.id.adb_forward;
      Button adbForward = rootView.findViewById(id);
      if (adbForward == null) {
        break missingId;
      }

      id = R.id.audio_dump;
      Button audioDump = rootView.findViewById(id);
      if (audioDump == null) {
        break missingId;
      }

      id = R.id.auracast_assistant;
      Button auracastAssistant = rootView.findViewById(id);
      if (auracastAssistant == null) {
        break missingId;
      }

      id = R.id.avslwa;
      Button avslwa = rootView.findViewById(id);
      if (avslwa == null) {
        break missingId;
      }

      id = R.id.ble_wifi;
      Button bleWifi = rootView.findViewById(id);
      if (bleWifi == null) {
        break missingId;
      }

      id = R.id.capsensor;
      Button capsensor = rootView.findViewById(id);
      if (capsensor == null) {
        break missingId;
      }

      id = R.id.check_crc;
      Button checkCrc = rootView.findViewById(id);
      if (checkCrc == null) {
        break missingId;
      }

      id = R.id.command_set;
      Button commandSet = rootView.findViewById(id);
      if (commandSet == null) {
        break missingId;
      }

      id = R.id.crash_dump;
      Button crashDump = rootView.findViewById(id);
      if (crashDump == null) {
        break missingId;
      }

      id = R.id.custom_command;
      Button customCommand = rootView.findViewById(id);
      if (customCommand == null) {
        break missingId;
      }

      id = R.id.log_dump;
      Button logDump = rootView.findViewById(id);
      if (logDump == null) {
        break missingId;
      }

      id = R.id.newrssi;
      Button newrssi = rootView.findViewById(id);
      if (newrssi == null) {
        break missingId;
      }

      id = R.id.rssi;
      Button rssi = rootView.findViewById(id);
      if (rssi == null) {
        break missingId;
      }

      id = R.id.rssi_extend;
      Button rssiExtend = rootView.findViewById(id);
      if (rssiExtend == null) {
        break missingId;
      }

      id = R.id.smartvoice;
      Button smartvoice = rootView.findViewById(id);
      if (smartvoice == null) {
        break missingId;
      }

      id = R.id.throughput;
      Button throughput = rootView.findViewById(id);
      if (throughput == null) {
        break missingId;
      }

      // The toolbar is looked up last, so its nested binding is built only once every button has
      // been found.
      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The cast is reached only when all lookups succeed, and it throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityChipstollfunctionBinding((LinearLayout) rootView, EQ, adbForward, audioDump,
          auracastAssistant, avslwa, bleWifi, capsensor, checkCrc, commandSet, crashDump,
          customCommand, logDump, newrssi, rssi, rssiExtend, smartvoice, throughput, binding_tool);
    }
    // getResourceName turns the int id into the form package:id/throughput, which makes the
    // message readable; the NullPointerException carries this text to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
