/*
 * Gives typed, direct access to the views of the activity_avslwa_login layout. The inflate
 * overloads create the layout and hand its root to bind. bind looks up each required id in turn
 * and wraps the included log and toolbar sub-views in LogviewBinding and ToolbarBinding. It
 * constructs the instance only after every lookup succeeds, so every public field of a built
 * instance is non-null.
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

public final class ActivityAvslwaLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginWithAmazon;

  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final TextView profileInfo;

  @NonNull
  public final ToolbarBinding tool;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private ActivityAvslwaLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginWithAmazon, @NonNull LogviewBinding loginfo,
      @NonNull TextView profileInfo, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.loginWithAmazon = loginWithAmazon;
    this.loginfo = loginfo;
    this.profileInfo = profileInfo;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvslwaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvslwaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself instead of the parent, which is
    // what bind needs. Attaching is done by hand next, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_avslwa_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvslwaLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.login_with_amazon;
      Button loginWithAmazon = rootView.findViewById(id);
      if (loginWithAmazon == null) {
        break missingId;
      }

      id = R.id.loginfo;
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.profile_info;
      TextView profileInfo = rootView.findViewById(id);
      if (profileInfo == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      return new ActivityAvslwaLoginBinding((LinearLayout) rootView, loginWithAmazon,
          binding_loginfo, profileInfo, binding_tool);
    }
    // getResourceName yields the full package:id/entry form, so a layout lacking the tool view
    // fails with a message ending in :id/tool.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
