/*
 * Wraps the item_audio_list layout, whose root is a SlideLayout from the app's common utils rather
 * than a framework view, holding a content row, a delete TextView, two name and size TextViews and
 * an image. inflate optionally attaches the root and then calls bind, which checks the five ids in
 * order and either builds the object or throws NullPointerException naming the first id it did not
 * find.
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
import com.quaritra.allbase.common.utils.SlideLayout;

public final class ItemAudioListBinding implements ViewBinding {
  /**
   * Typed SlideLayout, so getRoot gives callers that class without a cast.
   */
  @NonNull
  private final SlideLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Held as a TextView, not a Button, so the layout element with this id only has to be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView itemImageview;

  private ItemAudioListBinding(@NonNull SlideLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView deleteButton, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ImageView itemImageview) {
    this.rootView = rootView;
    this.content = content;
    this.deleteButton = deleteButton;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.itemImageview = itemImageview;
  }

  @Override
  @NonNull
  public SlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_list, parent, false);
    // A true attachToParent with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = (TextView) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = (TextView) rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = (TextView) rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.item_imageview;
      ImageView itemImageview = (ImageView) rootView.findViewById(id);
      if (itemImageview == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a SlideLayout fails this
      // cast with ClassCastException.
      return new ItemAudioListBinding((SlideLayout) rootView, content, deleteButton, fileName,
          fileSize, itemImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
