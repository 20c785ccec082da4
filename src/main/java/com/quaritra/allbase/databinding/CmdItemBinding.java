/*
 * Binds the cmd_item layout, a LinearLayout row with an account image, an account label, a delete
 * image and a RelativeLayout, to final typed fields. inflate creates the tree and defers to bind.
 * bind resolves the four children in a fixed order and either returns the holder or throws on the
 * first one it cannot find.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class CmdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountImage;

  @NonNull
  public final TextView accountTextview;

  @NonNull
  public final ImageView deleteAccountImage;

  @NonNull
  public final RelativeLayout deleteAccountRl;

  /**
   * The constructor is private, so every instance comes from bind, which checks all four views for
   * null before calling it.
   */
  private CmdItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountImage,
      @NonNull TextView accountTextview, @NonNull ImageView deleteAccountImage,
      @NonNull RelativeLayout deleteAccountRl) {
    this.rootView = rootView;
    this.accountImage = accountImage;
    this.accountTextview = accountTextview;
    this.deleteAccountImage = deleteAccountImage;
    this.deleteAccountRl = deleteAccountRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so parent only supplies layout params. The next line adds the root
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.cmd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmdItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If account_image and
    // delete_account_rl are both absent, the message names only account_image.
    missingId: {
      id = R.id.account_image;
      ImageView accountImage = rootView.findViewById(id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.account_textview;
      // findViewById assigns to the declared type, so a view of a different class under
      // account_textview fails with ClassCastException rather than returning null.
      TextView accountTextview = rootView.findViewById(id);
      if (accountTextview == null) {
        break missingId;
      }

      id = R.id.delete_account_image;
      ImageView deleteAccountImage = rootView.findViewById(id);
      if (deleteAccountImage == null) {
        break missingId;
      }

      id = R.id.delete_account_rl;
      RelativeLayout deleteAccountRl = rootView.findViewById(id);
      if (deleteAccountRl == null) {
        break missingId;
      }

      // The root of cmd_item must be a LinearLayout or this cast throws ClassCastException.
      return new CmdItemBinding((LinearLayout) rootView, accountImage, accountTextview,
          deleteAccountImage, deleteAccountRl);
    }
    // If only delete_account_rl is missing, id holds R.id.delete_account_rl here. getResourceName
    // turns it into "com.quaritra.allbase:id/delete_account_rl" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
