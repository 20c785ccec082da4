/*
 * Wraps the item_dialog_list layout: a LinearLayout root holding two inner LinearLayouts, each
 * with a TextView, exposed as four public final fields. inflate creates the tree, optionally adds
 * it to a parent and hands it to bind. bind looks up linear_ai, linear_person, tv_ai and tv_person
 * in that order and returns a binding only if all four exist; otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class ItemDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearAi;

  @NonNull
  public final LinearLayout linearPerson;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvPerson;

  /**
   * Private and without checks; only bind calls it, after every lookup has returned non-null.
   */
  private ItemDialogListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearAi,
      @NonNull LinearLayout linearPerson, @NonNull TextView tvAi, @NonNull TextView tvPerson) {
    this.rootView = rootView;
    this.linearAi = linearAi;
    this.linearPerson = linearPerson;
    this.tvAi = tvAi;
    this.tvPerson = tvPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item root itself rather than the parent,
    // while still building LayoutParams from the parent when one is given.
    View root = inflater.inflate(R.layout.item_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.linear_ai;
      LinearLayout linearAi = (LinearLayout) rootView.findViewById(id);
      if (linearAi == null) {
        break missingId;
      }

      id = R.id.linear_person;
      LinearLayout linearPerson = (LinearLayout) rootView.findViewById(id);
      if (linearPerson == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      // findViewById searches the whole subtree, so this TextView is found whether or not it sits
      // inside one of the two inner layouts.
      TextView tvAi = (TextView) rootView.findViewById(id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = (TextView) rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemDialogListBinding((LinearLayout) rootView, linearAi, linearPerson, tvAi,
          tvPerson);
    }
    // id still holds the lookup that failed, for example R.id.tv_ai when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
