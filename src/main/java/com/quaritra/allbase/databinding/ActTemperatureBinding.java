/*
 * Binds the act_temperature layout: a LinearLayout root with a LineChart, a start button, and the
 * loginfo and tool sections exposed as nested LogviewBinding and ToolbarBinding objects. inflate
 * expands and optionally attaches the layout. bind then resolves loginfo, temperatureChart,
 * temperature_start and tool in that order and throws on the first one absent, so the private
 * constructor only receives found views.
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
import com.github.mikephil.charting.charts.LineChart;

public final class ActTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final LineChart temperatureChart;

  @NonNull
  public final Button temperatureStart;

  @NonNull
  public final ToolbarBinding tool;

  private ActTemperatureBinding(@NonNull LinearLayout rootView, @NonNull LogviewBinding loginfo,
      @NonNull LineChart temperatureChart, @NonNull Button temperatureStart,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.loginfo = loginfo;
    this.temperatureChart = temperatureChart;
    this.temperatureStart = temperatureStart;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the explicit add below needs a
    // non-null parent and runs before bind.
    View root = inflater.inflate(R.layout.act_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTemperatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loginfo;
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      // Made before the chart and button are checked; if either is missing, this nested binding is
      // discarded.
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.temperatureChart;
      // A view with this id but another class throws ClassCastException at this cast rather than
      // reaching the missing-id path.
      LineChart temperatureChart = (LineChart) rootView.findViewById(id);
      if (temperatureChart == null) {
        break missingId;
      }

      id = R.id.temperature_start;
      Button temperatureStart = (Button) rootView.findViewById(id);
      if (temperatureStart == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The toolbar binding is built last, and the return follows directly, so no lookup can fail
      // after it.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      return new ActTemperatureBinding((LinearLayout) rootView, binding_loginfo, temperatureChart,
          temperatureStart, binding_tool);
    }
    // id holds the constant of the failed lookup, so the message names that view, for example one
    // ending in id/temperatureChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
