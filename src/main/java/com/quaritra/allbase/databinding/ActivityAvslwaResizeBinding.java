/*
 * Gives typed, direct access to the views of the activity_avslwa_resize layout. It holds a button,
 * four SeekBars, three SwitchButton toggles from the com.suke.widget library, a TextView, and the
 * included log and toolbar sub-views wrapped in their own bindings. Inflating passes the layout
 * root to bind, which checks each required id in a fixed order and builds the instance only after
 * all eleven lookups succeed. The first absent id ends binding with a NullPointerException naming
 * that id.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;
import com.suke.widget.SwitchButton;

public final class ActivityAvslwaResizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button languageSelectBtn;

  @NonNull
  public final LogviewBinding loginfo;

  /**
   * The SeekBars and SwitchButtons are kept as their concrete widget types, so callers can attach
   * listeners and read or set their state without casting.
   */
  @NonNull
  public final SeekBar seekbarAlertVolume;

  @NonNull
  public final SeekBar seekbarLighting;

  @NonNull
  public final SeekBar seekbarSpeakerVolume;

  @NonNull
  public final SeekBar seekbarUxLed;

  @NonNull
  public final SwitchButton switchButtonDoNotDisturb;

  @NonNull
  public final SwitchButton switchButtonEndLisening;

  @NonNull
  public final SwitchButton switchButtonStartLisening;

  @NonNull
  public final TextView testtest;

  @NonNull
  public final ToolbarBinding tool;

  /**
   * Private and reached only from bind, after each argument has been null-checked. The argument
   * order must match the call in bind, since several neighbouring arguments share a type and a
   * swap would still compile.
   */
  private ActivityAvslwaResizeBinding(@NonNull LinearLayout rootView,
      @NonNull Button languageSelectBtn, @NonNull LogviewBinding loginfo,
      @NonNull SeekBar seekbarAlertVolume, @NonNull SeekBar seekbarLighting,
      @NonNull SeekBar seekbarSpeakerVolume, @NonNull SeekBar seekbarUxLed,
      @NonNull SwitchButton switchButtonDoNotDisturb, @NonNull SwitchButton switchButtonEndLisening,
      @NonNull SwitchButton switchButtonStartLisening, @NonNull TextView testtest,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.languageSelectBtn = languageSelectBtn;
    this.loginfo = loginfo;
    this.seekbarAlertVolume = seekbarAlertVolume;
    this.seekbarLighting = seekbarLighting;
    this.seekbarSpeakerVolume = seekbarSpeakerVolume;
    this.seekbarUxLed = seekbarUxLed;
    this.switchButtonDoNotDisturb = switchButtonDoNotDisturb;
    this.switchButtonEndLisening = switchButtonEndLisening;
    this.switchButtonStartLisening = switchButtonStartLisening;
    this.testtest = testtest;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvslwaResizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvslwaResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, yet returns
    // the inflated root rather than the parent. The manual addView keeps that root for bind and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_avslwa_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvslwaResizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.language_select_btn;
      Button languageSelectBtn = rootView.findViewById(id);
      if (languageSelectBtn == null) {
        break missingId;
      }

      id = R.id.loginfo;
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      // The included log view is wrapped as soon as it is found, so LogviewBinding.bind has
      // already run by the time a later missing id aborts binding.
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.seekbar_alert_volume;
      SeekBar seekbarAlertVolume = rootView.findViewById(id);
      if (seekbarAlertVolume == null) {
        break missingId;
      }

      id = R.id.seekbar_lighting;
      SeekBar seekbarLighting = rootView.findViewById(id);
      if (seekbarLighting == null) {
        break missingId;
      }

      id = R.id.seekbar_speaker_volume;
      SeekBar seekbarSpeakerVolume = rootView.findViewById(id);
      if (seekbarSpeakerVolume == null) {
        break missingId;
      }

      id = R.id.seekbar_ux_led;
      SeekBar seekbarUxLed = rootView.findViewById(id);
      if (seekbarUxLed == null) {
        break missingId;
      }

      id = R.id.switchButton_do_not_disturb;
      SwitchButton switchButtonDoNotDisturb = rootView.findViewById(id);
      if (switchButtonDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.switchButton_end_lisening;
      SwitchButton switchButtonEndLisening = rootView.findViewById(id);
      if (switchButtonEndLisening == null) {
        break missingId;
      }

      id = R.id.switchButton_start_lisening;
      SwitchButton switchButtonStartLisening = rootView.findViewById(id);
      if (switchButtonStartLisening == null) {
        break missingId;
      }

      id = R.id.testtest;
      TextView testtest = rootView.findViewById(id);
      if (testtest == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The cast requires the layout root to be a LinearLayout; other root types fail here with
      // ClassCastException.
      return new ActivityAvslwaResizeBinding((LinearLayout) rootView, languageSelectBtn,
          binding_loginfo, seekbarAlertVolume, seekbarLighting, seekbarSpeakerVolume, seekbarUxLed,
          switchButtonDoNotDisturb, switchButtonEndLisening, switchButtonStartLisening, testtest,
          binding_tool);
    }
    // The id left by the last assignment names the view that was missing; for example, an absent
    // seekbar_lighting view reports its full resource name ending in :id/seekbar_lighting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
