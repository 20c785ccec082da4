/*
 * Binds the wifi_activity_main layout, whose root is a LinearLayout, to a FrameLayout container
 * and a nested toolbar binding. bind finds both children and wraps the tool view with
 * ToolbarBinding.bind, so the toolbar's own views are reached through the tool field rather than
 * directly.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class WifiActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragments;

  /**
   * A nested binding rather than a view; its root is the view with ID tool.
   */
  @NonNull
  public final ToolbarBinding tool;

  private WifiActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragments,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.fragments = fragments;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragments;
      FrameLayout fragments = rootView.findViewById(id);
      if (fragments == null) {
        break missingId;
      }

      id = R.id.tool;
      // Looked up as a plain View because only its presence is checked here; its children are
      // bound by ToolbarBinding.bind after the null check, so a missing tool is reported with this
      // layout's ID.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // Casts the root to LinearLayout, so a root of another type fails here even when both IDs
      // are present.
      return new WifiActivityMainBinding((LinearLayout) rootView, fragments, binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
