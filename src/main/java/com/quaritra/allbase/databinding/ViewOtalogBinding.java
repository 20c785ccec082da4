/*
 * Binds the five views of the view_otalog layout, which are two ScrollViews, two TextViews and a
 * Button, to final fields beside the ConstraintLayout root. inflate builds the layout and passes
 * its root to bind. bind looks up each ID in turn, builds the holder only when all five are found,
 * and otherwise throws with the name of the first one absent.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ViewOtalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * otaLogScrollview and otaLogScrollviewShort are separate ScrollViews bound to
   * ota_log_scrollview and ota_log_scrollview_short; otaLogText and otaLogTextShort pair with them
   * by name only, since nothing here links a text to a scroll view.
   */
  @NonNull
  public final ScrollView otaLogScrollview;

  @NonNull
  public final ScrollView otaLogScrollviewShort;

  @NonNull
  public final TextView otaLogText;

  @NonNull
  public final TextView otaLogTextShort;

  @NonNull
  public final Button otaOverBtn;

  private ViewOtalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView otaLogScrollview, @NonNull ScrollView otaLogScrollviewShort,
      @NonNull TextView otaLogText, @NonNull TextView otaLogTextShort,
      @NonNull Button otaOverBtn) {
    this.rootView = rootView;
    this.otaLogScrollview = otaLogScrollview;
    this.otaLogScrollviewShort = otaLogScrollviewShort;
    this.otaLogText = otaLogText;
    this.otaLogTextShort = otaLogTextShort;
    this.otaOverBtn = otaOverBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes the root's layout
    // parameters, and addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_otalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtalogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that was not found, in the
    // order listed below.
    missingId: {
      id = R.id.ota_log_scrollview;
      ScrollView otaLogScrollview = rootView.findViewById(id);
      if (otaLogScrollview == null) {
        break missingId;
      }

      id = R.id.ota_log_scrollview_short;
      ScrollView otaLogScrollviewShort = rootView.findViewById(id);
      if (otaLogScrollviewShort == null) {
        break missingId;
      }

      id = R.id.ota_log_text;
      TextView otaLogText = rootView.findViewById(id);
      if (otaLogText == null) {
        break missingId;
      }

      id = R.id.ota_log_text_short;
      TextView otaLogTextShort = rootView.findViewById(id);
      if (otaLogTextShort == null) {
        break missingId;
      }

      id = R.id.ota_over_btn;
      Button otaOverBtn = rootView.findViewById(id);
      if (otaOverBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass.
      return new ViewOtalogBinding((ConstraintLayout) rootView, otaLogScrollview,
          otaLogScrollviewShort, otaLogText, otaLogTextShort, otaOverBtn);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
