/*
 * Binds dial_show_bgview, a FrameLayout holding date and time labels, two LinearLayout containers
 * and an image, to final fields. inflate builds the tree and hands it to bind. bind resolves the
 * five children in order and throws on the first absent one. These child ids are also used by
 * DialShowHomeBgviewBinding; bind searches only the tree it is given, so each lookup resolves
 * within the layout passed in.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class DialShowBgviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateTextviewBottom;

  /**
   * Typed as LinearLayout, so the function_item_bottom id in this layout must point at a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout functionItemBottom;

  @NonNull
  public final LinearLayout functionItemIcon;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextView timeTextviewBottom;

  /**
   * The constructor is private; bind is the only caller and has already rejected any null child.
   */
  private DialShowBgviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dateTextviewBottom, @NonNull LinearLayout functionItemBottom,
      @NonNull LinearLayout functionItemIcon, @NonNull ImageView imageItem,
      @NonNull TextView timeTextviewBottom) {
    this.rootView = rootView;
    this.dateTextviewBottom = dateTextviewBottom;
    this.functionItemBottom = functionItemBottom;
    this.functionItemIcon = functionItemIcon;
    this.imageItem = imageItem;
    this.timeTextviewBottom = timeTextviewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialShowBgviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialShowBgviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added on the next line when requested,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dial_show_bgview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialShowBgviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any lookup lands after this block with id naming that view. Later lookups are
    // not attempted.
    missingId: {
      id = R.id.date_textview_bottom;
      TextView dateTextviewBottom = rootView.findViewById(id);
      if (dateTextviewBottom == null) {
        break missingId;
      }

      id = R.id.function_item_bottom;
      LinearLayout functionItemBottom = rootView.findViewById(id);
      if (functionItemBottom == null) {
        break missingId;
      }

      id = R.id.function_item_icon;
      LinearLayout functionItemIcon = rootView.findViewById(id);
      if (functionItemIcon == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = rootView.findViewById(id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.time_textview_bottom;
      TextView timeTextviewBottom = rootView.findViewById(id);
      if (timeTextviewBottom == null) {
        break missingId;
      }

      // The cast requires dial_show_bgview's root to be a FrameLayout.
      return new DialShowBgviewBinding((FrameLayout) rootView, dateTextviewBottom,
          functionItemBottom, functionItemIcon, imageItem, timeTextviewBottom);
    }
    // If image_item is the first missing view, the message is "Missing required view with ID:
    // com.quaritra.allbase:id/image_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
