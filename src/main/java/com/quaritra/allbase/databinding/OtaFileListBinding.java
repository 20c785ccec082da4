/*
 * Binds the ota_file_list layout: a LinearLayout root with a ListView, an ota_file_steps
 * LinearLayout, a TextView, a button and an included toolbar. The inflate methods create the tree
 * and pass the root to bind. bind can also wrap an existing root. bind resolves this layout's own
 * views first, then turns the view under the tool ID into a nested ToolbarBinding. The fields
 * therefore hold one nested binding next to the plain views.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class OtaFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView otaFileList;

  @NonNull
  public final LinearLayout otaFileSteps;

  /**
   * A separate TextView under ota_file_steps_2, distinct from the ota_file_steps LinearLayout
   * above.
   */
  @NonNull
  public final TextView otaFileSteps2;

  @NonNull
  public final Button otaFileStepsBtn;

  /**
   * Holds the binding produced from the view with ID tool, not that view itself.
   */
  @NonNull
  public final ToolbarBinding tool;

  private OtaFileListBinding(@NonNull LinearLayout rootView, @NonNull ListView otaFileList,
      @NonNull LinearLayout otaFileSteps, @NonNull TextView otaFileSteps2,
      @NonNull Button otaFileStepsBtn, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.otaFileList = otaFileList;
    this.otaFileSteps = otaFileSteps;
    this.otaFileSteps2 = otaFileSteps2;
    this.otaFileStepsBtn = otaFileStepsBtn;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtaFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent, which must be non-null when attachToParent is true,
    // gets the view through addView below.
    View root = inflater.inflate(R.layout.ota_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtaFileListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null sets id and skips straight to the throw, so views
    // after it are not checked.
    missingId: {
      ListView otaFileList = rootView.findViewById(R.id.ota_file_list);
      if (otaFileList == null) {
        id = R.id.ota_file_list;
        break missingId;
      }

      LinearLayout otaFileSteps = rootView.findViewById(R.id.ota_file_steps);
      if (otaFileSteps == null) {
        id = R.id.ota_file_steps;
        break missingId;
      }

      TextView otaFileSteps2 = rootView.findViewById(R.id.ota_file_steps_2);
      if (otaFileSteps2 == null) {
        id = R.id.ota_file_steps_2;
        break missingId;
      }

      Button otaFileStepsBtn = rootView.findViewById(R.id.ota_file_steps_btn);
      if (otaFileStepsBtn == null) {
        id = R.id.ota_file_steps_btn;
        break missingId;
      }

      // Fetched as plain View because it is only handed to ToolbarBinding.bind; if it is absent
      // the failure is reported here under R.id.tool.
      View tool = rootView.findViewById(R.id.tool);
      if (tool == null) {
        id = R.id.tool;
        break missingId;
      }
      // Runs only after all of this layout's own lookups succeed; any exception thrown inside it
      // passes straight out of this method, bypassing the labeled block's message.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OtaFileListBinding((LinearLayout) rootView, otaFileList, otaFileSteps,
          otaFileSteps2, otaFileStepsBtn, binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
