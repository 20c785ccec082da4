/*
 * Gives typed access to the item_file_list layout, whose root is a SlideLayout and which contains
 * a content LinearLayout, a delete TextView, a file name TextView and an ImageView. The two
 * inflate methods build the tree and hand its root to bind. bind can also wrap a root inflated
 * elsewhere. Each child is resolved once in bind, and the fields stay fixed for the life of the
 * binding.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ItemFileListBinding implements ViewBinding {
  /**
   * Typed as SlideLayout, so getRoot returns that type and callers need no cast of their own.
   */
  @NonNull
  private final com.quaritra.allbase.common.utils.SlideLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView itemImageview;

  private ItemFileListBinding(@NonNull com.quaritra.allbase.common.utils.SlideLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView deleteButton, @NonNull TextView fileName,
      @NonNull ImageView itemImageview) {
    this.rootView = rootView;
    this.content = content;
    this.deleteButton = deleteButton;
    this.fileName = fileName;
    this.itemImageview = itemImageview;
  }

  @Override
  @NonNull
  public com.quaritra.allbase.common.utils.SlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the parent still supplies layout
    // parameters, and bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_file_list, parent, false);
    // A true attachToParent with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order content, delete_button, file_name, item_imageview; the
    // first one that returns null sets id and leaves the block, so later views are never checked.
    missingId: {
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      TextView deleteButton = rootView.findViewById(R.id.delete_button);
      if (deleteButton == null) {
        id = R.id.delete_button;
        break missingId;
      }

      TextView fileName = rootView.findViewById(R.id.file_name);
      if (fileName == null) {
        id = R.id.file_name;
        break missingId;
      }

      ImageView itemImageview = rootView.findViewById(R.id.item_imageview);
      if (itemImageview == null) {
        id = R.id.item_imageview;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SlideLayout, even when every child
      // was found.
      return new ItemFileListBinding((com.quaritra.allbase.common.utils.SlideLayout) rootView,
          content, deleteButton, fileName, itemImageview);
    }
    // Runs only after a failed lookup; the numeric ID is turned into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
