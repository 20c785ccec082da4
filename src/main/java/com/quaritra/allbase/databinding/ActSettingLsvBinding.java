/*
 * Wraps the act_setting_lsv layout, whose ConstraintLayout root holds two buttons and two text
 * views, in one object with a public final field per view. inflate expands the layout, attaches it
 * only on request, and passes the root to bind. bind checks the four ids in order and throws on
 * the first absent one, so the private constructor only ever receives found views.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActSettingLsvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button pathButton;

  @NonNull
  public final TextView settingPath;

  @NonNull
  public final TextView settingSize;

  private ActSettingLsvBinding(@NonNull ConstraintLayout rootView, @NonNull Button deleteButton,
      @NonNull Button pathButton, @NonNull TextView settingPath, @NonNull TextView settingSize) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.pathButton = pathButton;
    this.settingPath = settingPath;
    this.settingSize = settingSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingLsvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingLsvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here even when requested; the add is done just below, and parent must
    // then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_setting_lsv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingLsvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With both delete_button and setting_size
      // absent, the message names delete_button.
      id = R.id.delete_button;
      Button deleteButton = (Button) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.path_button;
      Button pathButton = (Button) rootView.findViewById(id);
      if (pathButton == null) {
        break missingId;
      }

      id = R.id.setting_path;
      TextView settingPath = (TextView) rootView.findViewById(id);
      if (settingPath == null) {
        break missingId;
      }

      id = R.id.setting_size;
      TextView settingSize = (TextView) rootView.findViewById(id);
      if (settingSize == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a layout with a different root throws
      // ClassCastException after every child was found.
      return new ActSettingLsvBinding((ConstraintLayout) rootView, deleteButton, pathButton,
          settingPath, settingSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
