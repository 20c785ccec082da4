/*
 * Binds the activity_functionchoose layout, rooted at a ConstraintLayout, to four Buttons and a
 * nested ToolbarBinding. Both inflate overloads end in bind, which resolves each id in turn and
 * throws a NullPointerException naming the first missing one instead of returning a partial
 * binding.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityFunctionchooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button FuncOta;

  @NonNull
  public final Button FuncTools;

  @NonNull
  public final Button goToGoogleAssistant;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final Button watchTools;

  private ActivityFunctionchooseBinding(@NonNull ConstraintLayout rootView, @NonNull Button FuncOta,
      @NonNull Button FuncTools, @NonNull Button goToGoogleAssistant, @NonNull ToolbarBinding tool,
      @NonNull Button watchTools) {
    this.rootView = rootView;
    this.FuncOta = FuncOta;
    this.FuncTools = FuncTools;
    this.goToGoogleAssistant = goToGoogleAssistant;
    this.tool = tool;
    this.watchTools = watchTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionchooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionchooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the ConstraintLayout root, not the parent;
    // when attaching is requested, addView does it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_functionchoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionchooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, so if several ids are absent, only the earliest one is
      // reported.
      id = R.id.Func_ota;
      Button FuncOta = rootView.findViewById(id);
      if (FuncOta == null) {
        break missingId;
      }

      id = R.id.Func_tools;
      Button FuncTools = rootView.findViewById(id);
      if (FuncTools == null) {
        break missingId;
      }

      id = R.id.go_to_google_assistant;
      Button goToGoogleAssistant = rootView.findViewById(id);
      if (goToGoogleAssistant == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The toolbar binding is built before watch_tools is checked, so a missing watch_tools still
      // fails after ToolbarBinding.bind has run.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.watch_tools;
      Button watchTools = rootView.findViewById(id);
      if (watchTools == null) {
        break missingId;
      }

      // Arguments follow field order, so binding_tool comes before watchTools; the cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityFunctionchooseBinding((ConstraintLayout) rootView, FuncOta, FuncTools,
          goToGoogleAssistant, binding_tool, watchTools);
    }
    // Reached only by break; for example, a missing Func_tools gives a message ending in
    // id/Func_tools, and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
