/*
 * Wraps the make_dial_list_item layout, a ConstraintLayout root with one child view under
 * image_item_big. The inflate methods create the tree and call bind. bind can also wrap an
 * existing root and fails with a named NullPointerException if the child is absent.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class MakeDialListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget type under image_item_big satisfies bind without a cast.
   */
  @NonNull
  public final View imageItemBig;

  private MakeDialListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View imageItemBig) {
    this.rootView = rootView;
    this.imageItemBig = imageItemBig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeDialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeDialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attachment happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.make_dial_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeDialListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds a single lookup; a null result sets id and skips the constructor.
    missingId: {
      View imageItemBig = rootView.findViewById(R.id.image_item_big);
      if (imageItemBig == null) {
        id = R.id.image_item_big;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MakeDialListItemBinding((ConstraintLayout) rootView, imageItemBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
