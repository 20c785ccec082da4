/*
 * Gives typed access to file_list, a LinearLayout with a ListView and a toolbar view. bind finds
 * the ListView, then finds the view with id tool and passes it to ToolbarBinding.bind. The
 * resulting nested binding, not the raw view, is exposed through the tool field.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class FileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView filename;

  /**
   * tool is a binding object rather than a View; the toolbar's root view is reached through it.
   */
  @NonNull
  public final ToolbarBinding tool;

  private FileListBinding(@NonNull LinearLayout rootView, @NonNull ListView filename,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.filename = filename;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attachment is manual, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.filename;
      ListView filename = rootView.findViewById(id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.tool;
      // The toolbar is fetched as a plain View because only its presence is checked here. Its own
      // children are resolved by ToolbarBinding.bind.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // This runs after the null check, so ToolbarBinding.bind never receives null from this
      // method.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The cast requires file_list's root to be a LinearLayout.
      return new FileListBinding((LinearLayout) rootView, filename, binding_tool);
    }
    // A missing toolbar view is reported as "com.quaritra.allbase:id/tool".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
