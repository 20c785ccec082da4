/*
 * Binds the avslwa_item layout, whose root is the app's SlideLayout holding a content area, a
 * delete text view and a name text view. inflate produces the tree and bind resolves the three
 * children. The holder returns the SlideLayout from getRoot.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.SlideLayout;

public final class AvslwaItemBinding implements ViewBinding {
  /**
   * Typed as SlideLayout, so getRoot hands callers that class directly without a cast.
   */
  @NonNull
  private final SlideLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView name;

  private AvslwaItemBinding(@NonNull SlideLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView deleteButton, @NonNull TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.deleteButton = deleteButton;
    this.name = name;
  }

  @Override
  @NonNull
  public SlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvslwaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvslwaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets its layout parameters apply even when attachToParent is false.
    View root = inflater.inflate(R.layout.avslwa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvslwaItemBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one exit; id holds the first missing view's id when the block is
    // left.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Every child was found at this point; the cast requires the inflated root to be a
      // SlideLayout.
      return new AvslwaItemBinding((SlideLayout) rootView, content, deleteButton, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
