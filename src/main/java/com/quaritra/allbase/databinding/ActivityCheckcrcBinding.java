/*
 * Holds typed references to the views of the activity_checkcrc layout, made either by inflating
 * that layout or by binding a view that is already inflated. Both inflate overloads end in bind,
 * which finds each required child by id in a fixed order. It then returns a binding whose fields
 * point at those views, or throws an error naming the first id it could not find. The loginfo and
 * tool children are included layouts, so they are held as LogviewBinding and ToolbarBinding
 * objects rather than as plain views.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityCheckcrcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button factoryReset;

  @NonNull
  public final Button getCrc;

  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final TextView showCrc;

  @NonNull
  public final ToolbarBinding tool;

  private ActivityCheckcrcBinding(@NonNull LinearLayout rootView, @NonNull Button factoryReset,
      @NonNull Button getCrc, @NonNull LogviewBinding loginfo, @NonNull TextView showCrc,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.factoryReset = factoryReset;
    this.getCrc = getCrc;
    this.loginfo = loginfo;
    this.showCrc = showCrc;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckcrcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML get no container to
    // apply to, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckcrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout parameters and the
    // attach happens below; passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_checkcrc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckcrcBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.factory_reset;
      Button factoryReset = rootView.findViewById(id);
      if (factoryReset == null) {
        break missingId;
      }

      id = R.id.get_crc;
      Button getCrc = rootView.findViewById(id);
      if (getCrc == null) {
        break missingId;
      }

      id = R.id.loginfo;
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.show_crc;
      TextView showCrc = rootView.findViewById(id);
      if (showCrc == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The cast runs only after every lookup has succeeded, and it throws ClassCastException if
      // the bound root is not a LinearLayout.
      return new ActivityCheckcrcBinding((LinearLayout) rootView, factoryReset, getCrc,
          binding_loginfo, showCrc, binding_tool);
    }
    // getResourceName gives the full name in the form package:id/show_crc, so the message names
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
