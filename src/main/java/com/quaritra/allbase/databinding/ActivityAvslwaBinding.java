/*
 * Binds the activity_avslwa layout's LinearLayout root to a ListView and two nested bindings, one
 * for the loginfo section and one for the tool section. inflate builds the layout and hands it to
 * bind. bind resolves the three ids in order, wraps the two section views in their own binding
 * types, and throws if any id is missing.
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

public final class ActivityAvslwaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, built by LogviewBinding.bind from the view with id loginfo.
   */
  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final ListView productList;

  @NonNull
  public final ToolbarBinding tool;

  private ActivityAvslwaBinding(@NonNull LinearLayout rootView, @NonNull LogviewBinding loginfo,
      @NonNull ListView productList, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.loginfo = loginfo;
    this.productList = productList;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvslwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvslwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind always sees the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_avslwa, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvslwaBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.loginfo;
      // The lookup is untyped and null-checked here, so a missing loginfo section is reported by
      // this method under its own id.
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      // LogviewBinding.bind runs before product_list is checked, so its exceptions come first.
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.product_list;
      ListView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      return new ActivityAvslwaBinding((LinearLayout) rootView, binding_loginfo, productList,
          binding_tool);
    }
    // Example: loginfo and product_list both resolve but tool does not, so id equals R.id.tool
    // when the break runs, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
