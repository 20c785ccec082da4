/*
 * Binds the act_sleep layout: a LinearLayout root with a BarChart, a start button and two included
 * sections. Each included section is exposed as its own binding, LogviewBinding for loginfo and
 * ToolbarBinding for tool, rather than as a view. Calls flow from inflate to bind to the private
 * constructor. bind throws before construction if any of its four ids is absent.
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
import com.github.mikephil.charting.charts.BarChart;

public final class ActSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final BarChart sleepChart;

  @NonNull
  public final Button sleepReadStart;

  @NonNull
  public final ToolbarBinding tool;

  private ActSleepBinding(@NonNull LinearLayout rootView, @NonNull LogviewBinding loginfo,
      @NonNull BarChart sleepChart, @NonNull Button sleepReadStart, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.loginfo = loginfo;
    this.sleepChart = sleepChart;
    this.sleepReadStart = sleepReadStart;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the add happens below with a parent
    // that must be non-null.
    View root = inflater.inflate(R.layout.act_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSleepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loginfo;
      // Found as a plain View and null-checked before LogviewBinding.bind receives it, so that
      // call never gets null from this method.
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      // Created before sleepChart, sleep_read_start and tool are checked; if one of those is
      // missing, this binding is dropped and the throw below runs.
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.sleepChart;
      BarChart sleepChart = (BarChart) rootView.findViewById(id);
      if (sleepChart == null) {
        break missingId;
      }

      id = R.id.sleep_read_start;
      Button sleepReadStart = (Button) rootView.findViewById(id);
      if (sleepReadStart == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // Every argument here is non-null. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActSleepBinding((LinearLayout) rootView, binding_loginfo, sleepChart,
          sleepReadStart, binding_tool);
    }
    // The message names the first id that failed, for example one ending in id/sleepChart when
    // only the chart is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
