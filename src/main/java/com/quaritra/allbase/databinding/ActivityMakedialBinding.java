/*
 * Gives typed access to the views of the R.layout.activity_makedial layout: ten views plus a
 * nested ToolbarBinding for the view with id tool. The inflate methods build the tree and pass it
 * to bind, or callers can call bind on a tree they already have. bind looks up every required id
 * in turn and throws on the first one that is missing. Only when all are found does it call the
 * private constructor, so a finished binding never holds a null field.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityMakedialBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the top element of the layout must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView curDialSize;

  @NonNull
  public final Button dialButton;

  @NonNull
  public final ImageView dialTabBackgroundImage;

  @NonNull
  public final TextView dialTabBackgroundText;

  @NonNull
  public final ImageView dialTabColorImage;

  @NonNull
  public final TextView dialTabColorText;

  @NonNull
  public final ImageView dialTabStyleImage;

  @NonNull
  public final TextView dialTabStyleText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView photoResolution;

  /**
   * This is a nested binding over the subtree found at R.id.tool rather than a raw view, so that
   * subtree is reached through ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding tool;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every argument
   * has already passed its null check.
   */
  private ActivityMakedialBinding(@NonNull LinearLayout rootView, @NonNull TextView curDialSize,
      @NonNull Button dialButton, @NonNull ImageView dialTabBackgroundImage,
      @NonNull TextView dialTabBackgroundText, @NonNull ImageView dialTabColorImage,
      @NonNull TextView dialTabColorText, @NonNull ImageView dialTabStyleImage,
      @NonNull TextView dialTabStyleText, @NonNull ListView listView,
      @NonNull TextView photoResolution, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.curDialSize = curDialSize;
    this.dialButton = dialButton;
    this.dialTabBackgroundImage = dialTabBackgroundImage;
    this.dialTabBackgroundText = dialTabBackgroundText;
    this.dialTabColorImage = dialTabColorImage;
    this.dialTabColorText = dialTabColorText;
    this.dialTabStyleImage = dialTabStyleImage;
    this.dialTabStyleText = dialTabStyleText;
    this.listView = listView;
    this.photoResolution = photoResolution;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakedialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakedialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by hand below, so root is always the inflated view and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_makedial, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakedialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup. A null result breaks out of this labeled block
    // with id still naming that view. For example, if cur_dial_size is found but dial_button is
    // not, id is left at R.id.dial_button.
    missingId: {
      id = R.id.cur_dial_size;
      TextView curDialSize = rootView.findViewById(id);
      if (curDialSize == null) {
        break missingId;
      }

      id = R.id.dial_button;
      Button dialButton = rootView.findViewById(id);
      if (dialButton == null) {
        break missingId;
      }

      id = R.id.dial_tab_background_image;
      ImageView dialTabBackgroundImage = rootView.findViewById(id);
      if (dialTabBackgroundImage == null) {
        break missingId;
      }

      id = R.id.dial_tab_background_text;
      TextView dialTabBackgroundText = rootView.findViewById(id);
      if (dialTabBackgroundText == null) {
        break missingId;
      }

      id = R.id.dial_tab_color_image;
      ImageView dialTabColorImage = rootView.findViewById(id);
      if (dialTabColorImage == null) {
        break missingId;
      }

      id = R.id.dial_tab_color_text;
      TextView dialTabColorText = rootView.findViewById(id);
      if (dialTabColorText == null) {
        break missingId;
      }

      id = R.id.dial_tab_style_image;
      ImageView dialTabStyleImage = rootView.findViewById(id);
      if (dialTabStyleImage == null) {
        break missingId;
      }

      id = R.id.dial_tab_style_text;
      TextView dialTabStyleText = rootView.findViewById(id);
      if (dialTabStyleText == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.photo_resolution;
      TextView photoResolution = rootView.findViewById(id);
      if (photoResolution == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // This runs only after tool is known to be non-null, and it finishes before the outer
      // binding is constructed.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every id
      // was found.
      return new ActivityMakedialBinding((LinearLayout) rootView, curDialSize, dialButton,
          dialTabBackgroundImage, dialTabBackgroundText, dialTabColorImage, dialTabColorText,
          dialTabStyleImage, dialTabStyleText, listView, photoResolution, binding_tool);
    }
    // This is reached only through a break. getResourceName returns the package:type/entry form,
    // so the message ends in something like id/dial_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
