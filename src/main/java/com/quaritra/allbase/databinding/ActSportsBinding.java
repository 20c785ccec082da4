/*
 * Binds the act_sports layout, a LinearLayout holding a RadioGroup, three RadioButtons, a
 * BarChart, a start button, and two included sections exposed as LogviewBinding and
 * ToolbarBinding. inflate expands the layout and hands the root to bind. bind resolves each id in
 * turn and calls the private constructor only once all of them are found. The RadioGroup and the
 * three RadioButtons are each found from the root on their own, so callers hold direct references
 * to all four.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;
import com.github.mikephil.charting.charts.BarChart;

public final class ActSportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup dataPattern1;

  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final RadioButton pattern00;

  @NonNull
  public final RadioButton pattern01;

  @NonNull
  public final RadioButton pattern02;

  @NonNull
  public final BarChart sportsChart;

  @NonNull
  public final Button sportsReadStart;

  @NonNull
  public final ToolbarBinding tool;

  /**
   * Private, so only bind supplies these references, each already checked for null.
   */
  private ActSportsBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup dataPattern1,
      @NonNull LogviewBinding loginfo, @NonNull RadioButton pattern00,
      @NonNull RadioButton pattern01, @NonNull RadioButton pattern02,
      @NonNull BarChart sportsChart, @NonNull Button sportsReadStart,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.dataPattern1 = dataPattern1;
    this.loginfo = loginfo;
    this.pattern00 = pattern00;
    this.pattern01 = pattern01;
    this.pattern02 = pattern02;
    this.sportsChart = sportsChart;
    this.sportsReadStart = sportsReadStart;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSportsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and its layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; when attachToParent is true, the view is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSportsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.data_pattern1;
      // data_pattern1 comes first in the search, so if the group and a button are both missing,
      // the message names data_pattern1.
      RadioGroup dataPattern1 = (RadioGroup) rootView.findViewById(id);
      if (dataPattern1 == null) {
        break missingId;
      }

      id = R.id.loginfo;
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      // Built right after its null check and before the pattern and chart lookups; a later failure
      // throws it away with the rest.
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.pattern_00;
      // findViewById runs from rootView, not from dataPattern1, so pattern_00 is found wherever it
      // sits in the tree.
      RadioButton pattern00 = (RadioButton) rootView.findViewById(id);
      if (pattern00 == null) {
        break missingId;
      }

      id = R.id.pattern_01;
      RadioButton pattern01 = (RadioButton) rootView.findViewById(id);
      if (pattern01 == null) {
        break missingId;
      }

      id = R.id.pattern_02;
      RadioButton pattern02 = (RadioButton) rootView.findViewById(id);
      if (pattern02 == null) {
        break missingId;
      }

      id = R.id.sportsChart;
      // A view with this id but a class other than BarChart throws ClassCastException here instead
      // of reaching the missing-id path.
      BarChart sportsChart = (BarChart) rootView.findViewById(id);
      if (sportsChart == null) {
        break missingId;
      }

      id = R.id.sports_read_start;
      Button sportsReadStart = (Button) rootView.findViewById(id);
      if (sportsReadStart == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // Argument order follows the constructor's parameters, with the nested bindings in place of
      // the raw loginfo and tool views; the root must be a LinearLayout or the cast throws.
      return new ActSportsBinding((LinearLayout) rootView, dataPattern1, binding_loginfo, pattern00,
          pattern01, pattern02, sportsChart, sportsReadStart, binding_tool);
    }
    // id holds the failed lookup's constant, so the message names that view, for example one
    // ending in id/pattern_02.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
