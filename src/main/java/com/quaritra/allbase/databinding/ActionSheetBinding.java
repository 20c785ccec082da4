/*
 * Ties the action_sheet layout's root LinearLayout and its three Buttons to fields. Each inflate
 * path ends in bind. bind looks the buttons up by id in declaration order, stops at the first one
 * that is missing and reports its resource name. If all are present it returns a binding whose
 * fields are all non-null.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionSheet0;

  @NonNull
  public final Button actionSheet1;

  @NonNull
  public final Button actionSheetCancel;

  private ActionSheetBinding(@NonNull LinearLayout rootView, @NonNull Button actionSheet0,
      @NonNull Button actionSheet1, @NonNull Button actionSheetCancel) {
    this.rootView = rootView;
    this.actionSheet0 = actionSheet0;
    this.actionSheet1 = actionSheet1;
    this.actionSheetCancel = actionSheetCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither given container layout parameters nor attached; the
    // caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's own attach flag false makes root the inflated layout rather than
    // parent, which bind needs; attaching is done separately by the addView below.
    View root = inflater.inflate(R.layout.action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the first view that was not found.
    int id;
    // Lookups run in the order written, so if all three buttons are absent only action_sheet_0 is
    // reported.
    missingId: {
      id = R.id.action_sheet_0;
      Button actionSheet0 = rootView.findViewById(id);
      if (actionSheet0 == null) {
        break missingId;
      }

      id = R.id.action_sheet_1;
      Button actionSheet1 = rootView.findViewById(id);
      if (actionSheet1 == null) {
        break missingId;
      }

      id = R.id.action_sheet_cancel;
      Button actionSheetCancel = rootView.findViewById(id);
      if (actionSheetCancel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new ActionSheetBinding((LinearLayout) rootView, actionSheet0, actionSheet1,
          actionSheetCancel);
    }
    // Example: action_sheet_0 and action_sheet_1 resolve but the cancel button does not, so id is
    // R.id.action_sheet_cancel and getResourceName turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
