/*
 * Wraps the otafilepath_item layout, a LinearLayout row with a choose_file button and name and
 * path TextViews, in typed fields. The two inflate methods create the row and hand its root to
 * bind. bind can also take a row inflated elsewhere. bind finds all three children before building
 * the binding, and throws a NullPointerException naming the first one it cannot find.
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

public final class OtafilepathItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseFile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView path;

  private OtafilepathItemBinding(@NonNull LinearLayout rootView, @NonNull Button chooseFile,
      @NonNull TextView name, @NonNull TextView path) {
    this.rootView = rootView;
    this.chooseFile = chooseFile;
    this.name = name;
    this.path = path;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtafilepathItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtafilepathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; addView below attaches when asked and
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.otafilepath_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtafilepathItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go choose_file, name, path; a null at any step records its ID and leaves the block,
    // so a missing name hides a missing path.
    missingId: {
      Button chooseFile = rootView.findViewById(R.id.choose_file);
      if (chooseFile == null) {
        id = R.id.choose_file;
        break missingId;
      }

      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      TextView path = rootView.findViewById(R.id.path);
      if (path == null) {
        id = R.id.path;
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new OtafilepathItemBinding((LinearLayout) rootView, chooseFile, name, path);
    }
    // Reached only after a break; converts the stored ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
