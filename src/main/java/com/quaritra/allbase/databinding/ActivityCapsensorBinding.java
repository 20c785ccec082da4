/*
 * Gives typed, direct access to the views of the activity_capsensor layout. It holds a LineChart
 * from the MPAndroidChart library, a SwitchButton from com.suke.widget, eight CheckBoxes cn1
 * through cn8, four buttons, three EditTexts, three TextViews, and the included log and toolbar
 * sub-views wrapped in their own bindings. Either inflate overload hands the layout root to bind,
 * which looks up the twenty-two required ids in field order. bind builds the instance only when
 * every one is present, and the first absent id stops binding with a NullPointerException, so a
 * built instance never holds a null field.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;
import com.github.mikephil.charting.charts.LineChart;
import com.suke.widget.SwitchButton;

public final class ActivityCapsensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as LineChart rather than View so chart methods are reachable without a cast.
   */
  @NonNull
  public final LineChart capsensorChart;

  @NonNull
  public final TextView capsensorData;

  @NonNull
  public final Button capsensorSendBtn;

  @NonNull
  public final EditText capsensorSendText;

  @NonNull
  public final SwitchButton capsensorShowTouchSwitch;

  /**
   * cn1 through cn8 are eight separate fields rather than an array, so code handling them together
   * must name each one.
   */
  @NonNull
  public final CheckBox cn1;

  @NonNull
  public final CheckBox cn2;

  @NonNull
  public final CheckBox cn3;

  @NonNull
  public final CheckBox cn4;

  @NonNull
  public final CheckBox cn5;

  @NonNull
  public final CheckBox cn6;

  @NonNull
  public final CheckBox cn7;

  @NonNull
  public final CheckBox cn8;

  @NonNull
  public final Button continues;

  @NonNull
  public final TextView earStateText;

  @NonNull
  public final EditText etDataMultiple;

  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final EditText saveName;

  @NonNull
  public final Button start;

  @NonNull
  public final Button stop;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView touchEventText;

  /**
   * Private; bind is the only caller. Eight CheckBox arguments in a row share a type, so
   * reordering them here or in bind still compiles but binds each field to a different box.
   */
  private ActivityCapsensorBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart capsensorChart, @NonNull TextView capsensorData,
      @NonNull Button capsensorSendBtn, @NonNull EditText capsensorSendText,
      @NonNull SwitchButton capsensorShowTouchSwitch, @NonNull CheckBox cn1, @NonNull CheckBox cn2,
      @NonNull CheckBox cn3, @NonNull CheckBox cn4, @NonNull CheckBox cn5, @NonNull CheckBox cn6,
      @NonNull CheckBox cn7, @NonNull CheckBox cn8, @NonNull Button continues,
      @NonNull TextView earStateText, @NonNull EditText etDataMultiple,
      @NonNull LogviewBinding loginfo, @NonNull EditText saveName, @NonNull Button start,
      @NonNull Button stop, @NonNull ToolbarBinding tool, @NonNull TextView touchEventText) {
    this.rootView = rootView;
    this.capsensorChart = capsensorChart;
    this.capsensorData = capsensorData;
    this.capsensorSendBtn = capsensorSendBtn;
    this.capsensorSendText = capsensorSendText;
    this.capsensorShowTouchSwitch = capsensorShowTouchSwitch;
    this.cn1 = cn1;
    this.cn2 = cn2;
    this.cn3 = cn3;
    this.cn4 = cn4;
    this.cn5 = cn5;
    this.cn6 = cn6;
    this.cn7 = cn7;
    this.cn8 = cn8;
    this.continues = continues;
    this.earStateText = earStateText;
    this.etDataMultiple = etDataMultiple;
    this.loginfo = loginfo;
    this.saveName = saveName;
    this.start = start;
    this.stop = stop;
    this.tool = tool;
    this.touchEventText = touchEventText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapsensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapsensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the layout root, which bind needs, while a
    // non-null parent still shapes its layout params. The addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_capsensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapsensorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.capsensor_chart;
      LineChart capsensorChart = rootView.findViewById(id);
      if (capsensorChart == null) {
        break missingId;
      }

      id = R.id.capsensor_data;
      TextView capsensorData = rootView.findViewById(id);
      if (capsensorData == null) {
        break missingId;
      }

      id = R.id.capsensor_send_btn;
      Button capsensorSendBtn = rootView.findViewById(id);
      if (capsensorSendBtn == null) {
        break missingId;
      }

      id = R.id.capsensor_send_text;
      EditText capsensorSendText = rootView.findViewById(id);
      if (capsensorSendText == null) {
        break missingId;
      }

      id = R.id.capsensor_show_touch_switch;
      SwitchButton capsensorShowTouchSwitch = rootView.findViewById(id);
      if (capsensorShowTouchSwitch == null) {
        break missingId;
      }

      // The eight CheckBoxes are checked one by one from cn1 to cn8, so if several are missing the
      // message names the lowest-numbered one; for example, cn3 when cn3 and cn6 are both absent.
      id = R.id.cn1;
      CheckBox cn1 = rootView.findViewById(id);
      if (cn1 == null) {
        break missingId;
      }

      id = R.id.cn2;
      CheckBox cn2 = rootView.findViewById(id);
      if (cn2 == null) {
        break missingId;
      }

      id = R.id.cn3;
      CheckBox cn3 = rootView.findViewById(id);
      if (cn3 == null) {
        break missingId;
      }

      id = R.id.cn4;
      CheckBox cn4 = rootView.findViewById(id);
      if (cn4 == null) {
        break missingId;
      }

      id = R.id.cn5;
      CheckBox cn5 = rootView.findViewById(id);
      if (cn5 == null) {
        break missingId;
      }

      id = R.id.cn6;
      CheckBox cn6 = rootView.findViewById(id);
      if (cn6 == null) {
        break missingId;
      }

      id = R.id.cn7;
      CheckBox cn7 = rootView.findViewById(id);
      if (cn7 == null) {
        break missingId;
      }

      id = R.id.cn8;
      CheckBox cn8 = rootView.findViewById(id);
      if (cn8 == null) {
        break missingId;
      }

      id = R.id.continues;
      Button continues = rootView.findViewById(id);
      if (continues == null) {
        break missingId;
      }

      id = R.id.ear_state_text;
      TextView earStateText = rootView.findViewById(id);
      if (earStateText == null) {
        break missingId;
      }

      id = R.id.et_data_multiple;
      EditText etDataMultiple = rootView.findViewById(id);
      if (etDataMultiple == null) {
        break missingId;
      }

      id = R.id.loginfo;
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      // The log include is wrapped here, midway through the sequence, so LogviewBinding.bind runs
      // even if saveName, start, stop, tool or touch_event_text is found missing afterwards.
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.saveName;
      EditText saveName = rootView.findViewById(id);
      if (saveName == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // Likewise, the toolbar include is wrapped before the last lookup, touch_event_text, is
      // checked.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.touch_event_text;
      TextView touchEventText = rootView.findViewById(id);
      if (touchEventText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, as getRoot's return type assumes;
      // another root type throws ClassCastException.
      return new ActivityCapsensorBinding((LinearLayout) rootView, capsensorChart, capsensorData,
          capsensorSendBtn, capsensorSendText, capsensorShowTouchSwitch, cn1, cn2, cn3, cn4, cn5,
          cn6, cn7, cn8, continues, earStateText, etDataMultiple, binding_loginfo, saveName, start,
          stop, binding_tool, touchEventText);
    }
    // getResourceName returns the full package:id/entry name of the absent view; for the
    // camel-cased id saveName the message ends in :id/saveName, as the entry keeps its declared
    // spelling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
