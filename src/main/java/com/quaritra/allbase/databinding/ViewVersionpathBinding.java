/*
 * Binds the view_versionpath layout: two Buttons, an EditText and a ListView held as final fields
 * next to the ConstraintLayout root. Instances come only from bind, called directly or through
 * inflate, and bind throws with the name of the first of the four IDs it cannot find.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ViewVersionpathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chooseFile;

  /**
   * EditText bound to device_version and ListView bound to file_path; because the lookups in bind
   * are typed, the views with those IDs must be of these classes.
   */
  @NonNull
  public final EditText deviceVersion;

  @NonNull
  public final ListView filePath;

  @NonNull
  public final Button otaFileTipsBtn;

  private ViewVersionpathBinding(@NonNull ConstraintLayout rootView, @NonNull Button chooseFile,
      @NonNull EditText deviceVersion, @NonNull ListView filePath,
      @NonNull Button otaFileTipsBtn) {
    this.rootView = rootView;
    this.chooseFile = chooseFile;
    this.deviceVersion = deviceVersion;
    this.filePath = filePath;
    this.otaFileTipsBtn = otaFileTipsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVersionpathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVersionpathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is what bind receives; a parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_versionpath, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVersionpathBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, choose_file first, and the first null breaks out with id still
    // set to that entry.
    missingId: {
      id = R.id.choose_file;
      Button chooseFile = rootView.findViewById(id);
      if (chooseFile == null) {
        break missingId;
      }

      id = R.id.device_version;
      EditText deviceVersion = rootView.findViewById(id);
      if (deviceVersion == null) {
        break missingId;
      }

      id = R.id.file_path;
      ListView filePath = rootView.findViewById(id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.ota_file_tips_btn;
      Button otaFileTipsBtn = rootView.findViewById(id);
      if (otaFileTipsBtn == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must also be a ConstraintLayout for the
      // cast to succeed.
      return new ViewVersionpathBinding((ConstraintLayout) rootView, chooseFile, deviceVersion,
          filePath, otaFileTipsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
