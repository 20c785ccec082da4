/*
 * Binds the activity_throughput layout to typed fields. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each required child by id, wraps the nested
 * toolbar view in its own ToolbarBinding, and returns a holder whose fields never change
 * afterward. getRoot returns the ConstraintLayout that was inflated or passed in.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityThroughputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final Button typeBle;

  @NonNull
  public final Button typeSpp;

  private ActivityThroughputBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ToolbarBinding tool, @NonNull Button typeBle, @NonNull Button typeSpp) {
    this.rootView = rootView;
    this.frame = frame;
    this.tool = tool;
    this.typeBle = typeBle;
    this.typeSpp = typeSpp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThroughputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThroughputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters; the
    // root is added by hand only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_throughput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThroughputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the first missing view in this order;
    // if type_ble is absent, the message names type_ble's resource in package:type/entry form.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to ToolbarBinding.bind, which resolves
      // that view's own children.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.type_ble;
      Button typeBle = rootView.findViewById(id);
      if (typeBle == null) {
        break missingId;
      }

      id = R.id.type_spp;
      Button typeSpp = rootView.findViewById(id);
      if (typeSpp == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityThroughputBinding((ConstraintLayout) rootView, frame, binding_tool,
          typeBle, typeSpp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
